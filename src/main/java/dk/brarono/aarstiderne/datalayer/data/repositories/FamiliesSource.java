/*
 * Declares a single fetch whose CategoryList result arrives through an RxJava Observable.
 */
package dk.brarono.aarstiderne.datalayer.data.repositories;

import dk.brarono.aarstiderne.shared.entities.CategoryList;

import io.reactivex.Observable;

/**
 * Data source for families.
 */
public interface FamiliesSource {
    Observable<CategoryList> fetch();
}
