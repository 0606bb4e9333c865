/*
 * Loads product categories from the boxes source through a memory cache and filters them by
 * category name. getProductList returns a fresh cached list on its own; otherwise it emits any
 * older cached list before the fetched one and stores the fetched one. getProductListByName maps
 * each of those emissions to the products of the matching categories.
 */
package dk.brarono.aarstiderne.data;

import dk.brarono.aarstiderne.data.api.ProductListService;
import dk.brarono.aarstiderne.datalayer.RepositoryFactory;
import dk.brarono.aarstiderne.datalayer.data.repositories.BoxesSource;
import dk.brarono.aarstiderne.shared.entities.CategoryList;
import dk.brarono.aarstiderne.shared.entities.ListProduct;
import dk.brarono.aarstiderne.shared.entities.ProductCategory;

import io.reactivex.Observable;

import java.util.List;

import java8.util.stream.StreamSupport;

final class ProductListRepository implements ProductListService {
    private final BoxesSource dataSource;
    private final MemoryCache<List<ProductCategory>> cache;

    ProductListRepository() {
        dataSource = RepositoryFactory.getInstance().createOrderRepository();
        cache = new MemoryCache<>();
    }

    @Override
    public Observable<List<ProductCategory>> getProductList() {
        final List<ProductCategory> categories = cache.getFresh("673/&)F8523q89v7/F5667q/&%($");
        if ( categories != null ) return Observable.just(categories);

        final Observable<List<ProductCategory>> observable = dataSource.fetch().map(CategoryList::getCategories).doOnNext(list -> cache.put("673/&)F8523q89v7/F5667q/&%($", list));
        final List<ProductCategory> cachedList = cache.get("673/&)F8523q89v7/F5667q/&%($");
        return cachedList != null ? observable.startWith(cachedList) : observable;
    }

    @Override
    public Observable<List<ListProduct>> getProductListByName(final String name) {
        return Observable.create(emitter -> {
            final Observable<List<ProductCategory>> observable = getProductList();
            observable.subscribe(categories -> {
                // The name match is exact and case-sensitive through contentEquals: categories
                // Fruit with [a, b] and Veg with [c], searched for "Fruit", give [a, b], and a
                // search with no match gives an empty list. Because getProductList can emit an
                // older cached list first, callers may receive two results.
                final List<ListProduct> groups = StreamSupport.stream(categories).filter(category -> category.getName().contentEquals(name)).flatMap(productCategory -> StreamSupport.stream(productCategory.getProducts())).collect(java8.util.stream.Collectors.toList());
                emitter.onNext(groups);
            }, EmitterErrorAdapterD.create(emitter), EmitterCompleteAdapterD.create(emitter));
        });
    }
}
