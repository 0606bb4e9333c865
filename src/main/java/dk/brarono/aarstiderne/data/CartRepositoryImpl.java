/*
 * Holds one Basket that calls build up and then buy. openProduct and addProduct start a new basket
 * and fill its primary order and delivery, purchaseProduct fills the secondary ones, and the
 * update methods edit whichever order the active flag picks. purchase then sends one sale per
 * order line. The basket is null until one of the two starting calls runs, so every basket-reading
 * method needs one of them first.
 */
package dk.brarono.aarstiderne.data;

import dk.brarono.aarstiderne.data.api.CartRepository;
import dk.brarono.aarstiderne.datalayer.RepositoryFactory;
import dk.brarono.aarstiderne.datalayer.data.repositories.ProductRepository;
import dk.brarono.aarstiderne.datalayer.data.repositories.SalesRepository;
import dk.brarono.aarstiderne.shared.entities.Basket;
import dk.brarono.aarstiderne.shared.entities.CartItem;
import dk.brarono.aarstiderne.shared.entities.DeliveryOption;
import dk.brarono.aarstiderne.shared.entities.ItemSubscription;
import dk.brarono.aarstiderne.shared.entities.ItemUnit;
import dk.brarono.aarstiderne.shared.entities.NamedCount;
import dk.brarono.aarstiderne.shared.entities.OrderOption;
import dk.brarono.aarstiderne.shared.entities.OrderSpec;
import dk.brarono.aarstiderne.shared.entities.PriceSummary;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.ProductEntry;
import dk.brarono.aarstiderne.shared.entities.ProductInfo;
import dk.brarono.aarstiderne.shared.entities.ShipmentItem;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

final class CartRepositoryImpl implements CartRepository {
	private final SalesRepository cartApi = RepositoryFactory.getInstance().createProductRepository();

	private final ProductRepository lookupApi = RepositoryFactory.getInstance().createProductDetailRepository();

	/**
	 * Null until openProduct or addProduct runs; each of those replaces it with an empty Basket,
	 * dropping earlier orders.
	 */
	private Basket cart;

	@Override
	public Observable<List<ProductEntry>> getAddons(String itemNo) {

		return
				Observable
						.zip(cartApi.getAddons(itemNo), cartApi.getAddonTypes(), (responses, textResponse) -> {
							ArrayList<ProductEntry> list = new ArrayList<>();

							for(Product response : responses) {
								// Products without addon settings have no type to match and are
								// left out.
								if(response.getAddonSettings() == null) {
									continue;
								}

								for(ProductInfo info : textResponse) {
									// A product is added once per ProductInfo whose alias equals
									// its type, so two infos with the same alias add it twice, and
									// no match adds nothing.
									if(response.getAddonSettings().getType().equals(info.getAlias())) {
										list.add(new ProductEntry(response, info));
									}
								}
							}

							return list;
						})
		;
	}

	@Override
	public Observable<CartItem> openProduct(String detailsUrl) {
		cart = new Basket();

		return fetchProduct(detailsUrl, false);
	}

	@Override
	public Observable<CartItem> addProduct(Product product) {
		cart = new Basket();

		// No product lookup is needed here: the given Product's options url is used directly, and
		// each option sets the primary order before its CartItem is emitted.
		return cartApi.getOrderingOptions(product.getOrderingOptionsUrl())
					  .doOnNext(option -> {
						  final OrderSpec order = new OrderSpec();
						  order.setProduct(product);
						  order.setSalesUnit(option.getUnitOfMeasure());

						  cart.setPrimaryOrder(order);
						  cart.setPrimaryDelivery(option);
					  })
					  .map(next -> new CartItem(product, next));
	}

	public Observable<CartItem> fetchProduct(String detailsUrl, boolean primary) {
		return Observable
				.create(emitter -> {
					// Looks the product up by its details url, then loads its ordering options;
					// each option overwrites the basket's primary order and delivery and emits a
					// CartItem.
					Observable<Product> stream = lookupApi.getProduct(detailsUrl);

					stream
						 .subscribe(product -> {
							 final Observable<OrderOption> optionObservable
									 = cartApi.getOrderingOptions(product.getOrderingOptionsUrl());

							 optionObservable.subscribe(option -> {
								 final OrderSpec order = new OrderSpec();
								 order.setProduct(product);
								 order.setSalesUnit(option.getUnitOfMeasure());

								 cart.setPrimaryOrder(order);
								 cart.setPrimaryDelivery(option);

								 emitter.onNext(new CartItem(product, option));
							 }, emitter::onError, emitter::onComplete);
						 }, emitter::onError, emitter::onComplete);
				})
		;
	}

