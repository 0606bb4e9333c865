/*
 * Gson-mapped postal area name and post code, both kept as strings.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class PostalArea {

    @SerializedName("Name")
    private String name;

    @SerializedName("PostCode")
    private String postCode;

    public String getName() {
        return name;
    }

    public String getPostCode() {
        return postCode;
    }
}
