/*
 * Connects the login dialog's views to a LoginViewModel and keeps them in step with it.
 * setViewModel sets a bit in mDirtyFlags and asks for a rebind, and so does a change in each of
 * five observables: view state, email input, error message, register mode and password input.
 * executeBindings later takes those bits and updates only the views that depend on them. Five
 * click listeners are kept as reusable objects that forward clicks to the model's handlers.
 * invalidateAll sets the full-rebind bit, which also applies the settings that do not depend on
 * the model, such as the field hints and card margins.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.binding.CardViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.EditTextBindings;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ViewBindings;
import dk.brarono.aarstiderne.fonts.FontSpan;
import dk.brarono.aarstiderne.fonts.Typefaces;

public class DialogLoginBindingImpl extends DialogLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the login button text view's id to slot 16 of the bindings array, so mapBindings finds
     * that view by id; the remaining slots are located through the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_login_text, 16);
    }
    // views
    private final android.widget.LinearLayout actionContainer;
    private final android.widget.FrameLayout registerContainer;
    private final android.widget.FrameLayout forgotPasswordContainer;
    private final android.widget.FrameLayout downloadingContainer;
    private final android.support.v7.widget.CardView messageCard;
    private final android.widget.TextView errorText;
    private final android.widget.LinearLayout normalContainer;
    private final android.support.design.widget.TextInputEditText emailEditText;
    private final android.support.design.widget.TextInputEditText passwordEditText;
    // listeners
    private dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.GoToLoginClickListener goToLoginListener;
    private dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.ForgotPasswordClickListener forgotPasswordListener;
    private dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.ButtonPressedClickListener buttonPressedListener;
    private dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.GoToRegisterClickListener goToRegisterListener;
    private dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.ButtonPendingClickListener buttonPendingListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings to fill a 17-slot array with the inflated layout's views, then hands that
     * array to the private constructor.
     */
    public DialogLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The slot index fixes which view each field receives, for example slot 0 becomes
     * contentLayout and slot 16 loginButtonText. The value 5 given to the superclass is the number
     * of watched observables and matches local field ids 0 to 4 in onFieldChange.
     */
    private DialogLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (dk.brarono.aarstiderne.views.PaddedLinearLayout) bindings[15]
            , (dk.brarono.aarstiderne.views.CustomCardView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (dk.brarono.allanaction.demo.FrameAnimationImageView) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            );
        // Clears the tag each located view carried for lookup, now that the view is held in a
        // field.
        this.buttonContainer.setTag(null);
        this.loginLayout.setTag(null);
        this.loginCard.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingAnimation.setTag(null);
        this.actionContainer = (android.widget.LinearLayout) bindings[1];
        this.actionContainer.setTag(null);
        this.registerContainer = (android.widget.FrameLayout) bindings[11];
        this.registerContainer.setTag(null);
        this.forgotPasswordContainer = (android.widget.FrameLayout) bindings[12];
        this.forgotPasswordContainer.setTag(null);
        this.downloadingContainer = (android.widget.FrameLayout) bindings[13];
        this.downloadingContainer.setTag(null);
        this.messageCard = (android.support.v7.widget.CardView) bindings[2];
        this.messageCard.setTag(null);
        this.errorText = (android.widget.TextView) bindings[3];
        this.errorText.setTag(null);
        this.normalContainer = (android.widget.LinearLayout) bindings[5];
        this.normalContainer.setTag(null);
        this.emailEditText = (android.support.design.widget.TextInputEditText) bindings[7];
        this.emailEditText.setTag(null);
        this.passwordEditText = (android.support.design.widget.TextInputEditText) bindings[9];
        this.passwordEditText.setTag(null);
        this.passwordLayout.setTag(null);
        this.usernameLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved later from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so hints, margins and default
        // states are applied even before a view model is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40, the full-rebind bit. Every group in executeBindings
     * tests a mask that contains 0x40, so the next pass updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings to run later rather than binding at once.
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do; the read uses the same lock as every
     * writer of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 16, the id this class uses for viewModel. Any other id returns
     * false so the caller knows the variable does not belong to this layout; a value of another
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which makes executeBindings re-read every property of the new model, move
     * each observable registration to it and reattach the listeners.
     */
    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners of this binding, under id 16, that the viewModel variable
        // changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration in executeBindings, and each slot has one dirty bit: 0 gives 0x1, 1 gives
     * 0x2, 2 gives 0x4, 3 gives 0x8 and 4 gives 0x10. A true result means a rebind is needed;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDownloadStateChange((android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
            case 1 :
                return onEmailInputChange((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
            case 2 :
                return onTextChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onIsRegisterModeChange((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onPasswordChange((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0, a change of the whole observable, marks the bit; notifications for
     * other property ids return false and cause no rebind. The four handlers below follow the same
     * rule.
     */
    private boolean onDownloadStateChange(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailInputChange(dk.brarono.aarstiderne.viewmodels.binding.StringObservable Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChange(android.databinding.ObservableField<java.lang.String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsRegisterModeChange(android.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChange(dk.brarono.aarstiderne.viewmodels.binding.StringObservable Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits are 0x1 state, 0x2 email input, 0x4 error message, 0x8 register mode, 0x10
     * password input, 0x20 new view model and 0x40 full rebind. Each group below runs when any bit
     * of its mask is set. For example, if only the email observable changed the bits are 0x2; mask
     * 0x61 gives 0, so the state views are left alone, while mask 0x62 matches and rebinds
     * emailEditText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a change that arrives while
        // binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMessageGet = null;
        android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> downloadStateRootVal = null;
        boolean isRegisterModeGet = false;
        boolean isStateNormal = false;
        dk.brarono.aarstiderne.viewmodels.binding.StringObservable viewModelPasswordInput = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        int normalVisibility = 0;
        dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState downloadStateGet = null;
        int downloadingVisibility = 0;
        android.databinding.ObservableBoolean viewModelIsRegisterMode = null;
        dk.brarono.aarstiderne.viewmodels.binding.StringObservable viewModelEmailInput = null;
        dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel viewModel = this.viewModel;
        dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.GoToLoginClickListener viewModelGoToLoginAndroidViewViewClickListener = null;
        dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.ForgotPasswordClickListener viewModelForgotPasswordAndroidViewViewClickListener = null;
        dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.ButtonPressedClickListener viewModelButtonPressedAndroidViewViewClickListener = null;
        dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.GoToRegisterClickListener viewModelGoToRegisterAndroidViewViewClickListener = null;
        dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.ButtonPendingClickListener viewModelButtonPendingAndroidViewViewClickListener = null;
        boolean isStateDownloading = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {
                    // Listener objects are created on the first bind and then only re-pointed at
                    // the current model. With a null model the locals stay null, and the
                    // setOnClickListener calls below remove any earlier listeners.
                    if (viewModel != null) {
                        // read viewModel::onToggleModeClick
                        viewModelGoToLoginAndroidViewViewClickListener = (((goToLoginListener == null) ? (goToLoginListener = new GoToLoginClickListener()) : goToLoginListener).setViewModel(viewModel));
                        // read viewModel::onForgotPasswordClick
                        viewModelForgotPasswordAndroidViewViewClickListener = (((forgotPasswordListener == null) ? (forgotPasswordListener = new ForgotPasswordClickListener()) : forgotPasswordListener).setViewModel(viewModel));
                        // read viewModel::onConfirmClick
                        viewModelButtonPressedAndroidViewViewClickListener = (((buttonPressedListener == null) ? (buttonPressedListener = new ButtonPressedClickListener()) : buttonPressedListener).setViewModel(viewModel));
                        // read viewModel::onShowRegisterClick
                        viewModelGoToRegisterAndroidViewViewClickListener = (((goToRegisterListener == null) ? (goToRegisterListener = new GoToRegisterClickListener()) : goToRegisterListener).setViewModel(viewModel));
                        // read viewModel::onCloseClick
                        viewModelButtonPendingAndroidViewViewClickListener = (((buttonPendingListener == null) ? (buttonPendingListener = new ButtonPendingClickListener()) : buttonPendingListener).setViewModel(viewModel));
                    }
            }
            // Runs for a state change, a new model or a full rebind. With a null model or a null
            // state value, both isStateNormal and isStateDownloading end up false.
            if ((dirtyFlags & 0x61L) != 0) {


                    // read viewModel.state
                    downloadStateRootVal = (viewModel != null) ? viewModel.state : null;

                    // Moves the slot 0 listener from any earlier state observable to this one; a
                    // null argument only drops the old listener.
                    updateRegistration(0, downloadStateRootVal);


                    if (downloadStateRootVal != null) {
                        // read viewModel.state.get()
                        downloadStateGet = downloadStateRootVal.get();
                    }


                    // read viewModel.state.get() == STATE_NORMAL
                    isStateNormal = ((downloadStateGet) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_NORMAL)) ? true : false;

                if((dirtyFlags & 0x61L) != 0) {
                    if(isStateNormal) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // normal content is kept in the layout but hidden while not in STATE_NORMAL
                    normalVisibility = isStateNormal ? View.VISIBLE : View.INVISIBLE;
                    // read viewModel.state.get() == STATE_DOWNLOADING
                    isStateDownloading = ((downloadStateGet) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_DOWNLOADING)) ? true : false;
                    // When not downloading, the downloading container is taken out of the layout
                    // with GONE, while the normal container only goes INVISIBLE and keeps its
                    // space. A null state gives INVISIBLE and GONE, so neither container shows.
                    downloadingVisibility = isStateDownloading ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x61L) != 0) {
                    if(isStateDownloading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Only the registration and the observable reference are taken here. bindText receives
            // the observable itself, not its current text.
            if ((dirtyFlags & 0x62L) != 0) {


                    // read viewModel.emailInput
                    viewModelEmailInput = (viewModel != null) ? viewModel.emailInput : null;

                    updateRegistration(1, viewModelEmailInput);
            }
            // errorMessage is read through get(), so a later set on it arrives as slot 2 and
            // reruns only this group and the errorText update.
            if ((dirtyFlags & 0x64L) != 0) {


                    // read viewModel.errorMessage
                    viewModelErrorMessage = (viewModel != null) ? viewModel.errorMessage : null;

                    updateRegistration(2, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        errorMessageGet = viewModelErrorMessage.get();
                    }
            }
            // isRegisterModeGet stays false when the model or its isRegisterMode field is null.
            if ((dirtyFlags & 0x68L) != 0) {


                    // read viewModel.isRegisterMode
                    viewModelIsRegisterMode = (viewModel != null) ? viewModel.isRegisterMode : null;

                    updateRegistration(3, viewModelIsRegisterMode);


                    if (viewModelIsRegisterMode != null) {
                        // read viewModel.isRegisterMode.get()
                        isRegisterModeGet = viewModelIsRegisterMode.get();
                    }
            }
            // Same handling as emailInput: register slot 4 and pass the observable on to bindText.
            if ((dirtyFlags & 0x70L) != 0) {


                    // read viewModel.passwordInput
                    viewModelPasswordInput = (viewModel != null) ? viewModel.passwordInput : null;

                    updateRegistration(4, viewModelPasswordInput);
            }
        }
        // Listeners are reattached only for a new model or a full rebind; observable changes leave
        // them as they are. buttonContainer forwards to onCloseClick, loginLayout to
        // onConfirmClick, actionContainer to onToggleModeClick, registerContainer to
        // onShowRegisterClick and forgotPasswordContainer to onForgotPasswordClick.
        if ((dirtyFlags & 0x60L) != 0) {

            this.buttonContainer.setOnClickListener(viewModelButtonPendingAndroidViewViewClickListener);
            this.loginLayout.setOnClickListener(viewModelButtonPressedAndroidViewViewClickListener);
            this.actionContainer.setOnClickListener(viewModelGoToLoginAndroidViewViewClickListener);
            this.registerContainer.setOnClickListener(viewModelGoToRegisterAndroidViewViewClickListener);
            this.forgotPasswordContainer.setOnClickListener(viewModelForgotPasswordAndroidViewViewClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // loginLayout is enabled only in STATE_NORMAL, so a disabled layout does not deliver
            // taps to onConfirmClick in any other state, including a null one.
            this.loginLayout.setEnabled(isStateNormal);
            FrameAnimationBindings.setIsLoading(this.loadingAnimation, isStateDownloading);
            this.downloadingContainer.setVisibility(downloadingVisibility);
            this.normalContainer.setVisibility(normalVisibility);
        }
        // Runs only on a full rebind, because none of these settings depend on the model; they are
        // applied after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            // Passes true only when the isSwedish boolean resource is false, so the resource
            // decides loginLayout's visibility independently of the model.
            ViewBindings.setVisible(this.loginLayout, !loginLayout.getResources().getBoolean(R.bool.isSwedish));
            this.loginCard.setApplyMargins(false);
            // Both hints are built with FontSpan from string resources and the root view's
            // context, using the BOOK font weight.
            this.passwordLayout.setHint(FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK, R.string.dialog_login_password_hint));
            this.usernameLayout.setHint(FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK, R.string.dialog_login_username_hint));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Passes the register-mode flag to setShowMessage for the message card; the flag is
            // false when the model or the field is null.
            CardViewBindings.setShowMessage(this.messageCard, isRegisterModeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null message, from a null model or an empty errorMessage field, clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorMessageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Receives null when the model or its emailInput field is null.
            EditTextBindings.bindText(this.emailEditText, viewModelEmailInput);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            EditTextBindings.bindText(this.passwordEditText, viewModelPasswordInput);
        }
    }
    // Listener Stub Implementations
    public static class GoToLoginClickListener implements android.view.View.OnClickListener{
        /**
         * onClick calls this model without a null check, so the listener must only be attached
         * after setViewModel stored a non-null value.
         */
        private dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToggleModeClick(arg0); 
        }

        /**
         * Stores the model and returns this, or null for a null model, so the result can go
         * straight to setOnClickListener and a null model detaches the listener.
         */
        public dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.GoToLoginClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as GoToLoginClickListener, forwarding clicks to onForgotPasswordClick.
     */
    public static class ForgotPasswordClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForgotPasswordClick(arg0); 
        }

        public dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.ForgotPasswordClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to onConfirmClick; it is attached to loginLayout.
     */
    public static class ButtonPressedClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }

        public dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.ButtonPressedClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to onShowRegisterClick.
     */
    public static class GoToRegisterClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowRegisterClick(arg0); 
        }

        public dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.GoToRegisterClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to onCloseClick; it is attached to buttonContainer.
     */
    public static class ButtonPendingClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0); 
        }

        public dk.brarono.aarstiderne.databinding.DialogLoginBindingImpl.ButtonPendingClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
