/*
 * Declares the four views and the bindable TextInputViewModel for the dialog_doorcode layout, plus
 * static inflate helpers. A concrete binding such as DialogDoorcodeBinding passes the views in and
 * implements setViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.views.CustomCardView;

public abstract class PromptDialogBinding extends ViewDataBinding {
    public final CustomCardView card;
    public final LinearLayout container;
    public final TextInputLayout codeInput;
    public final TextView titleText;
    /**
     * Subclasses assign this field in setViewModel before calling notifyPropertyChanged.
     */
    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel viewModel;

    /**
     * The parameter order (titleText, card, container, codeInput) differs from the field order,
     * and subclasses must pass their views in this order.
     */
    protected PromptDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , CustomCardView card
        , LinearLayout container
        , TextInputLayout codeInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.card = card;
        this.container = container;
        this.codeInput = codeInput;
    }

    public abstract void setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel viewModel);

    public static PromptDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PromptDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates dialog_doorcode with no parent and attachToRoot false, then casts the binding
        // DataBindingUtil returns for that layout to this type.
        return (PromptDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_doorcode, null, false, bindingComponent);
    }
}
