/*
 * Supplies a CategoryList as a BoxesSource by returning the service's getExtras call directly, so
 * each subscription fetches it from the server.
 */
package dk.brarono.aarstiderne.datalayer.repository;

import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.datalayer.data.repositories.BoxesSource;
import dk.brarono.aarstiderne.shared.entities.CategoryList;

import io.reactivex.Observable;

public final class OrderRepositoryImpl implements BoxesSource {

    @Override
    public Observable <CategoryList> fetch() {
        return ApiClient.getService().getExtras();
    }
}
