/*
 * Gson-read name and integer pair; when "Number" is absent the count keeps Java's default of 0,
 * and a missing name stays null.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class NamedCount {

    @SerializedName("Name")
    private String name;
    @SerializedName("Number")
    private int number;

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
