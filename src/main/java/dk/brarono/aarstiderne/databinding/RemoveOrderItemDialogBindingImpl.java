/*
 * Binds a RemoveItemViewModel to the remove-item dialog. Its message fills a text view, and its
 * onRemoveClick and onCancelClick methods become click handlers on two layout views. The message
 * is read as a plain field and nothing is registered as observable, so only setViewModel (bit 0x1)
 * or invalidateAll (bit 0x2) triggers a rebind. executeBindings copies and clears the bits under
 * the lock, builds or reuses one listener of each kind pointed at the current view model, and
 * applies the text and listeners. The card margin setting is applied only on a full refresh.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.RemoveItemViewModel;

public class RemoveOrderItemDialogBindingImpl extends RemoveOrderItemDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // button_login_text is found by id and fills slot 5, which the constructor hands to the
        // parent as titleText.
        sViewsWithIds.put(R.id.button_login_text, 5);
    }
    private final android.widget.LinearLayout mboundView1;
    private final TextView mboundView3;
    private final FrameLayout mboundView4;
    /**
     * Created lazily on the first pass that has a view model, then reused; each forwards to the
     * current view model.
     */
    private dk.brarono.aarstiderne.databinding.RemoveOrderItemDialogBindingImpl.PrimaryClickListener mViewModelOnPrimaryClickAndroidViewViewOnClickListener;
    private dk.brarono.aarstiderne.databinding.RemoveOrderItemDialogBindingImpl.SecondaryClickListener mViewModelOnSecondaryClickAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a new view model and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public RemoveOrderItemDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RemoveOrderItemDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 is the root FrameLayout (container), 1 the LinearLayout for the cancel
        // handler, 2 the card, 3 the message text, 4 the FrameLayout for the remove handler and 5
        // titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (dk.brarono.aarstiderne.views.CustomCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // titleText, found by id, is the one located view whose tag is not reset here.
        this.card.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of the view model variable
        if (16 == variableId) {
            setViewModel((RemoveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RemoveItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the parent was given 0 observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        dk.brarono.aarstiderne.databinding.RemoveOrderItemDialogBindingImpl.PrimaryClickListener viewModelOnPrimaryClickAndroidViewViewOnClickListener = null;
        RemoveItemViewModel viewModel = mViewModel;
        dk.brarono.aarstiderne.databinding.RemoveOrderItemDialogBindingImpl.SecondaryClickListener viewModelOnSecondaryClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, both listeners and the message stay null, so both views
                // lose their handlers and the text is set to null.
                if (viewModel != null) {
                    // read ViewModel::onRemoveClick
                    viewModelOnPrimaryClickAndroidViewViewOnClickListener = (mViewModelOnPrimaryClickAndroidViewViewOnClickListener == null) ? (mViewModelOnPrimaryClickAndroidViewViewOnClickListener = new PrimaryClickListener()) : mViewModelOnPrimaryClickAndroidViewViewOnClickListener;
                    // setValue returns the shared instance only for a non-null view model.
                    viewModelOnPrimaryClickAndroidViewViewOnClickListener = viewModelOnPrimaryClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read ViewModel.message
                    viewModelMessage = viewModel.message;
                    // read ViewModel::onCancelClick
                    viewModelOnSecondaryClickAndroidViewViewOnClickListener = (mViewModelOnSecondaryClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSecondaryClickAndroidViewViewOnClickListener = new SecondaryClickListener()) : mViewModelOnSecondaryClickAndroidViewViewOnClickListener;
                    viewModelOnSecondaryClickAndroidViewViewOnClickListener = viewModelOnSecondaryClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Runs on bit 0x2 only. setViewModel sets 0x1, and 0x1 & 0x2 is 0, so margins are turned
        // off at construction and on invalidateAll but left alone on a view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.card.setApplyMargins(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 gets the listener that calls onCancelClick, and mboundView4 the one that
            // calls onRemoveClick.
            this.mboundView1.setOnClickListener(viewModelOnSecondaryClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMessage);
            this.mboundView4.setOnClickListener(viewModelOnPrimaryClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private RemoveItemViewModel value;
        public PrimaryClickListener setValue(RemoveItemViewModel value) {
            this.value = value;
            // Returns null for a null view model, so setOnClickListener receives null rather than
            // a listener that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to onRemoveClick.
            this.value.onRemoveClick(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private RemoveItemViewModel value;
        public SecondaryClickListener setValue(RemoveItemViewModel value) {
            this.value = value;
            // Returns null for a null view model, in the same way as PrimaryClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to onCancelClick.
            this.value.onCancelClick(arg0); 
        }
    }
}
