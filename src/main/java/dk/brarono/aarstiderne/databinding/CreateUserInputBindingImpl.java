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

/**
 * Binds the view model's observable fields onto the create-user form views. Each watched
 * observable owns one bit of dirtyFlags, and executeBindings applies only the views whose bits are
 * set.
 */
public class CreateUserInputBindingImpl extends ItemCreateUserCredentialsBinding {

    /**
     * Both tables are null, so mapBindings resolves views only by tag, and no included layouts or
     * id-only views are looked up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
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

    public CreateUserInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 19 must match the number of tagged views in the layout, because indices 0 to 18 of
        // the returned array are read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CreateUserInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the local field count and must match the registration ids 0 to 12 used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 13
                , (android.support.design.widget.TextInputLayout) bindings[4]
                , (android.support.design.widget.TextInputLayout) bindings[7]
                , (android.support.design.widget.TextInputLayout) bindings[1]
                , (android.support.design.widget.TextInputLayout) bindings[10]
                , (android.support.design.widget.TextInputLayout) bindings[13]
        );
        // Tags are cleared after mapping so the views no longer carry the binding tags used to
        // find them.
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
        // Must run before invalidateAll, so the root is already linked to this binding when the
        // first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so a pass
        // that is running never sees a half-written value.
        synchronized(this) {

            return !(dirtyFlags == 0);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2000 is part of every group mask, so changing the view model rebinds all dependent
            // views and re-registers every observable.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameValidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onNameFocusChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onNameTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onEmailTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onNameErrorChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
            case 5 :
                return onEmailValidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onEmailErrorChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
            case 7 :
                return onPhoneErrorChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
            case 8 :
                return onPhoneValidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onAddressValidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onDeliveryValidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onAddressErrorChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
            case 12 :
                return onCityErrorChanged((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below marks its slot dirty only when fieldId is 0, which means the whole
     * observable changed. Other property ids return false and are ignored.
     */
    private boolean onNameValidChanged(android.databinding.ObservableBoolean ViewModelNameValid, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameFocusChanged(android.databinding.ObservableBoolean ViewModelNameFocused, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameTextChanged(android.databinding.ObservableField<java.lang.String> ViewModelNameText, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailTextChanged(android.databinding.ObservableField<java.lang.String> ViewModelEmailText, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameErrorChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelNameErrorText, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailValidChanged(android.databinding.ObservableBoolean ViewModelEmailValid, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailErrorChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelEmailErrorText, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneErrorChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelPhoneErrorText, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneValidChanged(android.databinding.ObservableBoolean ViewModelPhoneValid, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressValidChanged(android.databinding.ObservableBoolean ViewModelAddressValid, int fieldId) {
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
     * Sets bit 0x400, the bit that gates the cityValid reads in executeBindings.
     */
    private boolean onDeliveryValidChanged(android.databinding.ObservableBoolean ViewModelCityValid, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressErrorChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelAddressErrorText, int fieldId) {
        //noinspection SimplifiableIfStatement
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onCityErrorChanged(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelCityErrorText, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel2 viewModel = this.viewModel;
        java.lang.String viewModelNameErrorText = null;
        android.view.View.OnFocusChangeListener viewModelEmailFocusListener = null;
        java.lang.String viewModelEmailErrorText = null;
        java.lang.String viewModelPhoneErrorText = null;
        CreateUserInputBindingImpl.ViewModelClickListener viewModelOnClickListener = null;
        android.view.View.OnFocusChangeListener viewModelNameHintFocusListener = null;
        android.view.View.OnFocusChangeListener viewModelAddressFocusListener = null;
        android.view.View.OnFocusChangeListener viewModelNameFocusListener = null;
        android.view.View.OnFocusChangeListener viewModelCityFocusListener = null;
        java.lang.String viewModelCityHint = null;
        java.lang.String viewModelNameHint = null;
        java.lang.String viewModelEmailHint = null;
        java.lang.String viewModelAddressHint = null;
        android.text.SpannableString viewModelEmailHintFontSpanCreateSpannableAndroidContentContextViewModelEmailHint = null;
        android.text.SpannableString viewModelNameHintFontSpanCreateSpannableAndroidContentContextViewModelNameHint2 = null;
        android.text.SpannableString viewModelAddressHintSpan = null;
        android.text.SpannableString viewModelCityHintFontSpanCreateSpannableAndroidContentContextViewModelCityHint = null;
        ObservableBoolean viewModelNameValid = null;
        boolean viewModelNameValidBoolean = false;
        int viewModelNameErrorColorAndroidContext = 0;
        int viewModelNameErrorVisibilityViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelNameFocused = null;
        boolean nameFocusedBoolean = false;
        int viewModelNameTextColor = 0;
        int viewModelNameFocusedViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelCityErrorTextField = null;
        java.lang.String viewModelCityErrorTextGet = null;
        ObservableField<String> viewModelPhoneText = null;
        java.lang.String viewModelPhoneTextGet = null;
        StringObservable viewModelAddressText = null;
        ObservableBoolean viewModelAddressValid = null;
        boolean viewModelAddressInputEnabled = false;
        StringObservable viewModelCityText = null;
        StringObservable viewModelNameHintText = null;
        ObservableBoolean viewModelAddressFocused = null;
        boolean addressFocusedBoolean = false;
        int viewModelAddressTextColor = 0;
        int viewModelCityErrorVisibility = 0;
        ObservableBoolean viewModelPhoneValid = null;
        boolean viewModelPhoneValidBoolean = false;
        int viewModelPhoneErrorColorAndroidContext = 0;
        int viewModelPhoneErrorVisibilityViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelCityValid = null;
        boolean viewModelCityValidBoolean = false;
        int viewModelCityTextColor = 0;
        int viewModelPostalErrorTextViewVISIBLEViewGONE = 0;
        StringObservable viewModelNameText = null;
        StringObservable viewModelEmailText = null;

        // 0x7fff covers every input bit. If none of them is set, all reads are skipped and the
        // locals keep their null, false or 0 defaults.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each group tests its own observable bit plus 0x2000 and 0x4000, so it runs on its
            // own change, on a new view model, or on a full invalidation. For example, 0x6001 is
            // 0x4000 | 0x2000 | 0x1.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // read ViewModel.passwordMismatch
                    viewModelNameValid = viewModel != null ? viewModel.passwordMismatch : null;
                    // Registering slot 0 ties future changes of this observable to onFieldChange
                    // case 0. Passing null drops the old listener when the view model has gone.
                    updateRegistration(0, viewModelNameValid);
                    // read ViewModel.passwordMismatch.get()
                    viewModelNameValidBoolean = viewModelNameValid != null ? viewModelNameValid.get() : false;
                if((dirtyFlags & 0x6001L) != 0) {
                    // These higher bits are set only on the local copy and are not tested later in
                    // this method.
                    if(viewModelNameValidBoolean) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read ViewModel.passwordMismatch.get() ? View.VISIBLE : View.GONE
                viewModelNameErrorVisibilityViewVISIBLEViewGONE = ((viewModelNameValidBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.passwordMismatch.get() ? @color/red_text_color : @color/green_text_color
                viewModelNameErrorColorAndroidContext = ContextCompat.getColor(getRoot().getContext(), (viewModelNameValidBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    // read ViewModel.passwordInvalid
                    viewModelNameFocused = viewModel != null ? viewModel.passwordInvalid : null;
                    updateRegistration(1, viewModelNameFocused);
                    // read ViewModel.passwordInvalid.get()
                    nameFocusedBoolean = viewModelNameFocused != null ? viewModelNameFocused.get() : false;
                if((dirtyFlags & 0x6002L) != 0) {
                    if(nameFocusedBoolean) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // read ViewModel.passwordInvalid.get() ? @color/red_text_color : @color/green_text_color
                viewModelNameTextColor = ContextCompat.getColor(getRoot().getContext(), (nameFocusedBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
                // read ViewModel.passwordInvalid.get() ? View.VISIBLE : View.GONE
                viewModelNameFocusedViewVISIBLEViewGONE = ((nameFocusedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Plain, non-observable view model fields are refreshed only when the view model
            // changes or on a full invalidation, because no field bit covers them.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.passwordFocusListener
                        viewModelNameFocusListener = viewModel.passwordFocusListener;
                        // read ViewModel.repeatPasswordLabel
                        viewModelCityHint = viewModel.repeatPasswordLabel;
                        // read ViewModel.nameLabel
                        viewModelNameHint = viewModel.nameLabel;
                        // read ViewModel.emailLabel
                        viewModelEmailHint = viewModel.emailLabel;
                        // read ViewModel.repeatEmailFocusListener
                        viewModelCityFocusListener = viewModel.repeatEmailFocusListener;
                        // read ViewModel.passwordLabel
                        viewModelAddressHint = viewModel.passwordLabel;
                        // read ViewModel.repeatPasswordFocusListener
                        viewModelEmailFocusListener = viewModel.repeatPasswordFocusListener;
                        // read ViewModel.nameFocusListener
                        viewModelNameHintFocusListener = viewModel.nameFocusListener;
                        // One listener instance is reused across passes and only its target is
                        // updated.
                        if(viewModelClickListener == null) {
                            viewModelClickListener = new CreateUserInputBindingImpl.ViewModelClickListener();
                        }
                        // setValue returns null for a null view model, so the container's click
                        // listener is cleared rather than left pointing at an old one.
                        viewModelOnClickListener = viewModelClickListener.setValue(viewModel);
                        // read ViewModel.passwordErrorText
                        viewModelNameErrorText = viewModel.passwordErrorText;
                        // read ViewModel.passwordHint
                        viewModelPhoneErrorText = viewModel.passwordHint;
                        // read ViewModel.emailFocusListener
                        viewModelAddressFocusListener = viewModel.emailFocusListener;
                        // read ViewModel.repeatPasswordErrorText
                        viewModelEmailErrorText = viewModel.repeatPasswordErrorText;
                    }
                    // These calls also run when the view model is null, so createSpannable
                    // receives null hints in that case.
                    viewModelCityHintFontSpanCreateSpannableAndroidContentContextViewModelCityHint = FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, viewModelCityHint);
                    viewModelNameHintFontSpanCreateSpannableAndroidContentContextViewModelNameHint2 = FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, viewModelNameHint);
                    viewModelEmailHintFontSpanCreateSpannableAndroidContentContextViewModelEmailHint = FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, viewModelEmailHint);
                    viewModelAddressHintSpan = FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, viewModelAddressHint);
            }
            // cityErrorText is registered under slot 2, so a change to it arrives as
            // onNameTextChanged and sets bit 0x4, which is the bit tested here.
            if ((dirtyFlags & 0x6004L) != 0) {

                	// read ViewModel.emailErrorMessage
                	viewModelCityErrorTextField = viewModel != null ? viewModel.emailErrorMessage : null;
                	updateRegistration(2, viewModelCityErrorTextField);

                	// read ViewModel.emailErrorMessage.get()
                	viewModelCityErrorTextGet = viewModelCityErrorTextField != null ? viewModelCityErrorTextField.get() : null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                	// read ViewModel.nameErrorMessage
                	viewModelPhoneText = viewModel != null ? viewModel.nameErrorMessage : null;
                	updateRegistration(3, viewModelPhoneText);

                	// read ViewModel.nameErrorMessage.get()
                	viewModelPhoneTextGet = viewModelPhoneText != null ? viewModelPhoneText.get() : null;
            }
            // Registered under slot 4. Its changes reach onNameErrorChanged and set bit 0x10.
            if ((dirtyFlags & 0x6010L) != 0) {

                	// read ViewModel.email
                	viewModelAddressText = viewModel != null ? viewModel.email : null;
                	updateRegistration(4, viewModelAddressText);

            }
            if ((dirtyFlags & 0x6020L) != 0) {

                	// read ViewModel.valid
                	viewModelAddressValid = viewModel != null ? viewModel.valid : null;
                	updateRegistration(5, viewModelAddressValid);

                	// read ViewModel.valid.get()
                	viewModelAddressInputEnabled = viewModelAddressValid != null ? viewModelAddressValid.get() : false;
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                	// read ViewModel.repeatEmail
                	viewModelCityText = viewModel != null ? viewModel.repeatEmail : null;
                	updateRegistration(6, viewModelCityText);

            }
            if ((dirtyFlags & 0x6080L) != 0) {

                	// read ViewModel.name
                	viewModelNameHintText = viewModel != null ? viewModel.name : null;
                	updateRegistration(7, viewModelNameHintText);

            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    // read ViewModel.emailError
                    viewModelAddressFocused = viewModel != null ? viewModel.emailError : null;
                    updateRegistration(8, viewModelAddressFocused);
                    // read ViewModel.emailError.get()
                    addressFocusedBoolean = viewModelAddressFocused != null ? viewModelAddressFocused.get() : false;
                if((dirtyFlags & 0x6100L) != 0) {
                    if(addressFocusedBoolean) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // read ViewModel.emailError.get() ? View.VISIBLE : View.GONE
                viewModelCityErrorVisibility = ((addressFocusedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.emailError.get() ? @color/red_text_color : @color/green_text_color
                viewModelAddressTextColor = ContextCompat.getColor(getRoot().getContext(), (addressFocusedBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    // read ViewModel.nameError
                    viewModelPhoneValid = viewModel != null ? viewModel.nameError : null;
                    updateRegistration(9, viewModelPhoneValid);
                    // read ViewModel.nameError.get()
                    viewModelPhoneValidBoolean = viewModelPhoneValid != null ? viewModelPhoneValid.get() : false;
                if((dirtyFlags & 0x6200L) != 0) {
                    if(viewModelPhoneValidBoolean) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // read ViewModel.nameError.get() ? View.VISIBLE : View.GONE
                viewModelPhoneErrorVisibilityViewVISIBLEViewGONE = ((viewModelPhoneValidBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.nameError.get() ? @color/red_text_color : @color/green_text_color
                viewModelPhoneErrorColorAndroidContext = ContextCompat.getColor(getRoot().getContext(), (viewModelPhoneValidBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    // read ViewModel.emailMismatch
                    viewModelCityValid = viewModel != null ? viewModel.emailMismatch : null;
                    updateRegistration(10, viewModelCityValid);
                    // read ViewModel.emailMismatch.get()
                    viewModelCityValidBoolean = viewModelCityValid != null ? viewModelCityValid.get() : false;
                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelCityValidBoolean) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // read ViewModel.emailMismatch.get() ? @color/red_text_color : @color/green_text_color
                viewModelCityTextColor = ContextCompat.getColor(getRoot().getContext(), (viewModelCityValidBoolean) ? (R.color.red_text_color) : (R.color.green_text_color));
                // read ViewModel.emailMismatch.get() ? View.VISIBLE : View.GONE
                viewModelPostalErrorTextViewVISIBLEViewGONE = ((viewModelCityValidBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                	// read ViewModel.password
                	viewModelNameText = viewModel != null ? viewModel.password : null;
                	updateRegistration(11, viewModelNameText);

            }
            if ((dirtyFlags & 0x7000L) != 0) {

                	// read ViewModel.repeatPassword
                	viewModelEmailText = viewModel != null ? viewModel.repeatPassword : null;
                	updateRegistration(12, viewModelEmailText);

            }
        }
        // batch finished
        if ((dirtyFlags & 0x6000L) != 0) {

            this.emailLayout.setHint(viewModelEmailHintFontSpanCreateSpannableAndroidContentContextViewModelEmailHint);
            this.nameInput.setOnFocusChangeListener(viewModelNameFocusListener);
            TextViewBindingAdapter.setText(this.nameError, viewModelNameErrorText);
            this.emailInput.setOnFocusChangeListener(viewModelEmailFocusListener);
            TextViewBindingAdapter.setText(this.emailError, viewModelEmailErrorText);
            TextViewBindingAdapter.setText(this.phoneError, viewModelPhoneErrorText);
            this.addressContainer.setOnClickListener(viewModelOnClickListener);
            this.nameHintInput.setOnFocusChangeListener(viewModelNameHintFocusListener);
            this.addressInput.setOnFocusChangeListener(viewModelAddressFocusListener);
            this.cityInput.setOnFocusChangeListener(viewModelCityFocusListener);
            this.nameLayout.setHint(viewModelNameHintFontSpanCreateSpannableAndroidContentContextViewModelNameHint2);
            this.addressLayout.setHint(viewModelAddressHintSpan);
            this.cityLayout.setHint(viewModelCityHintFontSpanCreateSpannableAndroidContentContextViewModelCityHint);
        }
        // Runs only on invalidateAll, because setViewModel sets 0x2000 but not 0x4000. The hint
        // comes from a fixed string resource.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.passwordLayout.setHint(FontSpan.createSpannable(getRoot().getContext(), FontWeight.BOOK, R.string.create_user_repeat_email));
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.nameInput.setTextColor(viewModelNameTextColor);
            this.nameError.setVisibility(viewModelNameFocusedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // The observable itself is passed rather than its value. Only its reference is tracked
            // here, so changes to its content set bit 0x800 and trigger another call.
            EditTextBindings.bindText(this.nameInput, viewModelNameText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.emailInput.setTextColor(viewModelNameErrorColorAndroidContext);
            this.emailError.setVisibility(viewModelNameErrorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            EditTextBindings.bindText(this.emailInput, viewModelEmailText);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.addressContainer.setEnabled(viewModelAddressInputEnabled);
            this.addressError.setEnabled(viewModelAddressInputEnabled);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.nameHintInput.setTextColor(viewModelPhoneErrorColorAndroidContext);
            this.phoneInput.setVisibility(viewModelPhoneErrorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            EditTextBindings.bindText(this.nameHintInput, viewModelNameHintText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.addressInput.setTextColor(viewModelAddressTextColor);
            this.cityError.setVisibility(viewModelCityErrorVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            EditTextBindings.bindText(this.addressInput, viewModelAddressText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            TextViewBindingAdapter.setText(this.cityError, viewModelCityErrorTextGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.cityInput.setTextColor(viewModelCityTextColor);
            this.postalError.setVisibility(viewModelPostalErrorTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            EditTextBindings.bindText(this.cityInput, viewModelCityText);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private CreateUserViewModel2 value;
        public ViewModelClickListener setValue(dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes value is non-null. executeBindings never attaches the listener after
            // setValue(null), because setValue then returns null.
            this.value.onNextClick(arg0); 
        }
    }
}
