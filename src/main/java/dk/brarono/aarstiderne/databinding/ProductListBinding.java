/*
 * Abstract binding for a product list layout bound to a ProductDetailsViewModel. It exposes the
 * animation, card, recycler view, title and container views as final fields, and a subclass
 * supplies setViewModel to push model values into them.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;

public abstract class ProductListBinding extends android.databinding.ViewDataBinding {
  @Bindable
  protected ProductDetailsViewModel mViewModel;
    public final dk.brarono.allanaction.demo.FrameAnimationImageView animation;
    public final android.support.v7.widget.CardView cardView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout container;
  protected ProductListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , dk.brarono.allanaction.demo.FrameAnimationImageView animation
    , android.support.v7.widget.CardView cardView
    , android.support.v7.widget.RecyclerView recyclerView
    , android.widget.TextView titleText
    , android.widget.FrameLayout container
  ) {
    // The subclass passes views it has already found in the inflated layout; this constructor only
    // stores them, and being final they cannot be replaced later.
    super(bindingComponent, root, localFieldCount);
    this.animation = animation;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.container = container;
  }
  public abstract void setViewModel(ProductDetailsViewModel viewModel);
}
