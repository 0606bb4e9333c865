/*
 * Supplies a CategoryList as an ExtraSource by returning the service's getNewItems call directly,
 * so each subscription fetches it from the server.
 */
package dk.brarono.aarstiderne.datalayer.repository;

import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.datalayer.data.repositories.ExtraSource;
import dk.brarono.aarstiderne.shared.entities.CategoryList;

import io.reactivex.Observable;

public final class WeekRepositoryImpl implements ExtraSource {

    @Override
    public Observable <CategoryList> fetch() {
        return ApiClient.getService().getNewItems();
    }
}
