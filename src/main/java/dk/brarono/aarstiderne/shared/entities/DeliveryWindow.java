package dk.brarono.aarstiderne.shared.entities;

import java.util.Date;

/**
 * Line id, subscription id, description and shipment date can't be changed after construction;
 * item number and product name can be set later.
 */
public final class DeliveryWindow {
    private String itemNo;
    private String productName;
    private final String lineId;
    private final String subscriptionId;
    private final String description;
    private final Date shipmentDate;
    private boolean box;

    public DeliveryWindow(String lineId, String subscriptionId, String description, Date shipmentDate) {
        this.lineId = lineId;
        this.subscriptionId = subscriptionId;
        this.description = description;
        this.shipmentDate = shipmentDate;
    }

    /**
     * Whether it is a box can only be given here, because the class has no setter for it.
     */
    public DeliveryWindow(String itemNo, String productName, String lineId, String subscriptionId, String description, Date shipmentDate, boolean box) {
        this(lineId, subscriptionId, description, shipmentDate);
        this.itemNo = itemNo;
        this.productName = productName;
        this.box = box;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLineId() {
        return lineId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getDescription() {
        return description;
    }

    public boolean isBox() {
        return box;
    }
}
