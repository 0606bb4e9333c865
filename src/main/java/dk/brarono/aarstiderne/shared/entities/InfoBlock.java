/*
 * Gson-mapped pair of a header and a text, read from the keys Header and Text.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class InfoBlock {

    @SerializedName("Header")
    private String header;

    @SerializedName("Text")
    private String text;

    public String getHeader() {
        return header;
    }

    public String getText() {
        return text;
    }
}
