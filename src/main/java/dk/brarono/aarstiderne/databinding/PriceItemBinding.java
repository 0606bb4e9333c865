package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.ProductRowViewModel;

/**
 * Base for price row bindings using a ProductRowViewModel.
 */
public abstract class PriceItemBinding extends ViewDataBinding {
  @Bindable
  protected ProductRowViewModel mViewModel;
  protected PriceItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
