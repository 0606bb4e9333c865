/*
 * Drives the login dialog as a two-mode state machine held in mode. Each field edit revalidates
 * that field and reports the result to the listener by input layout id, and onConfirmClick either
 * logs in or requests a new password depending on the mode. A successful login records the user
 * with the crash reporter, stores the e-mail in preferences, logs analytics and notifies the
 * listener. Every mode change goes through setMode, which tells the listener only when the mode
 * actually changes.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.PreferencesStore;
import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.databinding.DialogLoginBinding;
import dk.brarono.aarstiderne.extensions.CrashReporter;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;

/**
 * Login dialog that switches between login and a forgot-password step needing only the e-mail
 * address.
 */
public final class LoginViewModel extends BaseViewModel {

    /**
     * These values are what LoginListener.onModeChanged receives, so listeners compare against
     * these numbers.
     */
    private static final int MODE_LOGIN = 0;
    // In this mode only the e-mail field is required
    private static final int MODE_NEW_PASSWORD = 1;

    private final SessionService sessionService = RepositoryProvider.getInstance().getAuthRepository();
    final PreferencesStore preferences = RepositoryProvider.getInstance().getPreferencesStore();

    public final StringObservable emailInput = new StringObservable();
    public final StringObservable passwordInput = new StringObservable();
    /**
     * Set true whenever errorMessage changes to a non-empty text and false for an empty one, and
     * cleared again by onShowRegisterClick.
     */
    public ObservableBoolean isRegisterMode = new ObservableBoolean();
    public ObservableField<String> errorMessage = new ObservableField<>();

    LoginListener listener;
    private int mode = MODE_LOGIN;

