/*
 * Binds the message dialog's three texts and two click actions to an ActionItemViewModel. No
 * observable fields are watched, so setViewModel and invalidateAll are the only triggers:
 * setViewModel sets bit 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings
 * then copies the title, subtitle and action label as plain strings and reattaches the listeners,
 * and the 0x2 bit also turns off the card margins. Because the strings are read only during a
 * rebind, a later change to those model fields shows only after setViewModel or invalidateAll runs
 * again.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.dialogs.ActionItemViewModel;

public class DialogMessageBindingImpl extends DialogMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings locates all seven through their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout actionLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.FrameLayout actionContainer;
    // listeners
    private dk.brarono.aarstiderne.databinding.DialogMessageBindingImpl.LayoutClickListener layoutClickListener;
    private dk.brarono.aarstiderne.databinding.DialogMessageBindingImpl.ButtonClickListener buttonClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: for example, slot 0 becomes buttonContainer and slot 6 messageText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched observables are declared, which matches onFieldChange never requesting a
        // rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (dk.brarono.aarstiderne.views.CustomCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.messageText.setTag(null);
        this.messageCard.setTag(null);
        this.buttonContainer.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.actionContainer = (android.widget.FrameLayout) bindings[5];
        this.actionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; both groups in executeBindings test masks that
                // contain it (0x3 and 0x2).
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
        // Only variable id 16 is accepted; other ids return false, and a value of another type
        // throws ClassCastException.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.dialogs.ActionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.ActionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 selects the text and listener group without reapplying the card margin
            // setting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every notification is ignored.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so a setViewModel during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionLabel = null;
        java.lang.String viewModelTitle = null;
        dk.brarono.aarstiderne.viewmodels.dialogs.ActionItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubtitle = null;
        dk.brarono.aarstiderne.databinding.DialogMessageBindingImpl.LayoutClickListener viewModelOnLayoutClickedAndroidViewViewClickListener = null;
        dk.brarono.aarstiderne.databinding.DialogMessageBindingImpl.ButtonClickListener viewModelOnButtonClickedAndroidViewViewClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                    // Listener objects are created once and re-pointed at each new model. A null
                    // model leaves all strings and listeners null, so the next block clears the
                    // three texts and removes both click listeners.
                    if (viewModel != null) {
                        // read viewModel::onDismissClick
                        viewModelOnLayoutClickedAndroidViewViewClickListener = (((layoutClickListener == null) ? (layoutClickListener = new LayoutClickListener()) : layoutClickListener).setViewModel(viewModel));
                        // read viewModel::onActionClick
                        viewModelOnButtonClickedAndroidViewViewClickListener = (((buttonClickListener == null) ? (buttonClickListener = new ButtonClickListener()) : buttonClickListener).setViewModel(viewModel));
                        // read viewModel.actionLabel
                        viewModelActionLabel = viewModel.actionLabel;
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // messageText shows actionLabel; actionLayout forwards taps to onDismissClick and
            // actionContainer to onActionClick.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelActionLabel);
            this.actionLayout.setOnClickListener(viewModelOnLayoutClickedAndroidViewViewClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            this.actionContainer.setOnClickListener(viewModelOnButtonClickedAndroidViewViewClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Applied only on a full rebind, because it does not depend on the model.
            this.messageCard.setApplyMargins(false);
        }
    }
    // Listener Stub Implementations
    public static class LayoutClickListener implements android.view.View.OnClickListener{
        /**
         * onClick calls the stored model directly. setViewModel returns null for a null model, so
         * setOnClickListener then gets null instead of a listener that would fail.
         */
        private ActionItemViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismissClick(arg0); 
        }

        public dk.brarono.aarstiderne.databinding.DialogMessageBindingImpl.LayoutClickListener setViewModel(ActionItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern as LayoutClickListener, but forwards clicks to onActionClick.
         */
        private ActionItemViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionClick(arg0); 
        }

        public dk.brarono.aarstiderne.databinding.DialogMessageBindingImpl.ButtonClickListener setViewModel(ActionItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
