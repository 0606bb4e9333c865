/*
 * Backs the credentials page, collecting the name once and the email and password twice each into
 * the shared RegistrationForm. Focus listeners on the fields set five error flags, and
 * validityCallback, registered on all five, recomputes valid whenever one of them changes. Leaving
 * the email field checks its format locally and its availability on the server. Each name change,
 * and leaving the name field, sends the form to validateUser and takes any Address.Name message as
 * the name error. Password edits recheck the match and copy the password into the form only while
 * both password flags are clear, whereas every email edit is copied. onNextClick asks the
 * NextListener for the address page.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.AccountService;
import dk.brarono.aarstiderne.databinding.ItemCreateUserCredentialsBinding;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.entities.ValidationMessage;
import dk.brarono.aarstiderne.shared.entities.ValidationResult;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;

import java8.util.stream.StreamSupport;

/**
 * A view model of the name, e-mail and password page of user creation
 */

public final class CreateUserViewModel2 extends ErrorInfo {

    /**
     * Implemented by the page host, which pushes the address page in response.
     */
    public interface NextListener {
        void showAddressPage();
    }

    /**
     * Recomputed by validityCallback from the five error flags, also when the email check result
     * arrives.
     */
    public final ObservableBoolean valid = new ObservableBoolean(false);
    /**
     * Text of the server's Address.Name message, or empty when the last validation had none; null
     * before any validation.
     */
    public final ObservableField<String> nameErrorMessage = new ObservableField<>();
    public final ObservableBoolean nameError = new ObservableBoolean(false);
    public final ObservableBoolean emailError = new ObservableBoolean(false);
    /**
     * True when email and repeatEmail differ. It is recomputed each time repeatEmail gains or
     * loses focus.
     */
    public final ObservableBoolean emailMismatch = new ObservableBoolean(false);
    /**
     * Set when the password field loses focus if the text is shorter than 5 characters or contains
     * a space, so both "abcd" and "ab cde" fail. It is cleared when the field gains focus again.
     */
    public final ObservableBoolean passwordInvalid = new ObservableBoolean(false);
    /**
     * Recomputed by repeatPasswordFocusListener on any focus change, and on every password or
     * repeat edit through passwordCallback.
     */
    public final ObservableBoolean passwordMismatch = new ObservableBoolean(false);
    public final ObservableField<String> emailErrorMessage = new ObservableField<>();

    /**
     * Label and error texts read once from boxOptions in the constructor, for the layout.
     */
    public final String nameLabel;
    public final String emailLabel;
    public final String passwordLabel;
    public final String repeatPasswordLabel;
    public final String passwordHint;
    public final String passwordErrorText;
    public final String repeatPasswordErrorText;

    /**
     * Text fields bound to the layout. The constructor attaches callbacks to name, email, password
     * and repeatPassword, but not to repeatEmail.
     */
    public final StringObservable name = new StringObservable();
    public final StringObservable email = new StringObservable();
    public final StringObservable repeatEmail = new StringObservable();
    public final StringObservable password = new StringObservable();
    public final StringObservable repeatPassword = new StringObservable();

    private NextListener nextListener;

    private final AccountService accountService = RepositoryProvider.getInstance().getSettingsRepository();

    private Observable.OnPropertyChangedCallback passwordCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Calls the repeat listener directly with a null view. That listener ignores both
            // arguments, so this call only recomputes passwordMismatch.
            repeatPasswordFocusListener.onFocusChange(null, !repeatPassword.isEmpty());

