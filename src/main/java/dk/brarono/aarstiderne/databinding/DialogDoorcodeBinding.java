/*
 * Binds a TextInputViewModel to the door-code prompt: a card with a text input, its hint and three
 * clickable areas. Bit 0x1 of dirtyFlags tracks the watched text observable, 0x2 a new view model
 * and 0x4 a full invalidation. executeBindings reads the bits once and updates only the views
 * whose masks match. Clicks go through three listener classes kept per binding, each rebound to
 * the current view model and forwarding one click to it.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.views.CustomCardView;

public class DialogDoorcodeBinding extends PromptDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // button_login_text has no binding tag, so it is found by id and stored in slot 7, which
        // becomes titleText in the superclass.
        sViewsWithIds.put(R.id.button_login_text, 7);
    }

    // views
    private final LinearLayout mboundView1;
    private final TextInputEditText codeEdit;
    private final FrameLayout mboundView5;
    private final FrameLayout mboundView6;
    // variables
    private LoginClickListener loginClickListener;
    private RegisterClickListener registerClickListener;
    private BackClickListener backClickListener;
    private long dirtyFlags = -1;

    public DialogDoorcodeBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7, are filled: the tagged views 0 to 6 plus the id-mapped view
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogDoorcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for viewModel.text; bindings 7, 2, 0 and 3 become
        // titleText, card, container and codeInput.
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (CustomCardView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextInputLayout) bindings[3]
                );
        this.card.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.codeEdit = (TextInputEditText) bindings[4];
        this.codeEdit.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.codeInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 overlaps the masks 0x4, 0x6 and 0x7, so a full invalidation reruns every block
            // in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 reruns the listener, hint and text blocks but not the card margin call, which
            // belongs to 0x4 alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and asks for a rebind; other ids are ignored.
     */
    private boolean onStateChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable State, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel viewModel = this.viewModel;
        dk.brarono.aarstiderne.viewmodels.binding.StringObservable viewModelState = null;
        BackClickListener viewModelBackClickListener = null;
        SpannableString viewModelLabelSpannable = null;
        LoginClickListener viewModelLoginClickListener = null;
        RegisterClickListener viewModelRegisterClickListener = null;

        // Example: a text change sets 0x1. 0x1 & 0x6 is 0, so listeners and hint are left alone,
        // and only the 0x7 block rebinds codeEdit.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                String viewModelLabel = null;
                if (viewModel != null) {
                    // Each listener object is created once and reused; with a null view model its
                    // setViewModel returns null, so the views get no click listener.
                    viewModelLoginClickListener = ((loginClickListener == null) ? (loginClickListener = new LoginClickListener()) : loginClickListener).setViewModel(viewModel);
                    viewModelRegisterClickListener = ((registerClickListener == null) ? (registerClickListener = new RegisterClickListener()) : registerClickListener).setViewModel(viewModel);
                    viewModelLabel = viewModel.label;
                    viewModelBackClickListener = ((backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener).setViewModel(viewModel);
                }
                // The label, null when there is no view model, is wrapped in a BOOK-weight
                // FontSpan built with the root view's context and later becomes the input hint.
                viewModelLabelSpannable = dk.brarono.aarstiderne.fonts.FontSpan.createSpannable(this.getRoot().getContext(), dk.brarono.aarstiderne.fonts.Typefaces.FontWeight.BOOK, viewModelLabel);
            }
            if (viewModel != null) {
                viewModelState = viewModel.text;
            }
            // Points slot 0 at the current text observable so that its changes come back through
            // onFieldChange; this runs for bits 0x1, 0x2 and 0x4 alike.
            updateRegistration(0, viewModelState);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setApplyMargins(false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mboundView1 forwards to onDismissClick, mboundView5 to onCloseClick and mboundView6
            // to onConfirmClick, as the listener classes below show.
            this.mboundView1.setOnClickListener(viewModelLoginClickListener);
            this.mboundView5.setOnClickListener(viewModelBackClickListener);
            this.mboundView6.setOnClickListener(viewModelRegisterClickListener);
            this.codeInput.setHint(viewModelLabelSpannable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the observable itself rather than its current value, and reruns on any of
            // the three bits.
            dk.brarono.aarstiderne.viewmodels.binding.EditTextBindings.bindText(this.codeEdit, viewModelState);
        }
    }

    /**
     * Calls onDismissClick on the stored view model; because setViewModel returns null for a null
     * value, a listener without a view model is never attached.
     */
    public static class LoginClickListener implements View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel value;

        public LoginClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onDismissClick(arg0);
        }
    }
    /**
     * Calls onConfirmClick on the stored view model, with the same null rule in setViewModel.
     */
    public static class RegisterClickListener implements View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel value;

        public RegisterClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onConfirmClick(arg0);
        }
    }
    /**
     * Calls onCloseClick on the stored view model, with the same null rule in setViewModel.
     */
    public static class BackClickListener implements View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel value;

        public BackClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onCloseClick(arg0);
        }
    }
}
