/*
 * Holds the order line as it is serialised by Gson. It is built only from a Product and the values
 * OrderSpec supplies.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class ProductOrder {

    @SerializedName("Voucher")
    private String voucher;

    /**
     * Holds only the product's id. The product object itself is not stored, so it must be non-null
     * when the constructor runs.
     */
    @SerializedName("ItemNo")
    private String itemNo;

    @SerializedName("SalesUnit")
    private String salesUnit;

    @SerializedName("Frequency")
    private int frequency;

    @SerializedName("ShipmentDate")
    private Date shipmentDate;

    @SerializedName("NormalShipmentDate")
    private Date normalShipmentDate;

    public ProductOrder(Product product, String salesUnit, int frequency, Date shipmentDate, Date normalShipmentDate) {
        this.itemNo = product.getId();
        this.salesUnit = salesUnit;
        this.frequency = frequency;
        this.shipmentDate = shipmentDate;
        this.normalShipmentDate = normalShipmentDate;
    }

    /**
     * Stays null unless set, so a line without a voucher leaves the key out under Gson's default
     * settings.
     */
    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
