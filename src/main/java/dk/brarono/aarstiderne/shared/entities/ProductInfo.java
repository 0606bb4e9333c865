/*
 * Gson-mapped product display data: alias, description, image reference and name, each read from a
 * capitalised JSON key.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class ProductInfo {

    @SerializedName("Alias")
    private String alias;

    @SerializedName("Description")
    private String description;

    @SerializedName("Image")
    private String image;

    @SerializedName("Name")
    private String name;

    public String getAlias() {
        return alias;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
