/*
 * Passes the cart item emitted after adding a product to OrderViewModel.showBasket.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import dk.brarono.aarstiderne.shared.entities.CartItem;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;

class BasketLoadSubscriber extends BaseViewModel.StateObserver{
    final OrderViewModel orderViewModel;

    BasketLoadSubscriber(OrderViewModel orderViewModel) {
        // StateObserver is an inner class, so its outer instance is given here.
        orderViewModel.super();
        this.orderViewModel = orderViewModel;
    }

    @Override
    public void onNext(Object o) {
        onLoaded((CartItem) o);
    }

    public void onLoaded(CartItem basket) {
        orderViewModel.showBasket(basket);
    }
}
