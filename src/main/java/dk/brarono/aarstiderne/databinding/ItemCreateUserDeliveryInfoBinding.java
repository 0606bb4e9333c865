/*
 * Declares the binding for the create-user delivery-info layout. It holds the layout's four row
 * layouts and two switches, keeps a bindable DeliveryInfoViewModel for a subclass to apply, and
 * offers inflate helpers.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel;

public abstract class ItemCreateUserDeliveryInfoBinding extends ViewDataBinding {
  public final LinearLayout addressRow;

  public final LinearLayout emailRow;

  public final LinearLayout firstNameRow;

  public final LinearLayout phoneRow;

  public final SwitchCompat uiCreateUserDeliverySwitch;

  public final SwitchCompat uiCreateUserNewsletterSwitch;

  @Bindable
  protected DeliveryInfoViewModel viewModel;

  /**
   * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * concrete subclass tracks.
   */
  protected ItemCreateUserDeliveryInfoBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout addressRow, LinearLayout emailRow,
      LinearLayout firstNameRow, LinearLayout phoneRow, SwitchCompat uiCreateUserDeliverySwitch,
      SwitchCompat uiCreateUserNewsletterSwitch) {
    super(bindingComponent, root, localFieldCount);
    this.addressRow = addressRow;
    this.emailRow = emailRow;
    this.firstNameRow = firstNameRow;
    this.phoneRow = phoneRow;
    this.uiCreateUserDeliverySwitch = uiCreateUserDeliverySwitch;
    this.uiCreateUserNewsletterSwitch = uiCreateUserNewsletterSwitch;
  }

  public abstract void setViewModel(DeliveryInfoViewModel viewModel);

  /**
   * Uses the default DataBindingComponent, which is null unless one has been set.
   */
  public static ItemCreateUserDeliveryInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCreateUserDeliveryInfoBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (ItemCreateUserDeliveryInfoBinding)DataBindingUtil
        .<ViewDataBinding>inflate(inflater, R.layout.item_create_user_delivery_info, null, false, bindingComponent);
  }
}
