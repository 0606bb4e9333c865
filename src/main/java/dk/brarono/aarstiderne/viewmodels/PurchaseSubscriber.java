/*
 * Handles the result of buying the campaign voucher. On success it logs a first-purchase analytics
 * event with the user id, the session id, the primary order's product and the selected day's
 * discount price. It then clears the selected recipe and posts Event(7). A false result does
 * nothing here.
 */
package dk.brarono.aarstiderne.viewmodels;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.User;

class PurchaseSubscriber extends BaseViewModel.StateObserver<Boolean> {

    final CampaignProductDeliveryViewModel viewModel;

    PurchaseSubscriber(CampaignProductDeliveryViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Boolean success) {
        if (success) {
            // A user is expected in the session here, since onAddToCartClick checks that before it
            // starts the purchase.
            User user = viewModel.sessionService.getCurrentSession();
            String store = RepositoryProvider.getInstance().getPreferencesStore().getSessionId(MainApplication.getAppContext());
            Product product = viewModel.cartRepository.getCart().getPrimaryOrder().getProduct();
            AnalyticsEvents.logNewCustomerFirstPurchase(user.getId(), store, product.getId(),
                    product.getName(), viewModel.selectedProduct.get().getDiscountPrice());
            // Cleared only after the analytics call, which still reads the selected day from the
            // view model.
            viewModel.sessionService.setSelectedRecipe(null);
            EventBus.getInstance().post(new Event(7));
        }

    }
}
