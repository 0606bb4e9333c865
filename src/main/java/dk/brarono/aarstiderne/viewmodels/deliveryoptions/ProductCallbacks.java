/*
 * Delivery-option listener that OrderViewModel passes on when built from a product.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

final class ProductCallbacks implements OrderDeliveryOptionsViewModel.DeliveryOptionListener
{
    private final OrderViewModel viewModel;

    ProductCallbacks(OrderViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
