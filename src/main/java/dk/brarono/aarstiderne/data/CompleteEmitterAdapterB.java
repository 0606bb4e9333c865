/*
 * Wraps an ObservableEmitter as an RxJava Action; when used as an onComplete callback, run
 * forwards completion to the wrapped emitter.
 */
package dk.brarono.aarstiderne.data;

final class CompleteEmitterAdapterB implements io.reactivex.functions.Action {
    private final io.reactivex.ObservableEmitter emitter;

    private CompleteEmitterAdapterB(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.functions.Action create(final io.reactivex.ObservableEmitter emitter) {
        return new CompleteEmitterAdapterB(emitter);
    }

    @Override
    public void run() {
        this.emitter.onComplete();
    }
}
