/*
 * Declares the bindable ProductViewModel slot and the abstract setViewModel for the
 * item_dialog_delivery_frequency layout, and inflates that layout through DataBindingUtil. The two
 * inflate overloads differ only in the binding component; the shorter one passes DataBindingUtil's
 * default component.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.ProductViewModel;

public abstract class DialogDeliveryFrequencyBinding3 extends ViewDataBinding {
  @Bindable
  protected ProductViewModel mViewModel;
  protected DialogDeliveryFrequencyBinding3(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public static DialogDeliveryFrequencyBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static DialogDeliveryFrequencyBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on DataBindingUtil producing a subclass of this type for this layout.
    // attachToRoot decides whether the new view is added to root.
    return (DialogDeliveryFrequencyBinding3)DataBindingUtil.inflate(inflater, R.layout.item_dialog_delivery_frequency, root, attachToRoot, component);
  }
  public abstract void setViewModel(ProductViewModel viewModel);
}
