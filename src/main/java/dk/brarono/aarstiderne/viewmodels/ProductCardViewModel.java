/*
 * Card item for a ListProduct in a diffed list. At construction it copies the name, image URL,
 * subtitle and price into public final fields. A click opens product details, and isSameAs tells
 * the diff helper whether two cards show the same product.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.content.Intent;
import android.view.View;

import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.activities.ProductDetailsActivity;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.IntentEvent;
import dk.brarono.aarstiderne.shared.entities.ListProduct;

public final class ProductCardViewModel implements ListDiffCallback.DiffItem<ProductCardViewModel> {

    private final ListProduct listProduct;

    public final String title;
    public final String image;
    public final String subtitle;
    public final String price;

    /**
     * The copied fields are fixed at construction; later changes to what the ListProduct getters
     * return are not picked up.
     */
    public ProductCardViewModel(ListProduct listProduct) {
        this.listProduct = listProduct;

        this.title = listProduct.getName();
        this.image = listProduct.getImageUrl();
        this.subtitle = listProduct.getSubtitle();
        this.price = listProduct.getPrice();
    }

    private ListProduct getProduct() {
        return listProduct;
    }

    public void openDetails(View view) {
        // The card only posts the intent with code 2 on the EventBus; whichever receiver handles
        // IntentEvent starts the activity.
        Intent intent = ProductDetailsActivity.newIntent(view.getContext(), listProduct.getDetailsUrl());
        EventBus.getInstance().post(new IntentEvent(intent, 2));
    }

    @Override
    public boolean isSameAs(ProductCardViewModel other) {
        // Cards match when their product ids are equal under ==; name, price and image are not
        // compared here.
        return this.listProduct.getId() == other.getProduct().getId();
    }
}