	@Override
	public Observable<OrderOption> getDeliveryOptions(List<ItemUnit> selectedSalesUnits) {
		return cartApi.getCombinedOrderingOptions(selectedSalesUnits);
	}

	@Override
	public Basket getCart() {
		return cart;
	}

	@Override
	public void setDeliveryEnabled(boolean enabled) {
		// Throws NullPointerException if no basket has been started.
		cart.setSecondaryActive(enabled);
	}

	@Override
	public void updateOrderLine(NamedCount value, boolean active) {
		// True edits the secondary order, which purchaseProduct sets; false edits the primary
		// order.
		if(active) {
			cart.getSecondaryOrder().setFrequency(value);
		} else {
			cart.getPrimaryOrder().setFrequency(value);
		}
	}

	@Override
	public void updateProductLine(DeliveryOption selectedProduct, boolean active) {
		if(active) {
			cart.getSecondaryOrder().setShipment(selectedProduct);
		} else {
			cart.getPrimaryOrder().setShipment(selectedProduct);
		}
	}

	@Override
	public Observable<CartItem> purchaseProduct(DeliveryOption selectedProduct) {
		return Observable
				.create(emitter ->
								cartApi.getProduct(selectedProduct.getAddonUrl())
									   .subscribeWith(new DelegatingSubscriber() {
										   @Override
										   public void onNext(Object next) {
											   handleProduct((Product) next);
										   }

										   public void handleProduct(Product product) {
											   final Observable<OrderOption> optionObservable
													   = cartApi.getOrderingOptions(product.getOrderingOptionsUrl());

											   optionObservable.subscribe(option -> {
												   final OrderSpec order = new OrderSpec();
												   order.setProduct(product);
												   order.setSalesUnit(option.getUnitOfMeasure());
												   // The default frequency is an index into the
												   // option's frequency list: a default of 1 picks the
												   // second entry.
												   order.setFrequency(option.getDeliveryFrequencies()
																			.get(option.getDefaultFrequency()));
												   order.setShipment(selectedProduct);

												   cart.setSecondaryOrder(order);
												   cart.setSecondaryDelivery(option);

												   emitter.onNext(new CartItem(product, option));
											   }, emitter::onError, emitter::onComplete);
										   }

										   @Override
										   public void onError(Throwable e) {
											   emitter.onError(e);
										   }
									   })
				);
	}

	@Override
	public Observable<Boolean> purchaseCart() {
		// Same as purchase with no voucher: each order line gets null.
		return purchase(null);
	}

	@Override
	public Observable<PriceSummary> calculatePrice(List<ShipmentItem> shipmentItems) {
		return cartApi.calculatePrice(shipmentItems);
	}

	@Override
	public Observable<Boolean> purchase(String couponCode) {
		return Observable
				.create(emitter -> {
					// Every order line gets the same coupon code before its sale is created.
					java8.util.stream.StreamSupport.stream(cart.getOrderLines()).forEach(orderLine -> {
						orderLine.setVoucher(couponCode);

						// A failed sale only reports an error if it arrives before onNext below
						// has run, and only the first failure is reported.
						cartApi.createSale(orderLine).subscribe(success -> {
							if (!success) {
								emitter.tryOnError(new Exception("a problem occured purchasing product"));
							}
						});

					});

					// createSale sends its sale on this thread, so true is emitted once every sale
					// is done, and only when none failed.
					emitter.onNext(true);
				});
	}

	@Override
	public io.reactivex.Completable createMultipleSales(List<ItemSubscription> itemSubscriptions) {
		// Passes the subscriptions to the sales repository unchanged, without touching the basket.
		return cartApi.createMultipleSales(itemSubscriptions);
	}
}
