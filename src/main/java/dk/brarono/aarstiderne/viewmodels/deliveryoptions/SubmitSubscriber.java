package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.fonts.Basket;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;

/**
 * Handles the result of purchasing the cart.
 */
class SubmitSubscriber extends BaseViewModel.StateObserver{
    final OrderViewModel orderViewModel;

    SubmitSubscriber(OrderViewModel orderViewModel) {
        orderViewModel.super();
        this.orderViewModel = orderViewModel;
    }

    @Override
    public void onNext(Object o) {
        onSubmitted((Boolean) o);
    }

    public void onSubmitted(Boolean result) {
        // Only a true result posts the event and records the order for the rating prompt. A false
        // result does nothing.
        if (result) {
            EventBus.getInstance().post(new Event(7));
            Basket.INSTANCE.markOrdered();
        }
    }
}
