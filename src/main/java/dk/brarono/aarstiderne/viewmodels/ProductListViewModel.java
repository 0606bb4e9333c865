/*
 * List item for a ListProduct. It copies the name, image URL and price into public fields and
 * opens product details on click by posting an IntentEvent. For list diffing it matches other
 * items by product id.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.content.Intent;
import android.view.View;

import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.activities.ProductDetailsActivity;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.IntentEvent;
import dk.brarono.aarstiderne.shared.entities.ListProduct;

public final class ProductListViewModel extends BaseViewModel
    implements ListDiffCallback.DiffItem<ProductListViewModel> {

  /**
   * These fields are public and not final, so bindings or other code can reassign them after
   * construction.
   */
  public String name;
  public String subtitle;
  public String price;

  private final ListProduct product;

  public ProductListViewModel(ListProduct product) {
    this.product = product;

    this.name = product.getName();
    this.subtitle = product.getImageUrl();
    this.price = product.getPrice();
  }

  public void openDetails(View view) {
    Intent intent = ProductDetailsActivity.newIntent(view.getContext(), product.getDetailsUrl());
    EventBus.getInstance().post(new IntentEvent(intent, 2));
  }

  private ListProduct getProduct() {
    return product;
  }

  @Override
  public boolean isSameAs(ProductListViewModel other) {
    // Items match when their product ids are equal under ==; the copied display fields are not
    // compared.
    return this.product.getId() == other.getProduct().getId();
  }

}
