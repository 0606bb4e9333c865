/*
 * Hosts My page, which swaps its child between an order overview and the login page as the session
 * changes. loggedIn is the switch: every change destroys the current child, creates the matching
 * new one and posts a FlagEvent with the new state. onShow refreshes loggedIn from the session
 * repository and registers a subscriber as its event sink, so later pushes from the repository set
 * loggedIn again. Back navigation and the change-password and logout menu items are offered
 * through the PageViewModel hooks.
 */
package dk.brarono.aarstiderne.viewmodels.meals;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.databinding.MainMypageBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.events.types.FlagEvent;
import dk.brarono.aarstiderne.fonts.FontSpan;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;

public final class MyPageViewModel extends PageViewModel<MainMypageBinding> {

    private MainMypageBinding binding;
    public final ObservableBoolean loggedIn = new ObservableBoolean();
    public final ObservableField<PageViewModel> currentPage = new ObservableField<>();
    private final SessionService userRepository = RepositoryProvider.getInstance().getAuthRepository();

    public MyPageViewModel() {
        // Registered before the first set, so the callback builds the first child. A fresh child
        // view model is created on every change; none is reused.
        loggedIn.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (currentPage.get() != null) {
                    currentPage.get().destroy();
                }
                if (loggedIn.get()) {
                    currentPage.set(new OrderOverviewViewModel());
                } else {
                    currentPage.set(new LoginViewModel());
                }
                EventBus.getInstance().post(new FlagEvent(loggedIn.get()));
            }
        });
        this.loggedIn.set(userRepository.getCurrentSession() != null);
        // ObservableBoolean starts false and set notifies only on a real change, so without
        // notifyChange a logged-out start would leave currentPage null.
        loggedIn.notifyChange();
        // Called from the constructor, so the child is shown and the sink registered before the
        // pager shows this page.
        onShow();
    }

    private DelegatingSubscriber subscription;

    @Override
    public void onShow() {
        // Never null here, because the constructor's notifyChange always creates a child.
        currentPage.get().onShow();
        // A change posts a FlagEvent that may show this page again; that nested call must be over
        // before this one makes its subscriber.
        this.loggedIn.set(userRepository.getCurrentSession() != null);
        // The earlier subscriber is disposed before a new one is made, so old ones stop passing
        // updates on.
        unsubscribe();
        subscription = new DelegatingSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean entity) {
                applyLogin(entity);
            }
        };
        // The repository pushes login state to this subscriber, which forwards it to applyLogin.
        userRepository.setEventSink(subscription);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Destroying the child stops its own work too, such as the login page's video.
        currentPage.get().destroy();
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    void applyLogin(Boolean entity) {
        // Setting the value it already has does nothing; only a real change swaps the child page.
        loggedIn.set(entity);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        if (binding == null) {
            binding = MainMypageBinding.inflate(inflater);
            binding.setViewModel(this);
        }
        return binding.getRoot();
    }

    @Override
    public boolean canNavigateBack() {
        // Going back is allowed only while logged in; HomeViewModel shows the toolbar from this
        // value.
        return loggedIn.get();
    }

    @Override
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_mypage_change_password:
                EventBus.getInstance().post(new Event(10));
                return true;
            case R.id.menu_mypage_logout:
                // The logoff is only logged when a current session exists.
                User user = userRepository.getCurrentSession();
                // Reads the session id with the root view's context, so binding must exist before
                // this menu item is handled.
                String sessionId = RepositoryProvider.getInstance()
                        .getPreferencesStore()
                        .getSessionId(binding.getRoot().getContext());
                if (user != null) {
                    AnalyticsEvents.logLogoff(user.getId(), sessionId);
                }
                // Logout reinitializes the session repository; the item is consumed whether or not
                // a session existed.
                userRepository.initialize(MainApplication.getAppContext());
                return true;
        }
        return false;
    }

    @Override
    boolean prepareMenu(Context context, Menu menu) {
        // Neither item is null-checked, so the menu passed in must contain both ids.
        MenuItem changePassword = menu.findItem(R.id.menu_mypage_change_password);
        MenuItem logout = menu.findItem(R.id.menu_mypage_logout);

        // Both titles are rewrapped in the BOOK font weight every time the menu is prepared.
        changePassword.setTitle(
                FontSpan.createSpannable(context,
                        Typefaces.FontWeight.BOOK,
                        changePassword.getTitle().toString())
        );

        logout.setTitle(
                FontSpan.createSpannable(context,
                        Typefaces.FontWeight.BOOK,
                        logout.getTitle().toString())
        );
        // Turning both items back on undoes HomeViewModel's hiding of every item; returning true
        // reports that the menu was prepared.
        changePassword.setVisible(true);
        logout.setVisible(true);
        return true;
    }
}
