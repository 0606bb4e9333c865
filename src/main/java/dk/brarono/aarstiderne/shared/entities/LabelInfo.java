/*
 * Gson-read header and description pair, held as the values of the labels map in BoxOptions;
 * absent keys leave either field null.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class LabelInfo {

    @SerializedName("Header")
    private String header;
    @SerializedName("Description")
    private String description;

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }
}
