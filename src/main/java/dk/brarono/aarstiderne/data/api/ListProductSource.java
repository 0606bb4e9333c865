/*
 * Source of the flat product list, implemented by CachedListProductRepository.
 */
package dk.brarono.aarstiderne.data.api;

import dk.brarono.aarstiderne.shared.entities.ListProduct;

import io.reactivex.Observable;

import java.util.List;

public interface ListProductSource {
	Observable<List<ListProduct>> getListProducts();
}
