/*
 * Supplies a CategoryList as a NewProductsSource by returning the service's getBoxes call
 * directly, so each subscription requests it from the server.
 */
package dk.brarono.aarstiderne.datalayer.repository;

import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.datalayer.data.repositories.NewProductsSource;
import dk.brarono.aarstiderne.shared.entities.CategoryList;

public final class CategoryRepositoryImpl implements NewProductsSource {

    @Override
    public io.reactivex.Observable <CategoryList> fetch() {
        return ApiClient.getService().getBoxes();
    }
}
