/*
 * Supplies a reusable RxJava transformer for running Observables off the main thread.
 */
package dk.brarono.aarstiderne.shared.scheduling;

import io.reactivex.ObservableTransformer;

public final class SchedulerTransformers {

    /**
     * Subscribes on the io scheduler and delivers results on the Android main thread. Apply it
     * with compose so callbacks can touch views.
     */
    public static <T> ObservableTransformer<T,T> ioToMainThread() {
        return observable -> observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
