/*
 * Base observer that forwards onNext, onError and onComplete to an optional ObservableEmitter.
 * This lets one Observable's events feed another's emitter.
 */
package dk.brarono.aarstiderne.shared.subscribe;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableEmitter;

public abstract class DelegatingSubscriber<T> extends DisposableObserver<T> {

    private ObservableEmitter<T> delegate;

    /**
     * Leaves delegate null, so each event is silently dropped unless a subclass overrides the
     * callbacks.
     */
    protected DelegatingSubscriber() {
    }

    protected DelegatingSubscriber(ObservableEmitter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onNext(T data) {
        if (delegate != null) {
            delegate.onNext(data);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (delegate != null) {
            delegate.onError(throwable);
        }
    }

    @Override
    public void onComplete() {
        if (delegate != null) {
            delegate.onComplete();
        }
    }
}
