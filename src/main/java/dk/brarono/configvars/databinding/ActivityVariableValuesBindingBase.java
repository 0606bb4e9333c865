/*
 * Base binding for the variable-values screen. It holds the recycler view and toolbar taken from
 * the layout and the bound ConfigVarViewModel. setVariableValue is left to the subclass, which
 * turns the model into view updates.
 */
package dk.brarono.configvars.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import dk.brarono.configvars.viewmodel.ConfigVarViewModel;

public abstract class ActivityVariableValuesBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  /**
   * Read during executeBindings. Assign it only through setVariableValue so that the dirty flag
   * and change listener stay in step with it.
   */
  @Bindable
  protected ConfigVarViewModel mVariableValue;

  protected ActivityVariableValuesBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setVariableValue(ConfigVarViewModel variableValue);
}
