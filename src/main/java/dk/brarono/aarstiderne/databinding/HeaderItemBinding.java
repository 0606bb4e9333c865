/*
 * Abstract base holding the bindable ListItemViewModel for list rows; IngredientItemBinding
 * extends it and supplies the setter that fills mViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.dialogs.ListItemViewModel;

public abstract class HeaderItemBinding extends ViewDataBinding {
  @Bindable
  protected ListItemViewModel mViewModel;
  protected HeaderItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
