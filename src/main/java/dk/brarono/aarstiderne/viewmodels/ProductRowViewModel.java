/*
 * Row item for a ListProduct. It copies the name, subtitle, image URL and price into public final
 * fields and opens product details on click by posting an IntentEvent. For list diffing it matches
 * rows by product name rather than id.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.content.Intent;
import android.view.View;

import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.activities.ProductDetailsActivity;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.IntentEvent;
import dk.brarono.aarstiderne.shared.entities.ListProduct;

public final class ProductRowViewModel implements ListDiffCallback.DiffItem<ProductRowViewModel> {

    private final ListProduct listProduct;

    public final String name;
    public final String subtitle;
    public final String image;
    public final String price;

    /**
     * Package-private, so rows can only be created from within the viewmodels package.
     */
    ProductRowViewModel(ListProduct listProduct) {
        this.listProduct = listProduct;

        this.name = listProduct.getName();
        this.subtitle = listProduct.getSubtitle();
        this.image = listProduct.getImageUrl();
        this.price = listProduct.getPrice();
    }

    private ListProduct getProduct() {
        return listProduct;
    }

    public void openDetails(View view) {
        Intent intent = ProductDetailsActivity.newIntent(view.getContext(), listProduct.getDetailsUrl());
        // Posts the details intent with code 2, the same way the card and list items do.
        EventBus.getInstance().post(new IntentEvent(intent, 2));
    }

    @Override
    public boolean isSameAs(ProductRowViewModel other) {
        // Rows match when the names have equal characters. Ids are ignored, so two products
        // sharing a name count as the same row, and a null name on this side throws.
        return this.listProduct.getName().contentEquals(other.getProduct().getName());
    }
}
