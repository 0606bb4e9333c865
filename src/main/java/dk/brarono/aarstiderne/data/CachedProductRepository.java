/*
 * Caches product categories from the season repository the same way the list repository caches
 * products, but keeps each category grouped instead of flattening its products. A getFresh hit is
 * returned at once; otherwise the fetch is returned, preceded by any older saved list.
 */
package dk.brarono.aarstiderne.data;

import dk.brarono.aarstiderne.data.api.ProductSummarySource;
import dk.brarono.aarstiderne.datalayer.RepositoryFactory;
import dk.brarono.aarstiderne.datalayer.data.repositories.FamiliesSource;
import dk.brarono.aarstiderne.shared.entities.CategoryList;
import dk.brarono.aarstiderne.shared.entities.ProductCategory;

import java.util.List;

final class CachedProductRepository implements ProductSummarySource {

	private static final String PRODUCTS_CACHE_KEY = "673/&)F8523q89v7/F5667q/&%($";

	private final FamiliesSource productApi = RepositoryFactory.getInstance().createSeasonRepository();

	private final MemoryCache<List<ProductCategory>> cache = new MemoryCache<>();

	@Override
	public io.reactivex.Observable<List<ProductCategory>> getProducts() {
		final List<ProductCategory> cachedData = cache.getFresh(PRODUCTS_CACHE_KEY);
		if(cachedData != null) {
			return io.reactivex.Observable.just(cachedData);
		}

		// Each fetched CategoryList becomes its category list and is stored before it is passed
		// on, so the next getFresh or get call can return it.
		final io.reactivex.Observable<List<ProductCategory>> networkObservable
				= productApi.fetch()
							.map(CategoryList::getCategories)
							.doOnNext(list -> cache.put(PRODUCTS_CACHE_KEY, list));

		// Emit the previously saved data first while the fresh data loads
		final List<ProductCategory> savedData = cache.get(PRODUCTS_CACHE_KEY);
		return savedData != null ? networkObservable.startWith(savedData) : networkObservable;
	}
}
