/*
 * Gson-mapped total price, kept as the string the JSON sends.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class PriceSummary {

    @SerializedName("TotalPrice")
    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }
}
