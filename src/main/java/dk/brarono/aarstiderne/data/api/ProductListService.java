/*
 * Contract for fetching product categories, or a flat product list picked by a name, through
 * RxJava Observables.
 */
package dk.brarono.aarstiderne.data.api;

import dk.brarono.aarstiderne.shared.entities.ListProduct;
import dk.brarono.aarstiderne.shared.entities.ProductCategory;

import io.reactivex.Observable;

import java.util.List;

public interface ProductListService {
	Observable<List<ProductCategory>> getProductList();

	Observable<List<ListProduct>> getProductListByName(String name);
}
