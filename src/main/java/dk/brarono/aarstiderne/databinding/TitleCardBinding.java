/*
 * Binds an OrderLineFeeViewModel's title and amount onto a card. Bit 0x1 is set when a view model
 * is assigned and 0x2 by invalidateAll; either rereads both strings, but only 0x2 also turns off
 * the card's margins. No observables are registered.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.OrderLineFeeViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;

public class TitleCardBinding extends AbstractViewModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CustomCardView cardView;
    private final TextView titleText;
    private final TextView subtitleText;
    private long mDirtyFlags = -1L;

    public TitleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0: no observables, so onFieldChange never handles a slot.
        super(bindingComponent, root, 0);
        this.cardView = (CustomCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set by the constructor, so the first pass both fills the texts and applies the
            // margin setting.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Must match the id setViewModel passes to notifyPropertyChanged; other ids return false.
        if (16 == variableId) {
            setViewModel((OrderLineFeeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OrderLineFeeViewModel viewModel) {
        // Stores into AbstractViewModelBinding's bindable field; bit 0x1 rereads the texts but
        // leaves the margin setting alone.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered to change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the setters' lock, so a view model set during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAmount = null;
        String viewModelTitle = null;
        OrderLineFeeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both strings null, so both text views are set to null.
                if (viewModel != null) {
                    // read viewModel.Title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.Amount
                    viewModelAmount = viewModel.getAmount();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: the constructor's 0x2 makes the first pass turn margins off; a later
            // setViewModel sets only 0x1 and skips this.
            this.cardView.setApplyMargins(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount string is shown in subtitleText beneath the title.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelAmount);
        }
    }
}
