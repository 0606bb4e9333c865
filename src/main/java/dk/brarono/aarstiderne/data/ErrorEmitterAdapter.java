/*
 * Wraps an ObservableEmitter as an RxJava Consumer for error callbacks; accept casts its argument
 * to Throwable and forwards it to the emitter's onError.
 */
package dk.brarono.aarstiderne.data;

final class ErrorEmitterAdapter implements io.reactivex.functions.Consumer {
    private final io.reactivex.ObservableEmitter emitter;

    private ErrorEmitterAdapter(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.functions.Consumer create(final io.reactivex.ObservableEmitter emitter) {
        return new ErrorEmitterAdapter(emitter);
    }

    @Override
    public void accept(Object object) {
        this.emitter.onError((Throwable)object);
    }
}
