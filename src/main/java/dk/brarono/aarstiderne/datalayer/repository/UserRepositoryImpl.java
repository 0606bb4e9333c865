/*
 * Serves the signed-in user's account: profile, password reset and change, sales and order lines,
 * subscriptions, related products and the signup campaign. Almost every method returns the shared
 * service call directly. getUserProfile and changePassword also update the credentials that
 * ApiClient's shared interceptor holds for later requests. changePassword runs its call
 * synchronously inside Observable.create so that it can act on the status before emitting.
 */
package dk.brarono.aarstiderne.datalayer.repository;

import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.datalayer.data.repositories.OrderRepository;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.Subscription;
import dk.brarono.aarstiderne.shared.entities.RecipeGroup;
import dk.brarono.aarstiderne.shared.entities.OrderLineGroup;
import dk.brarono.aarstiderne.shared.entities.VoucherContent;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public final class UserRepositoryImpl implements OrderRepository {

    /**
     * These are the keys of the form maps sent by sendNewPassword and changePassword.
     */
    private final String userNameKey = "userName";
    private final String oldPasswordKey = "oldPassword";
    private final String newPasswordKey = "newPassword";

    @Override
    public Observable <User> getUserProfile(String username, String password) {
        // The credentials are stored when this method is called, before the request runs on
        // subscription, and they are kept for all later requests until replaced, so a failed login
        // still leaves them set.
        ApiClient.setCredentials(username, password);
        return ApiClient.getService().getUser();
    }

    @Override
    public Observable <InfoBlock> sendNewPassword(String email) {
        Map<String, String> data = new HashMap<>();
        data.put(userNameKey, email);
        // Posts the email under "userName".
        return ApiClient.getService().sendNewPassword(data);
    }

    @Override
    public Observable <InfoBlock> changePassword(String oldPassword, String newPassword) {
        Map<String, String> data = new HashMap<>();
        data.put(oldPasswordKey, oldPassword);
        data.put(newPasswordKey, newPassword);

        // Each subscription sends the change again, and an exception thrown by execute reaches the
        // subscriber through onError.
        return Observable.create(emitter -> {
            Response<InfoBlock> response = ApiClient.getService().changePassword(data).execute();
            // ErrorInterceptor throws from execute for most error statuses, and the status decides
            // for the rest; a refused change keeps the old password.
            if (response.isSuccessful()) {
                // later requests authenticate with the new password
                ApiClient.setPassword(newPassword);
                emitter.onNext(response.body());
                emitter.onComplete();
            } else {
                emitter.onError(new NullPointerException("Could not change password"));
            }
        });
    }

    @Override
    public Observable <List <OrderLineGroup>> getSales() {
        return ApiClient.getService().getSales();
    }

    @Override
    public Observable <List <RecipeGroup>> getRelatedProducts(String productId) {
        return ApiClient.getService().getProductSuggestions(productId);
    }

    @Override
    public Observable deleteOrderLine(String orderLineId) {
        return ApiClient.getService().deleteOrderLine(orderLineId);
    }

    @Override
    public Observable unsubscribe(String subscriptionId) {
        return ApiClient.getService().unsubscribe(subscriptionId);
    }

    @Override
    public Observable <VoucherContent> getSignupCampaign() {
        return ApiClient.getService().getSignupCampaign();
    }

    /**
     * A Single emits exactly one list or an error.
     */
    @Override
    public Single <List <Subscription>> hasSubscriptions() {
        return ApiClient.getService().hasSubscriptions();
    }

}
