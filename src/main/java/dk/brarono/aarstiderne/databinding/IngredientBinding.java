/*
 * Base binding for the item_ingredient layout. It exposes the title, subtitle, icon and container
 * views as public fields and holds the bindable IngredientCardViewModel. A subclass passes those
 * views into the protected constructor and implements setViewModel, and the static inflate methods
 * build an instance through DataBindingUtil.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.IngredientCardViewModel;

public abstract class IngredientBinding extends ViewDataBinding {
  public final ConstraintLayout container;
  public final ImageView icon;
  public final TextView subtitleView;
  public final TextView titleView;
  @Bindable
  protected IngredientCardViewModel mViewModel;
  protected IngredientBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, ImageView icon,
      ConstraintLayout container, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.icon = icon;
    this.container = container;
    this.subtitleView = subtitleView;
  }
  public abstract void setViewModel(IngredientCardViewModel viewModel);
  public static IngredientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static IngredientBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Inflating with a null parent and attachToRoot false returns a detached root, so the caller
    // must add getRoot() to a parent. Layout params declared on the root in XML are also not
    // applied.
    return (IngredientBinding)DataBindingUtil.inflate(inflater, R.layout.item_ingredient, null, false, component);
  }
}
