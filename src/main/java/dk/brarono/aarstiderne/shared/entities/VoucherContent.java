/*
 * Carries the texts and products for a voucher offer, read from JSON by Gson with lowercase keys.
 * Most fields are display strings for titles, buttons, prices and a disclaimer, all passed through
 * unchanged. The voucher code sits next to them. There are no setters, so Gson fills every field
 * and the rest of the code only reads them.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class VoucherContent {

    /**
     * The voucher code itself, distinct from the display texts around it.
     */
    @SerializedName("voucher")
    private String voucher;

    @SerializedName("discountTitle")
    private String discountTitle;

    @SerializedName("highlightedDiscountTitleText")
    private String highlightedDiscountTitleText;

    @SerializedName("dismissButtonText")
    private String dismissButtonText;

    @SerializedName("chooseButtonText")
    private String chooseButtonText;

    @SerializedName("numberOfPeopleTitle")
    private String numberOfPeopleTitle;

    @SerializedName("numberOfDaysTitle")
    private String numberOfDaysTitle;

    @SerializedName("chooseOrderDateTitle")
    private String chooseOrderDateTitle;

    @SerializedName("priceTitle")
    private String priceTitle;

    @SerializedName("disclaimerText")
    private String disclaimerText;

    @SerializedName("orderButtonText")
    private String orderButtonText;

    @SerializedName("standardPriceText")
    private String standardPriceText;

    @SerializedName("discountPriceText")
    private String discountPriceText;

    /**
     * Each RecipeSummary here nests the configurations down to the DayPrice values that the price
     * texts label. The list is null when the JSON has no products key.
     */
    @SerializedName("products")
    private List<RecipeSummary> products;

    public String getVoucher() {
        return voucher;
    }

    public String getOrderButtonText() {
        return orderButtonText;
    }

    public String getStandardPriceText() {
        return standardPriceText;
    }

    public String getDiscountPriceText() {
        return discountPriceText;
    }

    public String getDisclaimerText() {
        return disclaimerText;
    }

    public String getDismissButtonText() {
        return dismissButtonText;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public String getHighlightedDiscountTitleText() {
        return highlightedDiscountTitleText;
    }

    public String getChooseButtonText() {
        return chooseButtonText;
    }

    public String getNumberOfPeopleTitle() {
        return numberOfPeopleTitle;
    }

    public String getNumberOfDaysTitle() {
        return numberOfDaysTitle;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public String getChooseOrderDateTitle() {
        return chooseOrderDateTitle;
    }

    public List<RecipeSummary> getProducts() {
        return products;
    }
}
