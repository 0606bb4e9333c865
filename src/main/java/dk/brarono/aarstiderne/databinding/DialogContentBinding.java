/*
 * Binds a DeliveryDayViewModel to a dialog header layout. The view model's header and message
 * observables fill two text views, and its onConfirmClick method becomes the back button's click
 * handler. setViewModel or a change to either observable sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits, rereads only the affected values and
 * applies them. The view model is kept in the viewModel field of DialogHeaderBinding, and one
 * ButtonClickListener instance is reused across passes to forward clicks to it.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.aarstiderne.android.R;

public class DialogContentBinding extends DialogHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id, each mapped to its slot in the bindings array: the content
        // card to 4 and the two guidelines to 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_content, 4);
        sViewsWithIds.put(R.id.guide_top, 5);
        sViewsWithIds.put(R.id.guide_bottom, 6);
    }
    /**
     * Created on the first pass that has a view model and reused afterwards; only the view model
     * it points at changes.
     */
    private dk.brarono.aarstiderne.databinding.DialogContentBinding.ButtonClickListener mAndroidViewViewOnClickListener;
    /**
     * Pending-update bits: 0x1 header, 0x2 message, 0x4 new view model, 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;

    public DialogContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observable slots, matching registration 0 (header) and 1 (message).
        super(bindingComponent, root, 2
            , (android.support.v7.widget.AppCompatImageButton) bindings[3]
            , (dk.brarono.aarstiderne.views.CustomCardView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only these four views have their tag reset; the views found by id in slots 4 to 6 are
        // left untouched.
        this.backButton.setTag(null);
        this.headerContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in masks 0xd, 0xe and 0xc, so a full refresh rebinds both texts and the
                // back button.
                mDirtyFlags = 0x8L;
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
        // Accepts only id 16; the cast throws ClassCastException for a value that is not a
        // DeliveryDayViewModel.
        boolean variableSet = true;
        // 16 is the binding id of the view model variable
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks, so a new view model rereads both observables and repoints
            // the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header and slot 1 the message; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onTextOneChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onTextTwoChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for fieldId 0, the whole-value change of the header observable.
     */
    private boolean onTextOneChanged(android.databinding.ObservableField<String> ViewModelHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextTwoChanged(android.databinding.ObservableField<String> ViewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass queues
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelHeaderGet = null;
        java.lang.String ViewModelMessageGet = null;
        dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel ViewModel = this.viewModel;
        dk.brarono.aarstiderne.databinding.DialogContentBinding.ButtonClickListener ViewModelOnConfirmClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<String> ViewModelMessage = null;
        android.databinding.ObservableField<String> ViewModelHeader = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // The header (mask 0xd = header bit, new view model, full refresh) ends up in
                // subtitleText, and the message (mask 0xe) ends up in titleText, per the setText
                // calls below.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.header
                            ViewModelHeader = ViewModel.getHeader();
                        }
                        updateRegistration(0, ViewModelHeader);

                        if (ViewModelHeader != null) {
                            // read ViewModel.header.get()
                            ViewModelHeaderGet = ViewModelHeader.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.message
                            ViewModelMessage = ViewModel.getMessage();
                        }
                        updateRegistration(1, ViewModelMessage);

                        if (ViewModelMessage != null) {
                            // read ViewModel.message.get()
                            ViewModelMessageGet = ViewModelMessage.get();
                        }
                }
                // With a null view model this branch leaves the listener null, so the back button
                // loses its click handler.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel::onConfirmClick
                            ViewModelOnConfirmClickAndroidViewViewOnClickListener = (mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new ButtonClickListener()) : mAndroidViewViewOnClickListener;
                            // setValue returns the listener itself for a non-null view model, so
                            // the back button gets the shared instance, now pointing at this view
                            // model.
                            ViewModelOnConfirmClickAndroidViewViewOnClickListener = ViewModelOnConfirmClickAndroidViewViewOnClickListener.setValue(ViewModel);
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.backButton.setOnClickListener(ViewModelOnConfirmClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelMessageGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ViewModelHeaderGet);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; replaced on every rebind that reaches the
         * listener branch.
         */
        private dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel value;
        public ButtonClickListener setValue(dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the view's listener
            // instead of installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onConfirmClick.
            this.value.onConfirmClick(arg0); 
        }
    }
}
