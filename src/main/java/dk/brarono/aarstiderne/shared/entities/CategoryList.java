/*
 * Gson wrapper whose one field reads the "Categories" key as a list of ProductCategory; it stays
 * null when the key is absent.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CategoryList {

    @SerializedName("Categories")
    private List<ProductCategory> categories;

    public List<ProductCategory> getCategories() {
        return categories;
    }
}
