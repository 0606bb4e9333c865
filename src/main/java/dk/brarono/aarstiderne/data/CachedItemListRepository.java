/*
 * Builds one flat list in which each category from the new-products source is followed by its own
 * products, and keeps that list in a memory cache under a fixed key.
 */
package dk.brarono.aarstiderne.data;

import dk.brarono.aarstiderne.data.api.ObjectListSource;
import dk.brarono.aarstiderne.datalayer.RepositoryFactory;
import dk.brarono.aarstiderne.datalayer.data.repositories.NewProductsSource;
import dk.brarono.aarstiderne.shared.entities.CategoryList;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

final class CachedItemListRepository implements ObjectListSource {
    private final NewProductsSource dataSource;
    private final MemoryCache<List<Object>> cache;

    CachedItemListRepository() {
        cache = new MemoryCache<>();
        dataSource = RepositoryFactory.getInstance().createCategoryRepository();
    }

    @Override
    public Observable<List<Object>> getObjects() {
        final List<Object> items = cache.getFresh("673/&)F8523q89v7/F5667q/&%($");
        if ( items != null ) return Observable.just(items);

        // For category A with products p1 and p2 and category B with p3, the result is [A, p1, p2,
        // B, p3]; toList emits it only after the source completes, and doOnNext then caches it.
        final Observable<List<Object>> observable = dataSource.fetch().flatMapIterable(CategoryList::getCategories).flatMapIterable(category -> {
            final List<Object> list = new ArrayList<>();
            list.add(category);
            list.addAll(category.getProducts());
            return list;
        }).toList().toObservable().doOnNext(objects -> cache.put("673/&)F8523q89v7/F5667q/&%($", objects));
        final List<Object> cachedList = cache.get("673/&)F8523q89v7/F5667q/&%($");
        // If getFresh missed but get still has an entry, that entry is emitted first and the
        // fetched list follows.
        return cachedList != null ? observable.startWith(cachedList) : observable;
    }
}
