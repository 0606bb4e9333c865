/*
 * Holds up to two order lines, a primary and a secondary, each as an OrderSpec with its delivery
 * choice, plus a flag per line saying whether it counts. The primary line starts active and the
 * secondary inactive. getOrderLines turns the active specs into ProductOrder objects.
 */
package dk.brarono.aarstiderne.shared.entities;

import java.util.ArrayList;
import java.util.List;

public final class Basket {

    private boolean primaryActive = true;
    private boolean secondaryActive = false;

    private OrderSpec primaryOrder;
    private OrderOption primaryDelivery;

    private OrderSpec secondaryOrder;
    private OrderOption secondaryDelivery;

    public OrderSpec getPrimaryOrder() {
        return primaryOrder;
    }

    public OrderOption getPrimaryDelivery() {
        return primaryDelivery;
    }

    public OrderSpec getSecondaryOrder() {
        return secondaryOrder;
    }

    public void setPrimaryOrder(OrderSpec primaryOrder) {
        this.primaryOrder = primaryOrder;
    }

    public void setPrimaryDelivery(OrderOption primaryDelivery) {
        this.primaryDelivery = primaryDelivery;
    }

    public void setSecondaryOrder(OrderSpec secondaryOrder) {
        this.secondaryOrder = secondaryOrder;
    }

    public void setSecondaryDelivery(OrderOption secondaryDelivery) {
        this.secondaryDelivery = secondaryDelivery;
    }

    public void setSecondaryActive(boolean b) {
        this.secondaryActive = b;
    }

    public boolean isSecondaryActive() {
        return secondaryActive;
    }

    public boolean isPrimaryActive() {
        return primaryActive;
    }

    /**
     * Builds the list fresh on each call, primary first, then secondary. Each active spec must
     * already be set, with its frequency and shipment, or toProductOrder throws. For example, with
     * the default flags and setSecondaryActive(true), the list has two entries; after
     * disablePrimary it has only the secondary.
     */
    public List<ProductOrder> getOrderLines() {
        List<ProductOrder> productOrderList = new ArrayList<>();
        if (primaryActive) {
            productOrderList.add(primaryOrder.toProductOrder());
        }

        if (isSecondaryActive()) {
            productOrderList.add(secondaryOrder.toProductOrder());
        }
        return productOrderList;
    }

    /**
     * One-way: no method sets primaryActive back to true.
     */
    public void disablePrimary() {
        this.primaryActive = false;
    }
}
