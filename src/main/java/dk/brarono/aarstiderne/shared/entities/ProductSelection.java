/*
 * Pairs a Product with the chosen IngredientHolder. No setters, so both are fixed after
 * construction.
 */
package dk.brarono.aarstiderne.shared.entities;

public final class ProductSelection {

    private Product product;
    private IngredientHolder choice;

    public ProductSelection(Product product, IngredientHolder choice) {
        this.product = product;
        this.choice = choice;
    }

    public Product getProduct() {
        return product;
    }

    public IngredientHolder getChoice() {
        return choice;
    }
}
