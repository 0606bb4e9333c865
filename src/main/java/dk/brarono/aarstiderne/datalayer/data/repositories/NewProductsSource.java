package dk.brarono.aarstiderne.datalayer.data.repositories;

import dk.brarono.aarstiderne.shared.entities.CategoryList;

import io.reactivex.Observable;

/**
 * Data source for new products.
 */
public interface NewProductsSource {
    /**
     * Each call returns a fresh fetch of the new-products category list; nothing here caches it.
     */
    Observable<CategoryList> fetch();
}
