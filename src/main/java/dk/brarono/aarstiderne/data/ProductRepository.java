/*
 * Serves product, availability, ingredient, recipe, banner, menu and image-upload calls from the
 * product-detail repository that RepositoryFactory supplies. Products, availability selections and
 * ingredient lists are checked against in-memory caches first: a fresh hit is returned at once
 * through Observable.just, and otherwise the network result is written to the cache by doOnNext as
 * it passes through. The other reads return the service Observable unchanged, and uploadImage
 * compresses a Bitmap to JPEG bytes before sending it.
 */
package dk.brarono.aarstiderne.data;

import android.graphics.Bitmap;

import dk.brarono.aarstiderne.data.api.ProductService;
import dk.brarono.aarstiderne.datalayer.RepositoryFactory;
import dk.brarono.aarstiderne.shared.entities.IngredientHolder;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.entities.Menu;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.entities.ProductInfo2;
import dk.brarono.aarstiderne.shared.entities.ProductSelection;
import dk.brarono.aarstiderne.shared.entities.Recipe2;
import dk.brarono.aarstiderne.shared.entities.Thumbnail;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.util.List;

final class ProductRepository implements ProductService {
    private dk.brarono.aarstiderne.datalayer.data.repositories.ProductRepository service;
    private MemoryCache<ProductSelection> orderCache;
    private MemoryCache<Product> productCache;
    private MemoryCache<IngredientHolder> itemCache;
    private MemoryCache<List<IngredientHolder>> itemListCache;

    ProductRepository() {
        orderCache = new MemoryCache<>();
        productCache = new MemoryCache<>();
        itemCache = new MemoryCache<>();
        itemListCache = new MemoryCache<>();
        service = RepositoryFactory.getInstance().createProductDetailRepository();
    }

    @Override
    public Observable<Product> getProduct(String productId, String unitCode) {
        // The cache key is productId alone, so a fresh entry is returned whatever unitCode is
        // passed.
        final Product product = productCache.getFresh(productId);
        if ( product != null ) return Observable.just(product);

        final Observable<Product> observable = service.getProductByUnit(productId, unitCode);
        // The entry is written only as each product is emitted to a subscriber.
        return observable.doOnNext(product1 -> productCache.put(productId, product1));
    }

    @Override
    public Observable<ProductSelection> getAvailability(String url, boolean forceReload) {
        final ProductSelection product = orderCache.getFresh(url);
        // A cached selection is returned unless a reload is requested.
        if ( !forceReload && product != null ) return Observable.just(product);

        // forceReload only skips the cache read, and the reloaded selection still replaces the
        // entry. The product is fetched first because its ingredients URL drives the second
        // request; zipWith then pairs the product with the first ingredient result into one
        // ProductSelection.
        return service.getProduct(url).flatMap(product2 -> {
            final Observable<Product> productObservable = Observable.just(product2);
            final Observable<IngredientHolder> ingredientsObservable = service.getIngredient(product2.getIngredientsUrl());

            return productObservable.zipWith(ingredientsObservable, ProductSelection::new);
        }).doOnNext(product1 -> orderCache.put(url, product1));
    }

    @Override
    public Observable<List<IngredientHolder>> getIngredients(String productId, String unitCode, String startDate, String endDate) {
        // For example, productId "12", unitCode "A", startDate "s" and endDate "e" give the key
        // "12|A|s|e".
        final String cacheKey = productId + "|" + unitCode + "|" + startDate + "|" + endDate;
        final List<IngredientHolder> ingredients = itemListCache.getFresh(cacheKey);
        // The cache is keyed by all four arguments, so each combination has its own entry.
        if ( ingredients != null ) return Observable.just(ingredients);

        final Observable<List<IngredientHolder>> observable = service.getIngredients(productId, unitCode, startDate, endDate);
        return observable.doOnNext(orderItems -> itemListCache.put(cacheKey, orderItems));
    }

    @Override
    public Observable<ProductInfo2> getProductDetails(String endPoint) {
        return service.getMealboxInfo(endPoint);
    }

    @Override
    public Observable<Recipe2> getRecipe(String endPoint) {
        return service.getRecipeDetail(endPoint);
    }

    @Override
    public Observable<List<Thumbnail>> getBanners(String endPoint) {
        final Observable<List<Thumbnail>> observable = service.getProductExtras(endPoint);
        return observable;
    }

    @Override
    public Observable<InfoBlock> uploadImage(final String endpoint, final Bitmap image) {
        return Observable.create(emitter -> {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Compresses to JPEG at quality 85 in memory; toByteArray copies the bytes, so the
            // stream can be reset and closed before the upload starts.
            image.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            final byte[] ascii = stream.toByteArray();
            stream.reset();
            stream.close();

            // Each upload result is forwarded as an InfoBlock, and errors and completion go to the
            // outer emitter. The compression runs again for each subscription because it sits
            // inside Observable.create.
            service.uploadRecipeImage(endpoint, ascii).subscribe(EmitterSuccessAdapter.create(emitter), EmitterErrorAdapter.create(emitter), EmitterCompleteAdapter.create(emitter));
        });
    }

    @Override
    public Observable<List<Menu>> getMealboxMenu(String productId, String unitCode, String startDate, String endDate) {
        return service.getMealboxMenu(productId, unitCode, startDate, endDate);
    }
}
