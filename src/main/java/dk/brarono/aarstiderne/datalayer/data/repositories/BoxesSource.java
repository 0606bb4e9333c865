/*
 * Declares one operation that delivers a CategoryList as an RxJava Observable for subscribers.
 */
package dk.brarono.aarstiderne.datalayer.data.repositories;

import dk.brarono.aarstiderne.shared.entities.CategoryList;

import io.reactivex.Observable;

/**
 * Data source for boxes.
 */
public interface BoxesSource {
    Observable<CategoryList> fetch();
}
