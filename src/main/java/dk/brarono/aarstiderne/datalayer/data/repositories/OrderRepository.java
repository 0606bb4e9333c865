/*
 * Declares the account and order operations a data layer provides: listing sales, sending or
 * changing passwords, loading the user profile, the signup campaign and related products, checking
 * subscriptions, and deleting order lines or subscriptions. Every result is asynchronous through
 * RxJava, and nothing here fixes which thread or source serves it.
 */
package dk.brarono.aarstiderne.datalayer.data.repositories;

import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.OrderLineGroup;
import dk.brarono.aarstiderne.shared.entities.RecipeGroup;
import dk.brarono.aarstiderne.shared.entities.Subscription;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.shared.entities.VoucherContent;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface OrderRepository {

    Observable<List<OrderLineGroup>> getSales();

    Observable<InfoBlock> sendNewPassword(String email);

    Observable<User> getUserProfile(final String username, final String password);

    Observable<VoucherContent> getSignupCampaign();

    Observable<List<RecipeGroup>> getRelatedProducts(String url);

    Observable<InfoBlock> changePassword(String oldPassword, String newPassword);

    /**
     * Unlike the other methods, this one returns a Single rather than an Observable.
     */
    Single<List<Subscription>> hasSubscriptions();

    Observable deleteOrderLine(String orderLineId);

    /**
     * Like deleteOrderLine, this returns a raw Observable with no element type, so callers get no
     * typed value from it.
     */
    Observable unsubscribe(String subscriptionId);
}
