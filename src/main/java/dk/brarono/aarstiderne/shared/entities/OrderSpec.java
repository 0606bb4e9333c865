/*
 * Collects one order choice step by step: product, sales unit, frequency and shipment.
 * toProductOrder then flattens it into the ProductOrder that Basket sends.
 */
package dk.brarono.aarstiderne.shared.entities;

public final class OrderSpec {

    private Product product;

    private String salesUnit;

    private NamedCount frequency;

    private DeliveryOption shipment;

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public void setFrequency(NamedCount frequency) {
        this.frequency = frequency;
    }

    public void setShipment(DeliveryOption shipment) {
        this.shipment = shipment;
    }

    /**
     * Needs product, frequency and shipment all set, because it calls a method on each. It keeps
     * only the frequency's number and the two shipment dates.
     */
    ProductOrder toProductOrder() {
        return new ProductOrder(product, salesUnit, frequency.getNumber(), shipment.getShipmentDate(), shipment.getNormalShipmentDate());
    }

    public NamedCount getFrequency() {
        return frequency;
    }

    public DeliveryOption getShipment() {
        return shipment;
    }

    public Product getProduct() {
        return product;
    }
}
