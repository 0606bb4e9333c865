/*
 * Gson-mapped pair of a title and a text, read from the keys Title and Text.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class InfoSection {

    @SerializedName("Title")
    private String title;

    @SerializedName("Text")
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
