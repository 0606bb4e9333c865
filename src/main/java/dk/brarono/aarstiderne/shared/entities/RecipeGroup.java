/*
 * Gson-mapped group of recipes shown under one header, read from Header and Recipes.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RecipeGroup {

    @SerializedName("Header")
    private String header;

    @SerializedName("Recipes")
    private List<Recipe> recipes;

    public String getHeader() {
        return header;
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

}
