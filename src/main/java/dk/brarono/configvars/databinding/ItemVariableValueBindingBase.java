/*
 * Base binding for a single variable-value row, holding only the bound ConfigVarItemViewModel that
 * a subclass applies to the row's views.
 */
package dk.brarono.configvars.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.configvars.viewmodel.ConfigVarItemViewModel;

public abstract class ItemVariableValueBindingBase extends ViewDataBinding {
  /**
   * Bindable field read by subclasses when they bind; it is null until a model is assigned.
   */
  @Bindable
  protected ConfigVarItemViewModel mVariableValue;

  protected ItemVariableValueBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
