/*
 * Declares the typed binding for the cancel-order dialog layout. It holds final references to four
 * views and one bindable CancelOrderViewModel, whose setter a subclass supplies. The inflate
 * methods create the layout through DataBindingUtil without a parent and cast the result to this
 * type.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.CancelOrderViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class DialogCancelOrderBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setViewModel, which also marks the binding dirty and
     * schedules a rebind.
     */
    @Bindable
    protected CancelOrderViewModel mViewModel;
    public final TextView confirmText;
    public final CustomCardView container;
    public final FrameLayout errorState;
    public final FrameAnimationImageView loadingStateImage;
    protected DialogCancelOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView confirmText
        , CustomCardView container
        , FrameLayout errorState
        , FrameAnimationImageView loadingStateImage
) {
        super(bindingComponent, root, localFieldCount);
        this.confirmText = confirmText;
        this.container = container;
        this.errorState = errorState;
        this.loadingStateImage = loadingStateImage;
    }
    public abstract void setViewModel(CancelOrderViewModel viewModel);
    public static DialogCancelOrderBinding inflate(LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }
    public static DialogCancelOrderBinding inflate(LayoutInflater inflater,
            DataBindingComponent component) {
        // Passes a null parent with attachToParent false, so the caller must add the returned root
        // view to its own container.
        return (DialogCancelOrderBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_order,
            null, false, component);
    }
}
