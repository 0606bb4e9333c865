/*
 * Represents one product category row, copying the name, image and product count at construction.
 * A tap posts an intent event with code 2 that opens the extras screen for the category. List
 * diffing treats two rows as the same item when their category names match exactly.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.content.Intent;
import android.view.View;

import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.activities.ExtrasActivity;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.IntentEvent;
import dk.brarono.aarstiderne.shared.entities.ProductCategory;

public final class ExtraItemViewModel implements ListDiffCallback.DiffItem<ExtraItemViewModel> {

    private final ProductCategory extra;

    public final String name;
    public final String image;
    public final int productCount;

    public ExtraItemViewModel(ProductCategory extra) {
        this.extra = extra;
        this.name = extra.getName();
        this.image = extra.getImage();
        this.productCount = extra.getProductCount();
    }

    private ProductCategory getExtra() {
        return extra;
    }

    public void onDetailsClick(View view) {
        Intent intent = ExtrasActivity.newIntent(view.getContext(), extra);
        EventBus.getInstance().post(new IntentEvent(intent, 2));
    }

    @Override
    public boolean isSameAs(ExtraItemViewModel other) {
        // Compares the raw names without any normalising. A null name on either side makes this
        // throw NullPointerException.
        return extra.getName().contentEquals(other.getExtra().getName());
    }
}
