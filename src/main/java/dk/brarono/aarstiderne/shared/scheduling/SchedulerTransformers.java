package dk.brarono.aarstiderne.shared.scheduling;

import io.reactivex.r;

public final class SchedulerTransformers {

    public static <T> r<T,T> ioToMainThread() {
        // Subscribes upstream work on the io scheduler and delivers results on the Android main
        // thread.
        return observable -> observable.subscribeOn(io.reactivex.i.a_2.b()).observeOn(io.reactivex.a.b.a_2.a());
    }
}
