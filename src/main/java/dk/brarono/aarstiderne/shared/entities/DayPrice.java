/*
 * One price option for a number of days, read from JSON by Gson. Both prices arrive as strings
 * exactly as sent, so this class does no number parsing or currency formatting.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class DayPrice {

    @SerializedName("numberOfDays")
    private int numberOfDays;

    @SerializedName("normalPrice")
    private String normalPrice;

    @SerializedName("discountPrice")
    private String discountPrice;

    @SerializedName("detailsURL")
    private String detailsUrl;

    public int getNumberOfDays() {
        return numberOfDays;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }
}
