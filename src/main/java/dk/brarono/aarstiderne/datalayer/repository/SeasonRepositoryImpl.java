/*
 * Supplies a CategoryList as a FamiliesSource by returning the service's getFamilies call
 * directly, so each subscription fetches it from the server.
 */
package dk.brarono.aarstiderne.datalayer.repository;

import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.datalayer.data.repositories.FamiliesSource;
import dk.brarono.aarstiderne.shared.entities.CategoryList;

import io.reactivex.Observable;

public final class SeasonRepositoryImpl implements FamiliesSource {

    @Override
    public Observable <CategoryList> fetch() {
        return ApiClient.getService().getFamilies();
    }
}
