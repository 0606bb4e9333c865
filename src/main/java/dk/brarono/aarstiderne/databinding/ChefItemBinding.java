/*
 * Abstract binding for a chef list item. It exposes an image view and two text views, plus one
 * bindable chef card view model whose setter the implementation provides. The static inflate
 * methods build the item layout through DataBindingUtil, detached from any parent.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.ChefCardViewModel;

public abstract class ChefItemBinding extends ViewDataBinding {
  // views
  public final ImageView imageView;
  public final TextView nameView;
  public final TextView subtitleView;
  // variables
  @Bindable protected ChefCardViewModel viewModel;

  /**
   * Stores the three views that the subclass has located in the inflated layout; the count of
   * local fields is passed straight to ViewDataBinding.
   */
  protected ChefItemBinding(DataBindingComponent bindingComponent,
      View root,
      int localFieldCount,
      ImageView imageView,
      TextView nameView,
      TextView subtitleView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
  }
  public abstract void setViewModel(ChefCardViewModel viewModel);
  public static ChefItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ChefItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // A null parent and false for attach return a root that is not yet in any hierarchy, so the
    // caller attaches it.
    return (ChefItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_chef, null, false, bindingComponent);
  }
}
