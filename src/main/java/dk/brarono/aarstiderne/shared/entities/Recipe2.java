/*
 * Recipe details read from JSON by Gson: texts, media references, an ingredient list and a week
 * number.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Recipe2 {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("ImageUri")
    private String imageUri;

    /**
     * Kept as the string the JSON sends rather than as a count.
     */
    @SerializedName("Persons")
    private String persons;

    @SerializedName("Description")
    private String description;

    @SerializedName("DescriptionByAuthor")
    private String descriptionByAuthor;

    /**
     * Null when the JSON has no Ingredients key, since nothing initialises it.
     */
    @SerializedName("Ingredients")
    private List<RecipeIngredient> ingredients;

    @SerializedName("VideoUri")
    private String videoUri;

    @SerializedName("UserImages")
    private String userImages;

    /**
     * An int, so it reads as 0 when the key is missing.
     */
    @SerializedName("Week")
    private int week;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getPersons() {
        return persons;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionByAuthor() {
        return descriptionByAuthor;
    }

    public List<RecipeIngredient> getIngredients() {
        return ingredients;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public String getUserImages() {
        return userImages;
    }

    public int getWeek() {
        return week;
    }
}
