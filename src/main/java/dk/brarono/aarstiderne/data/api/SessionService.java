/*
 * Contract for a user's session: login, password change and reset, orders and recipes,
 * subscriptions, removal of order lines and subscriptions, and the signup campaign voucher. Most
 * calls answer through RxJava Observables, while hasSubscriptions answers once through a Single.
 */
package dk.brarono.aarstiderne.data.api;

import android.content.Context;

import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.OrdersAndRecipes;
import dk.brarono.aarstiderne.shared.entities.RecipeSummary;
import dk.brarono.aarstiderne.shared.entities.Subscription;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.shared.entities.VoucherContent;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Login, registration and session state, plus the chosen campaign recipe and the event sink the
 * implementation reports to.
 */
public interface SessionService {

	Observable<User> login(String username, String password);

	Observable<OrdersAndRecipes> getOrdersAndRecipes();

	Observable<InfoBlock> changePassword(String oldPassword, String newPassword);

	void setSelectedRecipe(RecipeSummary recipeSummary);

	RecipeSummary getSelectedRecipe();

	void initialize(Context context);

	/**
	 * Yields the subscription list itself, not a boolean; the Single emits that one value or an
	 * error.
	 */
	Single<List<Subscription>> hasSubscriptions();

	Observable<InfoBlock> sendNewPassword(String email);

	User getCurrentSession();

	void setEventSink(io.reactivex.observers.DisposableObserver eventSink);

	/**
	 * Raw Observable with no declared element type, as unsubscribe also returns.
	 */
	Observable deleteOrderLine(String orderLineId);

	Observable unsubscribe(String subscriptionId);

	Observable<VoucherContent> getSignupCampaign();
}