            // passwordInvalid changes only on focus loss, so it keeps its last value while the
            // user types. Example: with password "secret1" and repeat "secret", the mismatch
            // blocks the copy; typing the "1" into the repeat field makes them match and stores
            // "secret1".
            if (!passwordInvalid.get() && !passwordMismatch.get()) {
                registrationForm.setPassword(password.getText());
            }
        }
    };

    private Observable.OnPropertyChangedCallback validityCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // valid is true only when all five flags are false. ObservableBoolean notifies only on
            // a real change, so valid first turns true through the explicit call in
            // handleEmailCheck or when a flag goes from true back to false.
            valid.set(!nameError.get() && !emailError.get() && !emailMismatch.get() && !passwordInvalid.get() && !passwordMismatch.get());
        }
    };

    public View.OnFocusChangeListener nameFocusListener = (v, hasFocus) -> {
        // Gaining focus clears the name error; losing focus sends the form for server validation.
        if (hasFocus) {
            nameError.set(false);
        } else {
            validateForm();
        }
    };

    public View.OnFocusChangeListener emailFocusListener = (v, hasFocus) -> {
        if (hasFocus) {
            emailError.set(false);
        } else {
            // Only well-formed addresses reach the server. A malformed one sets the error at once
            // and also clears valid directly, which matters when emailError was already true and
            // so fires no callback.
            if (StringUtils.isValidEmail(email.getText())) {
                accountService.isEmailAvailable(email.getText())
                        .compose(SchedulerTransformers.ioToMainThread())
                        .subscribeWith(new DelegatingSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                handleEmailCheck(result);
                            }

                            public void handleEmailCheck(Boolean result) {
                                // The message is null when the email is available and the
                                // ErrorEMail description otherwise. The explicit validityCallback
                                // call refreshes valid even when emailError did not change.
                                emailErrorMessage.set(result ? null : boxOptions.getLabels().get("ErrorEMail").getDescription());
                                emailError.set(!result);
                                validityCallback.onPropertyChanged(emailError, 0);
                            }
                        });
            } else {
                emailErrorMessage.set(this.boxOptions.getLabels().get("ErrorEMail").getDescription());
                emailError.set(true);
                valid.set(false);
            }
        }
    };

    public View.OnFocusChangeListener repeatEmailFocusListener = (v, hasFocus) -> {
        // Ignores the focus direction. contentEquals is an exact, case-sensitive comparison.
        emailMismatch.set(!email.getText().contentEquals(repeatEmail.getText()));
    };

    public View.OnFocusChangeListener passwordFocusListener = (v, hasFocus) -> {
        if (hasFocus) {
            passwordInvalid.set(false);
        } else {
            passwordInvalid.set(password.getText().length() < 5 || password.getText().contains(" "));
        }
    };

    public View.OnFocusChangeListener repeatPasswordFocusListener = (v, hasFocus) -> {
        passwordMismatch.set(!password.getText().contentEquals(repeatPassword.getText()));
    };

    private RegistrationForm registrationForm;

    private BoxOptions boxOptions;

    /**
     * Expects labels for Name, EMail, Password, RepeatePassword, ErrorPassword and
     * ErrorRepeatePassword, each dereferenced without a check. ErrorEMail is read later, when the
     * email field loses focus.
     */
    CreateUserViewModel2(BoxOptions boxOptions, RegistrationForm registrationForm) {
        this.boxOptions = boxOptions;
        this.registrationForm = registrationForm;

        nameLabel = boxOptions.getLabels().get("Name").getHeader();

        emailLabel = boxOptions.getLabels().get("EMail").getHeader();
        passwordLabel = boxOptions.getLabels().get("Password").getHeader();
        repeatPasswordLabel = boxOptions.getLabels().get("RepeatePassword").getHeader();
        passwordHint = boxOptions.getLabels().get("Password").getDescription();
        passwordErrorText = boxOptions.getLabels().get("ErrorPassword").getDescription();
        repeatPasswordErrorText = boxOptions.getLabels().get("ErrorRepeatePassword").getDescription();

        // Both password fields share one callback, so editing either side rechecks the match.
        password.addOnPropertyChangedCallback(passwordCallback);
        repeatPassword.addOnPropertyChangedCallback(passwordCallback);

        nameError.addOnPropertyChangedCallback(validityCallback);
        emailError.addOnPropertyChangedCallback(validityCallback);
        emailMismatch.addOnPropertyChangedCallback(validityCallback);
        passwordInvalid.addOnPropertyChangedCallback(validityCallback);
        passwordMismatch.addOnPropertyChangedCallback(validityCallback);

        // Unlike the password, the email is copied to the form on every change, so the form can
        // hold an address that has not been checked yet.
        email.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CreateUserViewModel2.this.registrationForm.setEmail(CreateUserViewModel2.this.email.getText());
            }
        });

        // Each name change starts a validateUser request, in addition to the one made when the
        // name field loses focus.
        name.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                validateForm();
            }
        });
    }

    private void validateForm() {
        // The name is written to the form first, so the server sees the current text. The whole
        // form is sent, but only the Address.Name message is used.
        registrationForm.setName(name.getText());

        accountService.validateUser(registrationForm)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new DelegatingSubscriber<ValidationResult>() {
                    @Override
                    public void onNext(ValidationResult result) {
                        handleValidation(result);
                    }

                    public void handleValidation(ValidationResult result) {
                        // Takes the first message whose field is Address.Name. Its text becomes
                        // the name error; when there is none, the error flag and its text are
                        // cleared.
                        java8.util.Optional optional = StreamSupport.stream(result.getMessages()).filter(
                                (java8.util.function.Predicate<ValidationMessage>) message -> message.getField().contentEquals("Address.Name")).findFirst();
                        if (optional.isPresent()) {
                            nameErrorMessage.set(((ValidationMessage) optional.get()).getText());
                            nameError.set(true);
                        } else {
                            nameErrorMessage.set("");
                            nameError.set(false);
                        }
                    }

                });
    }

    public void setListener(NextListener listener) {
        this.nextListener = listener;
    }

    /**
     * Does not check valid here; it only asks the listener for the address page.
     */
    public void onNextClick(View v) {
        nextListener.showAddressPage();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        ItemCreateUserCredentialsBinding binding = ItemCreateUserCredentialsBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    int getTitleResource() {
        return R.string.toolbar_create_user_credentials;
    }

}
