/*
 * Passes the cart item emitted by opening a details url to OrderViewModel.showBasket.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import dk.brarono.aarstiderne.shared.entities.CartItem;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;

class ProductLoadSubscriber extends BaseViewModel.StateObserver {
    final OrderViewModel orderViewModel;

    ProductLoadSubscriber(OrderViewModel orderViewModel) {
        // StateObserver is an inner class, so the view model is its outer instance.
        orderViewModel.super();
        this.orderViewModel = orderViewModel;
    }

    @Override
    public void onNext(Object o) {
        onLoaded((CartItem) o);
    }

    public void onLoaded(CartItem result) {
        orderViewModel.showBasket(result);
    }
}
