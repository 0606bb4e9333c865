/*
 * Wraps an ObservableEmitter as an RxJava Consumer that casts each item to InfoBlock and emits it
 * through onNext; uploadImage uses it to forward upload results, and any other type throws
 * ClassCastException.
 */
package dk.brarono.aarstiderne.data;

import dk.brarono.aarstiderne.shared.entities.InfoBlock;

final class EmitterSuccessAdapter implements io.reactivex.functions.Consumer {
    private final io.reactivex.ObservableEmitter emitter;

    private EmitterSuccessAdapter(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.functions.Consumer create(final io.reactivex.ObservableEmitter emitter) {
        return new EmitterSuccessAdapter(emitter);
    }

    @Override
    public void accept(Object object) {
        this.emitter.onNext((InfoBlock)object);
    }
}
