/*
 * Serves one flat list of products from every category the week repository returns, held in this
 * instance's own in-memory cache. When getFresh yields a list, that list is emitted alone and no
 * fetch starts; otherwise the fetch runs, and any list kept from an earlier fetch is emitted ahead
 * of it.
 */
package dk.brarono.aarstiderne.data;

import dk.brarono.aarstiderne.data.api.ListProductSource;
import dk.brarono.aarstiderne.datalayer.RepositoryFactory;
import dk.brarono.aarstiderne.datalayer.data.repositories.ExtraSource;
import dk.brarono.aarstiderne.shared.entities.CategoryList;
import dk.brarono.aarstiderne.shared.entities.ListProduct;
import dk.brarono.aarstiderne.shared.entities.ProductCategory;

import io.reactivex.Observable;

import java.util.List;

final class CachedListProductRepository implements ListProductSource {
	/**
	 * The only key used with this cache, so the cache holds at most one list.
	 */
	private static final String PRODUCTS_CACHE_KEY = "673/&)F8523q89v7/F5667q/&%($";

	private final ExtraSource listProductApi = RepositoryFactory.getInstance().createWeekRepository();

	private final MemoryCache<List<ListProduct>> cache = new MemoryCache<>();

	@Override
	public Observable<List<ListProduct>> getListProducts() {
		final List<ListProduct> cachedData = cache.getFresh(PRODUCTS_CACHE_KEY);
		if(cachedData != null) {
			return Observable.just(cachedData);
		}

		// Collects the products of every category into one list, which is what gets cached.
		final Observable<List<ListProduct>> networkObservable
				= listProductApi.fetch()
							.flatMapIterable(CategoryList::getCategories)
							.flatMapIterable(ProductCategory::getProducts)
							.toList()
							.toObservable()
							.doOnNext(list -> cache.put(PRODUCTS_CACHE_KEY, list));

		// Emit the previously saved data first while the fresh data loads
		final List<ListProduct> savedData = cache.get(PRODUCTS_CACHE_KEY);
		// With a saved list, subscribers get two emissions: the saved list first, then the fetched
		// one.
		return savedData != null ? networkObservable.startWith(savedData) : networkObservable;
	}
}
