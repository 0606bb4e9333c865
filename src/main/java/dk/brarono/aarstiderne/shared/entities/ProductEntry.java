/*
 * Pairs a Product with its ProductInfo details through final references set once in the
 * constructor. Neither argument is checked, so either getter may return null.
 */
package dk.brarono.aarstiderne.shared.entities;

public final class ProductEntry {

    private final Product product;
    private final ProductInfo details;

    public ProductEntry(Product product, ProductInfo details) {
        this.product = product;
        this.details = details;
    }

    public Product getProduct() {
        return product;
    }

    public ProductInfo getDetails() {
        return details;
    }
}
