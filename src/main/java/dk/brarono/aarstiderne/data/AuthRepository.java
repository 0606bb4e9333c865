/*
 * Keeps the logged-in user in memory and broadcasts login state as Boolean values, while passing
 * password, order and subscription calls straight to the user repository from RepositoryFactory.
 * login and initialize are the only methods here that change the cached user: login stores it when
 * the status is "Authenticated", and initialize clears it together with the stored preferences.
 * Sinks registered through setEventSink receive true or false from one shared subject after each
 * of those changes. getOrdersAndRecipes reads the cached user directly, so it depends on an
 * earlier successful login.
 */
package dk.brarono.aarstiderne.data;

import android.content.Context;

import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.datalayer.RepositoryFactory;
import dk.brarono.aarstiderne.datalayer.data.repositories.OrderRepository;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.OrdersAndRecipes;
import dk.brarono.aarstiderne.shared.entities.RecipeSummary;
import dk.brarono.aarstiderne.shared.entities.Subscription;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.shared.entities.VoucherContent;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.shared.util.SyncValue;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Implementation of SessionService.
 */
final class AuthRepository implements SessionService {
    private final OrderRepository service;
    private final SyncValue<User> userCache;
    /**
     * Receives true after a successful login and false after a failed one or after initialize;
     * each push first checks hasComplete, so no value is sent after the subject completes.
     */
    private final io.reactivex.subjects.PublishSubject<Boolean> loginStateSubject;
    private RecipeSummary selectedRecipe;

    AuthRepository() {
        this.service = RepositoryFactory.getInstance().createUserRepository();
        this.userCache = new SyncValue<>();
        this.loginStateSubject = io.reactivex.subjects.PublishSubject.create();
    }

    @Override
    public Observable<User> login(final String username, final String password) {
        // The profile request runs only when the returned Observable is subscribed, once per
        // subscription; errors and completion of that request reach the caller through
        // EmitterErrorAdapterC and EmitterCompleteAdapterC.
        return Observable.create(emitter -> {
            final Observable<User> observable = service.getUserProfile(username, password);
            observable.subscribe(user -> {
                // Only the exact, case-sensitive status "Authenticated" counts; the user is cached
                // before listeners and the caller hear of it, so getCurrentSession already returns
                // it inside their callbacks.
                if ( user.getStatus().contentEquals("Authenticated")) {
                    userCache.setValue(user);
                    if ( !loginStateSubject.hasComplete()) loginStateSubject.onNext(Boolean.TRUE);
                    emitter.onNext(user);
                } else {
                    if ( !loginStateSubject.hasComplete()) loginStateSubject.onNext(Boolean.FALSE);
                    userCache.setValue(null);
                    // A rejected login clears the cached user and ends with a NullPointerException
                    // whose message is "Wrong credentials", which callers receive through onError.
                    emitter.onError(new NullPointerException("Wrong credentials"));
                }
            }, EmitterErrorAdapterC.create(emitter), EmitterCompleteAdapterC.create(emitter));
        });
    }

    @Override
    public void initialize(final Context context) {
        userCache.setValue(null);
        RepositoryProvider.getInstance().getPreferencesStore().clearPreferences(context);
        if ( !loginStateSubject.hasComplete()) loginStateSubject.onNext(Boolean.FALSE);
    }

    @Override
    public User getCurrentSession() {
        return userCache.getValue();
    }

    @Override
    public Observable<InfoBlock> sendNewPassword(final String email) {
        return service.sendNewPassword(email);
    }

    @Override
    public Observable<InfoBlock> changePassword(final String oldPassword, final String newPassword) {
        return service.changePassword(oldPassword, newPassword);
    }

    @Override
    public void setEventSink(final io.reactivex.observers.DisposableObserver subscriber) {
        loginStateSubject.subscribeWith(subscriber);
        // Pushes the current state right after subscribing; because the subject broadcasts, sinks
        // registered earlier also receive this value again.
        loginStateSubject.onNext(getCurrentSession() != null);
    }

    @Override
    public Observable<OrdersAndRecipes> getOrdersAndRecipes() {
        final User user = userCache.getValue();
        // zip pairs the n-th sales result with the n-th related-products result to build each
        // OrdersAndRecipes.
        return Observable.zip(service.getSales(), service.getRelatedProducts(user.getMyRecipes()), OrdersAndRecipes::new);
    }

    @Override
    public Observable deleteOrderLine(final String orderLineId) {
        // Callers receive no items: the first item from the service completes the returned
        // Observable and is not passed on.
        return Observable.create(emitter -> service.deleteOrderLine(orderLineId).subscribeWith(new DelegatingSubscriber<Object>(emitter) {
            @Override
            public void onNext(final Object object) {
                emitter.onComplete();
            }
        }));
    }

    @Override
    public Observable unsubscribe(final String subscriptionId) {
        return Observable.create(emitter -> service.unsubscribe(subscriptionId).subscribeWith(new DelegatingSubscriber<Object>(emitter) {
            @Override
            public void onNext(final Object object) {
                emitter.onComplete();
            }
        }));
    }

    @Override
    public Single<List<Subscription>> hasSubscriptions() {
        return service.hasSubscriptions();
    }

    @Override
    public Observable<VoucherContent> getSignupCampaign() {
        return service.getSignupCampaign();
    }

    @Override
    public void setSelectedRecipe(final RecipeSummary recipeSummary) {
        selectedRecipe = recipeSummary;
    }

    @Override
    public RecipeSummary getSelectedRecipe() {
        return selectedRecipe;
    }
}
