/*
 * Source of grouped product categories, implemented by CachedProductRepository with its in-memory
 * cache.
 */
package dk.brarono.aarstiderne.data.api;

import dk.brarono.aarstiderne.shared.entities.ProductCategory;

import io.reactivex.Observable;

import java.util.List;

public interface ProductSummarySource {
	Observable<List<ProductCategory>> getProducts();
}
