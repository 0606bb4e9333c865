/*
 * Keeps 19 views of a create-user form in step with a CreateUserViewModel2, pushing its text
 * observables, focus and click listeners, label hints, error texts, colours and visibilities onto
 * them. All methods share one long of dirty bits: 0x1 to 0x1000 stand for the 13 observed fields,
 * 0x2000 for a new view model and 0x4000 for full invalidation. Setters and field callbacks only
 * set bits and request a rebind. executeBindings then takes and clears the bits and redoes just
 * the reads and view updates those bits gate. Each pass re-registers the observables it reads, so
 * their later changes come back through onFieldChange.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.fonts.FontSpan;
import dk.brarono.aarstiderne.fonts.Typefaces.FontWeight;
import dk.brarono.aarstiderne.viewmodels.binding.EditTextBindings;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;
import dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel2;
import dk.brarono.aarstiderne.views.PaddedLinearLayout;

public class CreateUserInputBindingImpl extends ItemCreateUserCredentialsBinding {

    /**
     * Both tables are left null, so mapBindings gets no included-layout table and no id-only view
     * table to process for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Each view field from here on is filled once in the private constructor from a fixed index of
     * the mapped bindings array and is never reassigned.
     */
    private final TextInputEditText nameInput;
    private final TextView nameError;
    private final TextInputEditText emailInput;
    private final TextView emailError;
    private final TextView phoneError;
    private final PaddedLinearLayout addressContainer;
    private final TextView addressError;
    private final TextInputEditText nameHintInput;
    private final TextView phoneInput;
    private final TextInputEditText addressInput;
    private final TextView cityError;
    private final TextInputEditText cityInput;
    private final TextView postalError;
    // listeners
    private CreateUserInputBindingImpl.ViewModelClickListener viewModelClickListener;

    // dirty flag
    private  long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns an array of 19 view slots, and the private
     * constructor then reads those slots by index, so the count and indices must match the layout.
     */
    public CreateUserInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CreateUserInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding tracks, matching local field ids 0 to
        // 12 in onFieldChange and in the updateRegistration calls. The TextInputLayouts at indices
        // 4, 7, 1, 10 and 13 are handed to the superclass fields.
        super(bindingComponent, root, 13
                , (android.support.design.widget.TextInputLayout) bindings[4]
                , (android.support.design.widget.TextInputLayout) bindings[7]
                , (android.support.design.widget.TextInputLayout) bindings[1]
                , (android.support.design.widget.TextInputLayout) bindings[10]
                , (android.support.design.widget.TextInputLayout) bindings[13]
        );
        // Once a view is held in a field, its tag is cleared because it is no longer needed to
        // locate the view.
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (android.support.design.widget.TextInputEditText) bindings[11];
        this.nameInput.setTag(null);
        this.nameError = (android.widget.TextView) bindings[12];
        this.nameError.setTag(null);
        this.emailInput = (android.support.design.widget.TextInputEditText) bindings[14];
        this.emailInput.setTag(null);
        this.emailError = (android.widget.TextView) bindings[15];
        this.emailError.setTag(null);
        this.phoneError = (android.widget.TextView) bindings[16];
        this.phoneError.setTag(null);
        this.addressContainer = (dk.brarono.aarstiderne.views.PaddedLinearLayout) bindings[17];
        this.addressContainer.setTag(null);
        this.addressError = (android.widget.TextView) bindings[18];
        this.addressError.setTag(null);
        this.nameHintInput = (android.support.design.widget.TextInputEditText) bindings[2];
        this.nameHintInput.setTag(null);
        this.phoneInput = (android.widget.TextView) bindings[3];
        this.phoneInput.setTag(null);
        this.addressInput = (android.support.design.widget.TextInputEditText) bindings[5];
        this.addressInput.setTag(null);
        this.cityError = (android.widget.TextView) bindings[6];
        this.cityError.setTag(null);
        this.cityInput = (android.support.design.widget.TextInputEditText) bindings[8];
        this.cityInput.setTag(null);
        this.postalError = (android.widget.TextView) bindings[9];
        this.postalError.setTag(null);
        this.nameLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.cityLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 0x4000 so the first executeBindings pass applies every step, including the hint
        // gated by 0x4000 alone, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. 0x4000 alone is enough because every read and apply block
        // includes 0x4000 in its mask, so any bits that were pending are covered anyway.
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        // Schedules a pass of executeBindings instead of running it here, so several invalidations
        // in a row lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every writer of dirtyFlags, so the answer reflects bits set on
        // other threads.
        synchronized(this) {

            // Any set bit counts as pending, whether it is a field bit, the view-model bit or the
            // invalidate bit.
            return !(dirtyFlags == 0);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 16, the view model, belongs to this layout. Any other id leaves all
        // state unchanged and returns false so the caller knows it was not used.
        boolean variableSet = true;
        switch (variableId) {
            case 16 :
                setViewModel((dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel2) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreateUserViewModel2 viewModel) {
        // Only the reference is stored here. The observables inside the new view model are read
        // and re-registered in the next pass, and bit 0x2000 makes every read block run. Example:
        // dirtyFlags 0x2000 gives 0x2000 & 0x6001 != 0, so even the passwordMismatch block runs.
        this.viewModel = viewModel;
        // The bit is set under the lock so executeBindings, which swaps the bits out under the
        // same lock, cannot clear it half-way.
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding under property id 16, the same id that setVariable
        // accepts for the view model.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so this
        // switch must stay in the same order as those calls: slot 0 is passwordMismatch and slot
        // 12 is repeatPassword. An unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onPasswordMismatchChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onPasswordInvalidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onEmailErrorMessageChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onNameErrorMessageChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onEmailChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
            case 5 :
                return onValidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onRepeatEmailChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
            case 7 :
                return onNameChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
            case 8 :
                return onEmailErrorChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onNameErrorChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onEmailMismatchChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onPasswordChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
            case 12 :
                return onRepeatPasswordChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here down follows the same rule. Only property id 0, meaning the whole
     * observable changed, sets that slot's bit (here 0x1 for slot 0) and returns true so a rebind
     * follows. Any other property id is ignored and returns false.
     */
    private boolean onPasswordMismatchChanged(android.databinding.ObservableBoolean ViewModelPasswordMismatch, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            // The bit is set under the lock shared with executeBindings, so a change made during a
            // pass is kept for the next pass.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which gates the passwordInvalid read and its colour and visibility
     * step.
     */
    private boolean onPasswordInvalidChanged(android.databinding.ObservableBoolean ViewModelPasswordInvalid, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which gates rereading the email error message string.
     */
    private boolean onEmailErrorMessageChanged(android.databinding.ObservableField<java.lang.String> ViewModelEmailErrorMessage, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which gates rereading the name error message string.
     */
    private boolean onNameErrorMessageChanged(android.databinding.ObservableField<java.lang.String> ViewModelNameErrorMessage, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which gates the email text binding.
     */
    private boolean onEmailChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelEmail, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which gates the enabled state driven by valid.
     */
    private boolean onValidChanged(android.databinding.ObservableBoolean ViewModelValid, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which gates the repeatEmail text binding.
     */
    private boolean onRepeatEmailChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelRepeatEmail, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which gates the name text binding.
     */
    private boolean onNameChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelName, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which gates the emailError colour and visibility step.
     */
    private boolean onEmailErrorChanged(android.databinding.ObservableBoolean ViewModelEmailError, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, which gates the nameError colour and visibility step.
     */
    private boolean onNameErrorChanged(android.databinding.ObservableBoolean ViewModelNameError, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400, the bit that gates the emailMismatch reads in executeBindings.
     */
    private boolean onEmailMismatchChanged(android.databinding.ObservableBoolean ViewModelEmailMismatch, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which gates the password text binding.
     */
    private boolean onPasswordChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelPassword, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, which its block tests through mask 0x7000 (0x1000 plus 0x6000).
     */
    private boolean onRepeatPasswordChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelRepeatPassword, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The shared bits are copied and zeroed under the lock. A change that arrives during the
        // pass then sets bits for a following pass instead of being wiped when this one ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass works on one instance. When
        // it is null, every read below falls back to null, false or 0.
        dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel2 viewModel = this.viewModel;
        // These defaults stand whenever a block is skipped or the view model is null. The apply
        // steps use the same masks as the read blocks, so a skipped block's default is never
        // pushed to a view.
        java.lang.String viewModelPasswordErrorText = null;
        android.view.View.OnFocusChangeListener viewModelRepeatPasswordFocusListener = null;
        java.lang.String viewModelRepeatPasswordErrorText = null;
        java.lang.String viewModelPasswordHint = null;
        CreateUserInputBindingImpl.ViewModelClickListener viewModelOnClickListener = null;
        android.view.View.OnFocusChangeListener viewModelNameFocusListener = null;
        android.view.View.OnFocusChangeListener viewModelEmailFocusListener = null;
        android.view.View.OnFocusChangeListener viewModelPasswordFocusListener = null;
        android.view.View.OnFocusChangeListener viewModelRepeatEmailFocusListener = null;
        java.lang.String viewModelRepeatPasswordLabel = null;
        java.lang.String viewModelNameLabel = null;
        java.lang.String viewModelEmailLabel = null;
        java.lang.String viewModelPasswordLabel = null;
        android.text.SpannableString viewModelEmailLabelFontSpanCreateSpannableAndroidContentContextViewModelEmailLabel = null;
        android.text.SpannableString viewModelNameLabelFontSpanCreateSpannableAndroidContentContextViewModelNameLabel2 = null;
        android.text.SpannableString viewModelPasswordLabelSpan = null;
        android.text.SpannableString viewModelRepeatPasswordLabelFontSpanCreateSpannableAndroidContentContextViewModelRepeatPasswordLabel = null;
        ObservableBoolean viewModelPasswordMismatch = null;
        boolean viewModelPasswordMismatchBoolean = false;
        int viewModelPasswordMismatchColorAndroidContext = 0;
        int viewModelPasswordMismatchViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelPasswordInvalid = null;
        boolean passwordInvalidBoolean = false;
        int viewModelPasswordInvalidTextColor = 0;
        int viewModelPasswordInvalidViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelEmailErrorMessageField = null;
        java.lang.String viewModelEmailErrorMessageGet = null;
        ObservableField<String> viewModelNameErrorMessage = null;
        java.lang.String viewModelNameErrorMessageGet = null;
        StringObservable viewModelEmail = null;
        ObservableBoolean viewModelValid = null;
        boolean viewModelValidGet = false;
        StringObservable viewModelRepeatEmail = null;
        StringObservable viewModelName = null;
        ObservableBoolean viewModelEmailError = null;
        boolean emailErrorBoolean = false;
        int viewModelEmailErrorTextColor = 0;
        int viewModelEmailErrorVisibility = 0;
        ObservableBoolean viewModelNameError = null;
        boolean viewModelNameErrorBoolean = false;
        int viewModelNameErrorColorAndroidContext = 0;
        int viewModelNameErrorViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelEmailMismatch = null;
        boolean viewModelEmailMismatchBoolean = false;
        int viewModelEmailMismatchTextColor = 0;
        int viewModelEmailMismatchViewVISIBLEViewGONE = 0;
        StringObservable viewModelPassword = null;
        StringObservable viewModelRepeatPassword = null;

        // 0x7fff covers bits 0x1 through 0x4000, which are all the bits callers set. With none of
        // them set, no read block runs.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each read block fires on its own slot bit or on 0x6000 (new view model or full
            // invalidate). Example: after only passwordMismatch changes, dirtyFlags is 0x1. 0x1 &
            // 0x6001 is nonzero, so this block and its apply step run, and every other block is
            // skipped.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // read ViewModel.passwordMismatch
                    viewModelPasswordMismatch = viewModel != null ? viewModel.passwordMismatch : null;
                    // Re-registers slot 0 on the current observable, replacing any earlier one, so
                    // later changes reach onPasswordMismatchChanged. Passing null leaves the slot
                    // unobserved.
                    updateRegistration(0, viewModelPasswordMismatch);
                    // read ViewModel.passwordMismatch.get()
                    viewModelPasswordMismatchBoolean = viewModelPasswordMismatch != null ? viewModelPasswordMismatch.get() : false;
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelPasswordMismatchBoolean) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read ViewModel.passwordMismatch.get() ? View.VISIBLE : View.GONE
                viewModelPasswordMismatchViewVISIBLEViewGONE = ((viewModelPasswordMismatchBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.passwordMismatch.get() ? @color/red_text_color : @color/green_text_color
                viewModelPasswordMismatchColorAndroidContext = ContextCompat.getColor(getRoot().getContext(), (viewModelPasswordMismatchBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
            }
            // Slot 1 follows the same pattern: true gives the red colour and VISIBLE, while false,
            // or a missing view model or field, gives green and GONE.
            if ((dirtyFlags & 0x6002L) != 0) {
                    // read ViewModel.passwordInvalid
                    viewModelPasswordInvalid = viewModel != null ? viewModel.passwordInvalid : null;
                    updateRegistration(1, viewModelPasswordInvalid);
                    // read ViewModel.passwordInvalid.get()
                    passwordInvalidBoolean = viewModelPasswordInvalid != null ? viewModelPasswordInvalid.get() : false;
                if((dirtyFlags & 0x6002L) != 0) {
                    if(passwordInvalidBoolean) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // read ViewModel.passwordInvalid.get() ? @color/red_text_color : @color/green_text_color
                viewModelPasswordInvalidTextColor = ContextCompat.getColor(getRoot().getContext(), (passwordInvalidBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
                // read ViewModel.passwordInvalid.get() ? View.VISIBLE : View.GONE
                viewModelPasswordInvalidViewVISIBLEViewGONE = ((passwordInvalidBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // These values are plain fields rather than observables, so they are read only when
            // the view model is replaced or everything is invalidated. A later change to one of
            // them shows only after the next setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6000L) != 0) {

                    // With a null view model every value in this block stays null, including the
                    // click listener.
                    if (viewModel != null) {
                        // read ViewModel.passwordFocusListener
                        viewModelPasswordFocusListener = viewModel.passwordFocusListener;
                        // read ViewModel.repeatPasswordLabel
                        viewModelRepeatPasswordLabel = viewModel.repeatPasswordLabel;
                        // read ViewModel.nameLabel
                        viewModelNameLabel = viewModel.nameLabel;
                        // read ViewModel.emailLabel
                        viewModelEmailLabel = viewModel.emailLabel;
                        // read ViewModel.repeatEmailFocusListener
                        viewModelRepeatEmailFocusListener = viewModel.repeatEmailFocusListener;
                        // read ViewModel.passwordLabel
                        viewModelPasswordLabel = viewModel.passwordLabel;
                        // read ViewModel.repeatPasswordFocusListener
                        viewModelRepeatPasswordFocusListener = viewModel.repeatPasswordFocusListener;
                        // read ViewModel.nameFocusListener
                        viewModelNameFocusListener = viewModel.nameFocusListener;
                        // One listener object is created lazily and reused across passes. setValue
                        // only swaps the view model it forwards to.
                        if(viewModelClickListener == null) {
                            viewModelClickListener = new CreateUserInputBindingImpl.ViewModelClickListener();
                        }
                        // setValue returns null for a null view model, so the container then gets
                        // no click listener.
                        viewModelOnClickListener = viewModelClickListener.setValue(viewModel);
                        // read ViewModel.passwordErrorText
                        viewModelPasswordErrorText = viewModel.passwordErrorText;
                        // read ViewModel.passwordHint
                        viewModelPasswordHint = viewModel.passwordHint;
                        // read ViewModel.emailFocusListener
                        viewModelEmailFocusListener = viewModel.emailFocusListener;
                        // read ViewModel.repeatPasswordErrorText
                        viewModelRepeatPasswordErrorText = viewModel.repeatPasswordErrorText;
                    }
                    // Each label is wrapped in a spannable with the BOOK weight every time this
                    // block runs, using the root view's context.
                    viewModelRepeatPasswordLabelFontSpanCreateSpannableAndroidContentContextViewModelRepeatPasswordLabel = FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, viewModelRepeatPasswordLabel);
                    viewModelNameLabelFontSpanCreateSpannableAndroidContentContextViewModelNameLabel2 = FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, viewModelNameLabel);
                    viewModelEmailLabelFontSpanCreateSpannableAndroidContentContextViewModelEmailLabel = FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, viewModelEmailLabel);
                    viewModelPasswordLabelSpan = FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, viewModelPasswordLabel);
            }
            // emailErrorMessage is registered under slot 2, so a change to it arrives as
            // onEmailErrorMessageChanged and sets bit 0x4, which is the bit tested here.
            if ((dirtyFlags & 0x6004L) != 0) {

                	// read ViewModel.emailErrorMessage
                	viewModelEmailErrorMessageField = viewModel != null ? viewModel.emailErrorMessage : null;
                	updateRegistration(2, viewModelEmailErrorMessageField);

                	// read ViewModel.emailErrorMessage.get()
                	viewModelEmailErrorMessageGet = viewModelEmailErrorMessageField != null ? viewModelEmailErrorMessageField.get() : null;
            }
            // Slot 3: the message is read as a plain string and is null when the view model or the
            // field is null.
            if ((dirtyFlags & 0x6008L) != 0) {

                	// read ViewModel.nameErrorMessage
                	viewModelNameErrorMessage = viewModel != null ? viewModel.nameErrorMessage : null;
                	updateRegistration(3, viewModelNameErrorMessage);

                	// read ViewModel.nameErrorMessage.get()
                	viewModelNameErrorMessageGet = viewModelNameErrorMessage != null ? viewModelNameErrorMessage.get() : null;
            }
            // Registered under slot 4. Its changes reach onEmailChanged and set bit 0x10.
            if ((dirtyFlags & 0x6010L) != 0) {

                	// read ViewModel.email
                	viewModelEmail = viewModel != null ? viewModel.email : null;
                	// Only the observable itself is kept, for the text binding further down. Its
                	// string value is not read in this method.
                	updateRegistration(4, viewModelEmail);

            }
            // Slot 5: a missing view model or field reads as false, which disables both views it
            // drives.
            if ((dirtyFlags & 0x6020L) != 0) {

                	// read ViewModel.valid
                	viewModelValid = viewModel != null ? viewModel.valid : null;
                	updateRegistration(5, viewModelValid);

                	// read ViewModel.valid.get()
                	viewModelValidGet = viewModelValid != null ? viewModelValid.get() : false;
            }
            // Slot 6: like the email slot, only the observable is kept, for its text binding.
            if ((dirtyFlags & 0x6040L) != 0) {

                	// read ViewModel.repeatEmail
                	viewModelRepeatEmail = viewModel != null ? viewModel.repeatEmail : null;
                	updateRegistration(6, viewModelRepeatEmail);

            }
            // Slot 7: only the observable is kept, for its text binding.
            if ((dirtyFlags & 0x6080L) != 0) {

                	// read ViewModel.name
                	viewModelName = viewModel != null ? viewModel.name : null;
                	updateRegistration(7, viewModelName);

            }
            // Slot 8 maps true to red and VISIBLE and maps false to green and GONE, like the other
            // boolean error slots.
            if ((dirtyFlags & 0x6100L) != 0) {

                    // read ViewModel.emailError
                    viewModelEmailError = viewModel != null ? viewModel.emailError : null;
                    updateRegistration(8, viewModelEmailError);
                    // read ViewModel.emailError.get()
                    emailErrorBoolean = viewModelEmailError != null ? viewModelEmailError.get() : false;
                if((dirtyFlags & 0x6100L) != 0) {
                    if(emailErrorBoolean) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // read ViewModel.emailError.get() ? View.VISIBLE : View.GONE
                viewModelEmailErrorVisibility = ((emailErrorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.emailError.get() ? @color/red_text_color : @color/green_text_color
                viewModelEmailErrorTextColor = ContextCompat.getColor(getRoot().getContext(), (emailErrorBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
            }
            // Slot 9 uses the same red-and-VISIBLE or green-and-GONE mapping.
            if ((dirtyFlags & 0x6200L) != 0) {

                    // read ViewModel.nameError
                    viewModelNameError = viewModel != null ? viewModel.nameError : null;
                    updateRegistration(9, viewModelNameError);
                    // read ViewModel.nameError.get()
                    viewModelNameErrorBoolean = viewModelNameError != null ? viewModelNameError.get() : false;
                if((dirtyFlags & 0x6200L) != 0) {
                    if(viewModelNameErrorBoolean) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // read ViewModel.nameError.get() ? View.VISIBLE : View.GONE
                viewModelNameErrorViewVISIBLEViewGONE = ((viewModelNameErrorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.nameError.get() ? @color/red_text_color : @color/green_text_color
                viewModelNameErrorColorAndroidContext = ContextCompat.getColor(getRoot().getContext(), (viewModelNameErrorBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
            }
            // Slot 10 uses the same mapping. Its change bit 0x400 plus 0x6000 gives mask 0x6400.
            if ((dirtyFlags & 0x6400L) != 0) {

                    // read ViewModel.emailMismatch
                    viewModelEmailMismatch = viewModel != null ? viewModel.emailMismatch : null;
                    updateRegistration(10, viewModelEmailMismatch);
                    // read ViewModel.emailMismatch.get()
                    viewModelEmailMismatchBoolean = viewModelEmailMismatch != null ? viewModelEmailMismatch.get() : false;
                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelEmailMismatchBoolean) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // read ViewModel.emailMismatch.get() ? @color/red_text_color : @color/green_text_color
                viewModelEmailMismatchTextColor = ContextCompat.getColor(getRoot().getContext(), (viewModelEmailMismatchBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
                // read ViewModel.emailMismatch.get() ? View.VISIBLE : View.GONE
                viewModelEmailMismatchViewVISIBLEViewGONE = ((viewModelEmailMismatchBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 11: only the observable is kept, for its text binding.
            if ((dirtyFlags & 0x6800L) != 0) {

                	// read ViewModel.password
                	viewModelPassword = viewModel != null ? viewModel.password : null;
                	updateRegistration(11, viewModelPassword);

            }
            // The mask 0x7000 is slot bit 0x1000 plus 0x6000, the same rule as every other block.
            if ((dirtyFlags & 0x7000L) != 0) {

                	// read ViewModel.repeatPassword
                	viewModelRepeatPassword = viewModel != null ? viewModel.repeatPassword : null;
                	updateRegistration(12, viewModelRepeatPassword);

            }
        }
        // batch finished
        if ((dirtyFlags & 0x6000L) != 0) {

            // Hints, focus listeners, texts and the click listener come from the plain-field
            // block, so they are pushed again only when that block ran.
            this.emailLayout.setHint(viewModelEmailLabelFontSpanCreateSpannableAndroidContentContextViewModelEmailLabel);
            this.nameInput.setOnFocusChangeListener(viewModelPasswordFocusListener);
            TextViewBindingAdapter.setText(this.nameError, viewModelPasswordErrorText);
            this.emailInput.setOnFocusChangeListener(viewModelRepeatPasswordFocusListener);
            TextViewBindingAdapter.setText(this.emailError, viewModelRepeatPasswordErrorText);
            TextViewBindingAdapter.setText(this.phoneError, viewModelPasswordHint);
            this.addressContainer.setOnClickListener(viewModelOnClickListener);
            this.nameHintInput.setOnFocusChangeListener(viewModelNameFocusListener);
            this.addressInput.setOnFocusChangeListener(viewModelEmailFocusListener);
            this.cityInput.setOnFocusChangeListener(viewModelRepeatEmailFocusListener);
            this.nameLayout.setHint(viewModelNameLabelFontSpanCreateSpannableAndroidContentContextViewModelNameLabel2);
            this.addressLayout.setHint(viewModelPasswordLabelSpan);
            this.cityLayout.setHint(viewModelRepeatPasswordLabelFontSpanCreateSpannableAndroidContentContextViewModelRepeatPasswordLabel);
        }
        // Bit 0x4000 is set only by invalidateAll, so this hint is built from a fixed string
        // resource at construction and on later full invalidations, but not on setViewModel alone.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.passwordLayout.setHint(FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, R.string.create_user_repeat_email));
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Text colour and error visibility both come from the one slot 1 boolean read in this
            // pass.
            this.nameInput.setTextColor(viewModelPasswordInvalidTextColor);
            this.nameError.setVisibility(viewModelPasswordInvalidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Hands the view and the slot 11 observable to EditTextBindings.bindText. This runs
            // again whenever that observable changes or the view model is replaced.
            EditTextBindings.bindText(this.nameInput, viewModelPassword);
        }
        // Colour and visibility for slot 0 are pushed under the same mask as its read block.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.emailInput.setTextColor(viewModelPasswordMismatchColorAndroidContext);
            this.emailError.setVisibility(viewModelPasswordMismatchViewVISIBLEViewGONE);
        }
        // Binds the slot 12 observable, gated by 0x7000 to match its read block.
        if ((dirtyFlags & 0x7000L) != 0) {

            EditTextBindings.bindText(this.emailInput, viewModelRepeatPassword);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Both views take the same enabled state, so a false or absent valid disables both.
            this.addressContainer.setEnabled(viewModelValidGet);
            this.addressError.setEnabled(viewModelValidGet);
        }
        // Colour and visibility for slot 9 are applied together from one boolean.
        if ((dirtyFlags & 0x6200L) != 0) {

            this.nameHintInput.setTextColor(viewModelNameErrorColorAndroidContext);
            this.phoneInput.setVisibility(viewModelNameErrorViewVISIBLEViewGONE);
        }
        // Binds the slot 7 observable.
        if ((dirtyFlags & 0x6080L) != 0) {

            EditTextBindings.bindText(this.nameHintInput, viewModelName);
        }
        // Only the text is set here. The visibility of this view comes from the slot 9 step above,
        // so the two can change independently.
        if ((dirtyFlags & 0x6008L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, viewModelNameErrorMessageGet);
        }
        // Colour and visibility for slot 8 are applied together from one boolean.
        if ((dirtyFlags & 0x6100L) != 0) {

            this.addressInput.setTextColor(viewModelEmailErrorTextColor);
            this.cityError.setVisibility(viewModelEmailErrorVisibility);
        }
        // Binds the slot 4 observable.
        if ((dirtyFlags & 0x6010L) != 0) {

            EditTextBindings.bindText(this.addressInput, viewModelEmail);
        }
        // Sets the slot 2 message text. The visibility of this same view comes from slot 8 under
        // its own mask.
        if ((dirtyFlags & 0x6004L) != 0) {

            TextViewBindingAdapter.setText(this.cityError, viewModelEmailErrorMessageGet);
        }
        // Colour and visibility for slot 10 are applied together from one boolean.
        if ((dirtyFlags & 0x6400L) != 0) {

            this.cityInput.setTextColor(viewModelEmailMismatchTextColor);
            this.postalError.setVisibility(viewModelEmailMismatchViewVISIBLEViewGONE);
        }
        // Binds the slot 6 observable.
        if ((dirtyFlags & 0x6040L) != 0) {

            EditTextBindings.bindText(this.cityInput, viewModelRepeatEmail);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * This is the view model that clicks are forwarded to. It is replaced on each pass through
         * setValue.
         */
        private CreateUserViewModel2 value;
        /**
         * Returns this only when a view model is present, so the caller can pass the result
         * straight to setOnClickListener and get null otherwise.
         */
        public ViewModelClickListener setValue(dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onNextClick of the stored view model.
            this.value.onNextClick(arg0); 
        }
    }
}
