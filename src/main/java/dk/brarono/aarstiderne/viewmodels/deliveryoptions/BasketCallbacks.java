/*
 * Delivery-option listener that OrderViewModel passes on when built from a details url.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

final class BasketCallbacks implements OrderDeliveryOptionsViewModel.DeliveryOptionListener
{
    private final OrderViewModel viewModel;

    BasketCallbacks(OrderViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
