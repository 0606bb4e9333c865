/*
 * Base binding for the variables screen. It holds the recycler view and toolbar from the layout
 * and the bound ConfigVarListViewModel. setVariables is left to the subclass that applies the
 * model to the views.
 */
package dk.brarono.configvars.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import dk.brarono.configvars.viewmodel.ConfigVarListViewModel;

public abstract class ActivityVariablesBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  /**
   * Read during executeBindings. Assign it only through setVariables so that the dirty flag and
   * the slot-2 listener follow the current model.
   */
  @Bindable
  protected ConfigVarListViewModel mVariables;

  protected ActivityVariablesBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setVariables(ConfigVarListViewModel variables);
}
