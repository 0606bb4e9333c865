/*
 * Handles sales-side requests: addons and addon types, ordering options, product lookup by URL,
 * price calculation, and placing single or multiple sales. Most methods return the service call as
 * is. getProduct and createSale instead execute the call synchronously inside Observable.create,
 * so each subscription sends a new request and blocks the subscribing thread. getProduct parses
 * the raw body itself, and createSale reduces the outcome to a boolean.
 */
package dk.brarono.aarstiderne.datalayer.repository;

import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.datalayer.data.repositories.SalesRepository;
import dk.brarono.aarstiderne.datalayer.json.GsonProvider;
import dk.brarono.aarstiderne.shared.entities.ItemSubscription;
import dk.brarono.aarstiderne.shared.entities.ItemUnit;
import dk.brarono.aarstiderne.shared.entities.OrderOption;
import dk.brarono.aarstiderne.shared.entities.PriceSummary;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.ProductInfo;
import dk.brarono.aarstiderne.shared.entities.ProductOrder;
import dk.brarono.aarstiderne.shared.entities.ShipmentItem;
import dk.brarono.aarstiderne.shared.util.StringUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public final class ProductRepositoryImpl implements SalesRepository {

    @Override
    public Observable <List<Product>> getAddons(String itemNo) {
        return ApiClient.getService().getAddons(itemNo);
    }

    @Override
    public Observable <List<ProductInfo>> getAddonTypes() {
        return ApiClient.getService().getAddonTypes();
    }

    @Override
    public Observable <OrderOption> getOrderingOptions(String orderingOptionsUrl) {
        return ApiClient.getService().getOrderingOptionsByUrl(orderingOptionsUrl);
    }

    @Override
    public Observable <OrderOption> getCombinedOrderingOptions(List <ItemUnit> unitList) {
        return ApiClient.getService().getCombinedOrderingOptions(unitList);
    }

    @Override
    public Observable <Product> getProduct(String url) {
        return Observable.create(emitter -> {
            // Reads the body as raw text and parses it with GsonProvider's Gson, as the Retrofit
            // converter does, so field mapping matches the other product calls. An exception from
            // execute, from reading or from parsing reaches the subscriber through onError.
            ResponseBody body = ApiClient.getService().getRawByUrl(url).execute().body();
            String rawJson = body.string();

            if (StringUtils.isEmpty(rawJson)) {
                emitter.onError(new NullPointerException("No addon product"));
            } else {
                Product addonProduct = GsonProvider.getGson().fromJson(rawJson, Product.class);
                emitter.onNext(addonProduct);
                emitter.onComplete();
            }
        });

    }

    @Override
    public Observable <Boolean> createSale(ProductOrder order) {
        // Any exception, including network failure and the error statuses that ErrorInterceptor
        // throws for, is turned into an emitted false, so this observable never errors.
        return Observable.create(emitter -> {
            try {
                // isSuccessful is true only for a 2xx status, and the response body is not read.
                emitter.onNext(ApiClient.getService().createSale(order).execute().isSuccessful());
            } catch (Exception e) {
                emitter.onNext(false);
            }
            emitter.onComplete();
        });
    }

    @Override
    public Observable <PriceSummary> calculatePrice(List <ShipmentItem> shipmentItems) {
        return ApiClient.getService().calculatePrice(shipmentItems);
    }

    /**
     * A Completable only signals completion or an error, so callers learn nothing beyond whether
     * the batch request succeeded.
     */
    @Override
    public Completable createMultipleSales(List <ItemSubscription> subscriptions) {
        return ApiClient.getService().createMultipleSales(subscriptions);
    }

}
