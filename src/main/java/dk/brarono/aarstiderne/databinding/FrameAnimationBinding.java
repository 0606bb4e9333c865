/*
 * Abstract binding base for a layout that has a frame-animation view inside a frame container and
 * is bound to a product details view model. OrderCardBinding fills in both views through the
 * constructor and implements setViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;

public abstract class FrameAnimationBinding extends android.databinding.ViewDataBinding {
  @Bindable
  protected ProductDetailsViewModel mViewModel;
    public final android.widget.FrameLayout container;
    public final dk.brarono.allanaction.demo.FrameAnimationImageView animation;
  protected FrameAnimationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.FrameLayout container
    , dk.brarono.allanaction.demo.FrameAnimationImageView animation
  ) {
    // localFieldCount is the number of observable slots the subclass registers.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.animation = animation;
  }
  public abstract void setViewModel(ProductDetailsViewModel viewModel);
}
