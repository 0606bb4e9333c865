/*
 * Pairs a Product with its OrderOption. Both fields are final and set once in the constructor.
 */
package dk.brarono.aarstiderne.shared.entities;

public final class CartItem {

    private final Product product;
    private final OrderOption details;

    public CartItem(Product product, OrderOption details) {
        this.product = product;
        this.details = details;
    }

    public Product getProduct() {
        return product;
    }

    public OrderOption getDetails() {
        return details;
    }

}
