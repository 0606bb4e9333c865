package dk.brarono.aarstiderne.datalayer.data.repositories;

import dk.brarono.aarstiderne.shared.entities.ItemSubscription;
import dk.brarono.aarstiderne.shared.entities.ItemUnit;
import dk.brarono.aarstiderne.shared.entities.OrderOption;
import dk.brarono.aarstiderne.shared.entities.PriceSummary;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.ProductInfo;
import dk.brarono.aarstiderne.shared.entities.ProductOrder;
import dk.brarono.aarstiderne.shared.entities.ShipmentItem;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Repository for handling sales.
 */
public interface SalesRepository {

    /**
     * Gets the product addon types.
     */
    Observable<List<ProductInfo>> getAddonTypes();

    /**
     * The argument is a meal-box option's item number, and the result is the list of addons
     * offered for it.
     */
    Observable<List<Product>> getAddons(String itemNo);

    /**
     * Sends all item units in one batch and returns a single combined OrderOption, not one per
     * item.
     */
    Observable<OrderOption> getCombinedOrderingOptions(List<ItemUnit> items);

    /**
     * Takes a full URL rather than an id, so callers pass on links the backend gave them.
     */
    Observable<OrderOption> getOrderingOptions(final String orderingOptionsUrl);

    /**
     * Pricing is computed from the shipment items given; an empty list is passed on as it is.
     */
    Observable<PriceSummary> calculatePrice(List<ShipmentItem> shipmentItems);


    /**
     * Create a group of sales.
     */
    Completable createMultipleSales(List<ItemSubscription> subscriptions);

    Observable<Product> getProduct(String s);

    /**
     * Reports success as a Boolean rather than returning the created sale.
     */
    Observable<Boolean> createSale(final ProductOrder productOrder);
}
