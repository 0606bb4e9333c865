/*
 * Runs the user-creation flow as a stack of ErrorInfo pages that all share one RegistrationForm. A
 * start click loads BoxOptions through AccountService and pushes the credentials page. The
 * credentials, address and delivery pages call back into this class through their listener
 * interfaces to push the next page, while back navigation pops a page or, on the first page, posts
 * a bus event. Every push or pop updates currentPage, title and navigationDirection for binding.
 * Submitting sends the form to createUser and shows the first validation message; unless its
 * severity is Error, dismissing that dialog logs the new user in and reports success or a missing
 * key to the CreateUserListener.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.AccountService;
import dk.brarono.aarstiderne.databinding.CreateUserBinding;
import dk.brarono.aarstiderne.dialog.MessageDialog;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.extensions.CrashReporter;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.Notice;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.shared.entities.ValidationMessage;
import dk.brarono.aarstiderne.shared.entities.ValidationResult;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.views.PaddedToolbar;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CreateUserViewModel extends BaseViewModel implements
        AddressViewModel2.NavigationListener,
        CreateUserViewModel2.NextListener,
        DeliveryInfoViewModel.DeliveryListener {

    /**
     * After any push or pop this is the top of pages; it is null until the first page is pushed.
     */
    public final ObservableField<ErrorInfo> currentPage = new ObservableField<>();
    public final ObservableInt title = new ObservableInt(R.string.toolbar_create_user_credentials);
    /**
     * Set to -1 after a push and to 1 after a pop; it is 0 before any navigation.
     */
    public final ObservableInt navigationDirection = new ObservableInt();

    private final AccountService accountService = RepositoryProvider.getInstance().getSettingsRepository();

    /**
     * Stack with the current page at the head, since ArrayDeque push, pop and peek all work on the
     * head. The capacity of 3 is only a start, because terms and street-name pages push further
     * entries.
     */
    private final Deque<ErrorInfo> pages = new ArrayDeque<>(3);

    private CreateUserListener createUserListener;

    public PaddedToolbar.BackListener backListener = view -> onBackClicked();

    private final RegistrationForm registrationForm;
    /**
     * Null until loadBoxOptions gets its answer. Every page built in this class receives it, and
     * the first page is pushed only after it is set.
     */
    BoxOptions boxOptions;

    private Context context;

    public CreateUserViewModel(Context context) {
        // Kept for dialog creation and string lookup in showValidationDialog, until clearContext
        // drops it.
        this.context = context;

        registrationForm = new RegistrationForm();
    }

    public void loadBoxOptions() {
        // Each call fetches again and replaces boxOptions. The push in showCredentials happens
        // only while the stack is empty, so repeated start clicks do not stack credentials pages.
        accountService.getHelp()
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new StateObserver<BoxOptions>() {
                    @Override
                    public void onNext(BoxOptions options) {
                        handleBoxOptions(options);
                    }

                    public void handleBoxOptions(BoxOptions options) {
                        boxOptions = options;

                        showCredentials();
                    }

                });

    }

    public void setListener(CreateUserListener listener) {
        this.createUserListener = listener;
    }

    final void showCredentials() {
        // Only a call made while the stack is empty creates the credentials page; later calls do
        // nothing.
        if (pages.isEmpty()) {
            CreateUserViewModel2 createUserViewModel = new CreateUserViewModel2(boxOptions, registrationForm);
            createUserViewModel.setListener(this);

            pushPage(createUserViewModel);
        }
    }

    public View createView(LayoutInflater inflater) {
        CreateUserBinding binding = CreateUserBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    public void onBackClicked() {
        // With one page or none, back leaves the flow by posting an Event of type 11 on the bus;
        // with more pages it pops the top one.
        if (pages.size() <= 1) {
            EventBus.getInstance().post(new Event(11));
        } else {
            popPage();
        }
    }

    private void pushPage(ErrorInfo info) {
        pages.push(info);
        // Direction is set before currentPage, so observers told of the new page already see -1.
        navigationDirection.set(-1);
        currentPage.set(info);
        title.set(info.getTitleResource());
    }

    private void popPage() {
        // Needs at least two pages. onBackClicked, its only caller, ensures this; with one page,
        // peek would return null and getTitleResource would throw.
        pages.pop();
        ErrorInfo page = pages.peek();
        navigationDirection.set(1);
        currentPage.set(page);
        title.set(page.getTitleResource());
    }

    private void showValidationDialog(final ValidationResult result) {
        // Only a severity exactly equal to Error turns off login and swaps in the key-button text.
        // A result with any other severity, such as a warning, shows the login button and logs in
        // on dismiss. The first message is read, so the result must hold at least one.
        boolean showLogin = true;

        String buttonText = context.getString(R.string.create_user_login);
        if (result.getSeverity().contentEquals("Error")) {
            showLogin = false;
            buttonText = context.getString(R.string.create_user_dialog_key_button);
        }

        final ValidationMessage message = result.getMessages().get(0);

        MessageDialog dialog = new MessageDialog(context, message.getHeader(), message.getText(), buttonText);
        if (showLogin) {
            // Login uses the email and password that the credentials page stored in the form.
            dialog.setOnDismissListener(dialogInterface ->
                    RepositoryProvider.getInstance().getAuthRepository()
                            .login(registrationForm.getEmail(), registrationForm.getPassword())
                            .compose(SchedulerTransformers.ioToMainThread())
                            .subscribeWith(new DelegatingSubscriber<User>() {
                                @Override
                                public void onNext(User user) {
                                    handleUser(user);
                                }

                                public void handleUser(User user) {
                                    // Records the user context and logs the registration and login
                                    // events before choosing which listener callback to call.
                                    CrashReporter.recordUserContext(user, registrationForm.getEmail());
                                    AnalyticsEvents.logNewCustomerRegistered(user.getId(), registrationForm.getEmail());
                                    AnalyticsEvents.logLogin(user.getId(), registrationForm.getEmail());

                                    // Scans the user's notices for a header exactly equal to a
                                    // fixed text. The first match stops the loop and routes to
                                    // onKeyMissing instead of onSuccess; with no notices or no
                                    // match, onSuccess is called.
                                    AtomicBoolean keyMissing = new AtomicBoolean(false);
                                    if (user.getMessages() != null && !user.getMessages().isEmpty()) {
                                        for (Notice notice : user.getMessages()) {
                                            if (notice.getHeader().contentEquals("Vi mangler din n\u00f8gle")) {
                                                keyMissing.set(true);
                                            }
                                            if (keyMissing.get()) {
                                                break;
                                            }
                                        }
                                    }
                                    if (keyMissing.get()) {
                                        createUserListener.onKeyMissing();
                                    } else {
                                        createUserListener.onSuccess();
                                    }
                                }

                                // On login failure the same dialog is shown again, and dismissing
                                // it retries the login with the same credentials.
                                @Override
                                public void onError(Throwable e) {
                                    showValidationDialog(result);
                                }

                            }));
        }

        dialog.show();
    }

    @Override
    public void showAddressPage() {
        // Registers this object as the address page's navigation listener, so street-name pages
        // and the delivery step route back here.
        AddressViewModel2 addressViewModel = new AddressViewModel2(boxOptions,registrationForm);
        addressViewModel.setListener(this);

        pushPage(addressViewModel);
    }

    @Override
    public void onBack() {
        onBackClicked();
    }

    @Override
    public void showPage(ErrorInfo viewModel) {
        pushPage(viewModel);
    }

    @Override
    public void showDeliveryInfo() {
        DeliveryInfoViewModel deliveryInfoViewModel = new DeliveryInfoViewModel(boxOptions, registrationForm);
        deliveryInfoViewModel.setListener(this);

        pushPage(deliveryInfoViewModel);
    }

    @Override
    public void showTerms(String url) {
        pushPage(new TermsViewModel(url));
    }

    @Override
    public void submitRegistration() {
        accountService.createUser(registrationForm)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new DelegatingSubscriber<ValidationResult>() {
                    @Override
                    public void onNext(ValidationResult result) {
                        handleValidation(result);
                    }

                    @Override
                    protected void onStart() {
                        setState(ViewState.STATE_DOWNLOADING);
                    }

                    public void handleValidation(ValidationResult result) {
                        setState(ViewState.STATE_NORMAL);

                        showValidationDialog(result);

                    }

                });

    }

    public void onStartClick(View v) {
        loadBoxOptions();
    }

    public void clearContext() {
        // Drops the held Context, which showValidationDialog reads to build its dialog and button
        // text.
        context = null;
    }

    @Override
    protected void finalize() throws Throwable {
        context = null;
        super.finalize();
    }

    /**
     * Receives the outcome of the login after registration: onKeyMissing when the user carries the
     * matching notice, onSuccess otherwise.
     */
    public interface CreateUserListener {

        void onSuccess();

        void onKeyMissing();
    }

}
