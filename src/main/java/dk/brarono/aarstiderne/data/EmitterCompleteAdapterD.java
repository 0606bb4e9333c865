/*
 * Wraps an ObservableEmitter as an RxJava Action; ProductListRepository.getProductListByName uses
 * it so completion of getProductList also completes the filtered result.
 */
package dk.brarono.aarstiderne.data;

final class EmitterCompleteAdapterD implements io.reactivex.functions.Action {
    private final io.reactivex.ObservableEmitter emitter;

    private EmitterCompleteAdapterD(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.functions.Action create(final io.reactivex.ObservableEmitter emitter) {
        return new EmitterCompleteAdapterD(emitter);
    }

    @Override
    public void run() {
        this.emitter.onComplete();
    }
}
