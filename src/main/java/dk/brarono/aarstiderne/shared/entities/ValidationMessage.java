/*
 * Gson-read validation message with a header, a text and a Field string; ValidationResult holds a
 * list of these under "Messages". Absent keys leave fields null.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class ValidationMessage {

    @SerializedName("Header")
    private String header;
    @SerializedName("Text")
    private String text;
    @SerializedName("Field")
    private String field;

    public String getHeader() {
        return header;
    }

    public String getText() {
        return text;
    }

    public String getField() {
        return field;
    }
}
