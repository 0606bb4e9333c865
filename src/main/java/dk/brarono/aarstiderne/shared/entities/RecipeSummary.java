/*
 * Describes one product offered in a voucher, read from JSON by Gson with lowercase keys. Its
 * configurations lead through Configuration and PersonConfiguration down to DayPrice. That chain
 * gives the price for a chosen number of people and days.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RecipeSummary {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("cookingTime")
    private String cookingTime;

    @SerializedName("plateImageUrl")
    private String plateImageUrl;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("videoPreviewImageUrl")
    private String videoPreviewImageUrl;

    /**
     * Each entry holds persons, each person option holds days, and each day option holds both
     * prices.
     */
    @SerializedName("configurations")
    private List<Configuration> configurations;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCookingTime() {
        return cookingTime;
    }

    public String getPlateImageUrl() {
        return plateImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPreviewImageUrl() {
        return videoPreviewImageUrl;
    }

    public List<Configuration> getConfigurations() {
        return configurations;
    }
}
