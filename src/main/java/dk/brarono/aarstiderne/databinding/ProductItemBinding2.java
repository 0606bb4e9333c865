package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.ExtraItemViewModel;

/**
 * Base for extra product item bindings using an ExtraItemViewModel.
 */
public abstract class ProductItemBinding2 extends ViewDataBinding {
  @Bindable
  protected ExtraItemViewModel mViewModel;
  protected ProductItemBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
