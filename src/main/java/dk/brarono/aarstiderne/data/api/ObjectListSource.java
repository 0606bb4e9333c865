/*
 * Source of an untyped object list, delivered through an RxJava Observable.
 */
package dk.brarono.aarstiderne.data.api;

import io.reactivex.Observable;

import java.util.List;

public interface ObjectListSource {
	Observable<List<Object>> getObjects();
}
