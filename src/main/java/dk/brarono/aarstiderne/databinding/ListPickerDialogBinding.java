/*
 * Declares the card and container views and the bindable SelectionDialogViewModel for the
 * dialog_list layout, plus static inflate helpers. A concrete binding such as DialogListBinding
 * supplies the views and implements setViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.views.CustomCardView;

public abstract class ListPickerDialogBinding extends ViewDataBinding {
    public final CustomCardView card;
    public final LinearLayout container;
    /**
     * Subclasses assign this field in setViewModel before calling notifyPropertyChanged.
     */
    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.dialogs.SelectionDialogViewModel viewModel;

    protected ListPickerDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomCardView card
        , LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.container = container;
    }

    public abstract void setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.SelectionDialogViewModel viewModel);

    public static ListPickerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListPickerDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then casts whatever binding
        // DataBindingUtil creates for dialog_list; the one-argument overload supplies
        // DataBindingUtil.getDefaultComponent().
        return (ListPickerDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_list, null, false, bindingComponent);
    }

}