    public LoginViewModel() {
        this.isRegisterMode.set(false);
        // The e-mail field is prefilled with the last saved address. The callbacks are attached
        // after this setText, so the prefill does not trigger validation.
        this.emailInput.setText(this.preferences.getUserEmail(MainApplication.getAppContext()));

        // Validation runs on every edit, but the listener hears about it only once setListener has
        // been called.
        this.emailInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                validateEmail();
            }
        });

        this.passwordInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                validatePassword();
            }
        });

        this.errorMessage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                isRegisterMode.set(!errorMessage.get().isEmpty());
                isRegisterMode.notifyChange();
            }
        });
    }

    /**
     * Setting the current mode again does nothing and sends no notification.
     */
    private void setMode(int newMode) {
        if (newMode != this.mode) {
            this.mode = newMode;
            if (listener != null) {
                listener.onModeChanged(this.mode);
            }
        }
    }

    public DialogLoginBinding inflate(final LayoutInflater inflater) {
        DialogLoginBinding binding = DialogLoginBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding;
    }

    public void setListener(final LoginListener listener) {
        this.listener = listener;
    }

    public interface LoginListener {
        void setFieldValid(int id, boolean valid);

        void onModeChanged(int newMode);

        void onLoginSuccess(User user);

        void onCloseRequested();

        void onRegisterRequested();

        void onForgotPasswordRequested();

        void onLoginError();

        void onNewPasswordError();
    }

    private void performLogin() {
        // Invalid input stops here without a request, and the listener has already been told which
        // fields failed.
        if (!validateInputs()) {
            return;
        }

        this.sessionService.login(emailInput.getText(), passwordInput.getText())
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new StateObserver<User>() {
                    @Override
                    public void onNext(final User user) {
                        handleLogin(user);
                    }

                    // Runs for each emitted User. Crash context, the saved e-mail and analytics
                    // are all handled before the listener check, so they happen even without a
                    // listener.
                    public void handleLogin(User user) {
                        CrashReporter.recordUserContext(user, emailInput.getText());
                        // The e-mail is stored both plainly and as the secure value.
                        preferences.saveUserEmail(MainApplication.getAppContext(), emailInput.getText());
                        preferences.saveAddress(MainApplication.getAppContext(), emailInput.getText());
                        AnalyticsEvents.logLogin(user.getId(), emailInput.getText());
                        if (listener != null) {
                            listener.onLoginSuccess(user);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The base error handling runs first, and then the state is forced back to
                        // STATE_NORMAL before the listener hears of the failure.
                        super.onError(error);
                        setState(ViewState.STATE_NORMAL);
                        if (listener != null) {
                            listener.onLoginError();
                        }
                    }
                });
    }

    private void requestNewPassword() {
        // Validation applies the forgot-password rule here, so an empty password passes while mode
        // is MODE_NEW_PASSWORD.
        if (!validateInputs()) {
            return;
        }

        // The request sends only the e-mail. On reply it returns to login mode and shows the
        // returned text.
        this.sessionService.sendNewPassword(this.emailInput.getText())
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new DelegatingSubscriber<InfoBlock>() {
                    // A DelegatingSubscriber is used here rather than StateObserver, so the
                    // downloading state is set by hand here and cleared in handleInfo or onError.
                    @Override
                    protected void onStart() {
                        setState(ViewState.STATE_DOWNLOADING);
                    }

                    @Override
                    public void onNext(final InfoBlock infoBlock) {
                        handleInfo(infoBlock);
                    }

                    public void handleInfo(final InfoBlock info) {
                        setState(ViewState.STATE_NORMAL);
                        setMode(MODE_LOGIN);
                        // Writing the reply text fires the errorMessage callback, which sets
                        // isRegisterMode from whether that text is non-empty.
                        errorMessage.set(info.getText());
                    }

                    @Override
                    public void onError(Throwable error) {
                        setState(ViewState.STATE_NORMAL);
                        if (listener != null) {
                            listener.onNewPasswordError();
                        }
                    }
                });
    }

    private boolean validateInputs() {
        // Both validators run before their results are combined, so each field's layout is updated
        // even when the e-mail is already invalid.
        boolean emailValid = validateEmail();
        boolean passwordValid = validatePassword();
        return (emailValid && passwordValid);
    }

    private boolean validateEmail() {
        // Only emptiness is checked, so any non-empty text counts as a valid e-mail.
        boolean valid = !this.emailInput.isEmpty();
        if (listener != null) {
            listener.setFieldValid(R.id.username_input_layout, valid);
        }
        return valid;
    }

    private boolean validatePassword() {
        // The password may be empty only in forgot-password mode.
        boolean valid = (this.mode == MODE_NEW_PASSWORD || !passwordInput.isEmpty());
        if (listener != null) {
            listener.setFieldValid(R.id.password_input_layout, valid);
        }
        return valid;
    }

    public void onCloseClick(final View view) {
        if (listener != null) {
            listener.onCloseRequested();
        }
    }

    /**
     * Switches to forgot-password mode and clears isRegisterMode; the fields are not revalidated
     * at this point.
     */
    public void onShowRegisterClick(final View view) {
        setMode(MODE_NEW_PASSWORD);
        isRegisterMode.set(false);
    }

    /**
     * Example: in MODE_LOGIN with the e-mail "a@b" and an empty password, validation fails and
     * nothing is sent. After onShowRegisterClick, the same input sends a new-password request.
     */
    public void onConfirmClick(final View view) {
        if (this.mode == MODE_LOGIN) {
            performLogin();
        } else if (mode == MODE_NEW_PASSWORD) {
            requestNewPassword();
        }
    }

    /**
     * In login mode the listener decides about registering. In forgot-password mode it switches
     * back and revalidates, because the password rule changes.
     */
    public void onToggleModeClick(final View view) {
        if (mode == MODE_LOGIN) {
            if (listener != null) {
                listener.onRegisterRequested();
            }
        } else if (mode == MODE_NEW_PASSWORD) {
            setMode(MODE_LOGIN);
            validateInputs();
        }
    }

    public void onForgotPasswordClick(final View view) {
        if (listener != null) {
            listener.onForgotPasswordRequested();
        }
    }
}
