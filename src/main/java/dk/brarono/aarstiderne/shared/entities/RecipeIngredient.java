/*
 * Gson-mapped recipe ingredient line: amount and name as strings, plus a note.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class RecipeIngredient {

    @SerializedName("Amount")
    private String amount;

    @SerializedName("Name")
    private String name;

    @SerializedName("Note")
    private String note;

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }
}
