/*
 * Wraps an ObservableEmitter as an RxJava Consumer for error callbacks: accept casts its argument
 * to Throwable and passes it to onError, so other types throw ClassCastException.
 */
package dk.brarono.aarstiderne.data;

final class EmitterErrorAdapter implements io.reactivex.functions.Consumer {
    private final io.reactivex.ObservableEmitter emitter;

    private EmitterErrorAdapter(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.functions.Consumer create(final io.reactivex.ObservableEmitter emitter) {
        return new EmitterErrorAdapter(emitter);
    }

    @Override
    public void accept(Object object) {
        this.emitter.onError((Throwable)object);
    }
}
