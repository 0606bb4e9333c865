/*
 * Contract for the basket-driven purchase flow that CartRepositoryImpl fulfils: start a basket
 * with openProduct or addProduct, add a secondary order with purchaseProduct, adjust the orders,
 * then buy.
 */
package dk.brarono.aarstiderne.data.api;

import dk.brarono.aarstiderne.shared.entities.Basket;
import dk.brarono.aarstiderne.shared.entities.CartItem;
import dk.brarono.aarstiderne.shared.entities.DeliveryOption;
import dk.brarono.aarstiderne.shared.entities.ItemSubscription;
import dk.brarono.aarstiderne.shared.entities.ItemUnit;
import dk.brarono.aarstiderne.shared.entities.NamedCount;
import dk.brarono.aarstiderne.shared.entities.OrderOption;
import dk.brarono.aarstiderne.shared.entities.PriceSummary;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.ProductEntry;
import dk.brarono.aarstiderne.shared.entities.ShipmentItem;

import io.reactivex.Observable;

import java.util.List;

public interface CartRepository {

	Observable<CartItem> openProduct(String detailsUrl);

	Basket getCart();

	Observable<OrderOption> getDeliveryOptions(List<ItemUnit> selectedSalesUnits);

	Observable<CartItem> addProduct(Product product);

	Observable<CartItem> purchaseProduct(DeliveryOption selectedProduct);

	Observable<Boolean> purchaseCart();

	void setDeliveryEnabled(boolean enabled);

	/**
	 * The active flag picks the order to edit: in CartRepositoryImpl, true edits the secondary
	 * order and false edits the primary one.
	 */
	void updateOrderLine(NamedCount value, boolean active);

	void updateProductLine(DeliveryOption selectedProduct, boolean active);

	Observable<PriceSummary> calculatePrice(List<ShipmentItem> shipmentItems);

	/**
	 * Emits true once sales have been sent for every order line, each carrying couponCode;
	 * purchaseCart passes null.
	 */
	Observable<Boolean> purchase(String couponCode);

	io.reactivex.Completable createMultipleSales(List<ItemSubscription> itemSubscriptions);

	Observable<List<ProductEntry>> getAddons(String itemNo);
}
