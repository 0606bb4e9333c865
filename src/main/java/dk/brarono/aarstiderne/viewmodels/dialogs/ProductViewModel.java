/*
 * Wraps one NamedCount for a list row, exposing its name and selected flag. A tap hands the
 * wrapped product to the click listener given at construction, which must be non-null because
 * onClick calls it directly.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.view.View;

import dk.brarono.aarstiderne.shared.entities.NamedCount;

public final class ProductViewModel {

    public final String name;
    public final boolean selected;
    private final NamedCount product;
    private final ProductViewModel.ProductClickListener listener;

    public ProductViewModel(final NamedCount product, final ProductViewModel.ProductClickListener listener, final boolean selected) {
        this.product = product;
        this.listener = listener;
        this.name = product.getName();
        this.selected = selected;
    }

    public void onClick(final View view) {
        this.listener.onProductClicked(product);
    }

    public interface ProductClickListener {
        void onProductClicked(NamedCount product);
    }
}
