/*
 * Declares the typed view references and the view model slot for the delivery-frequency dialog
 * layout: a root ConstraintLayout, a LinearLayout container and a title TextView. Static inflate
 * methods create the layout through DataBindingUtil. A concrete subclass implements setViewModel
 * to bind a ProductListViewModel and fills the fields through the protected constructor.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.ProductListViewModel;

public abstract class DialogDeliveryFrequencyBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final LinearLayout container;
  public final TextView titleText;

  @Bindable
  protected ProductListViewModel viewModel;

  protected DialogDeliveryFrequencyBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ConstraintLayout rootLayout, LinearLayout container,
      TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setViewModel(ProductListViewModel viewModel);

  public static DialogDeliveryFrequencyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeliveryFrequencyBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view. The
    // cast relies on the layout's binding class being this type.
    return (DialogDeliveryFrequencyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_delivery_frequency, null, false, bindingComponent);
  }
}
