package dk.brarono.aarstiderne.data;

/**
 * Bridges an error callback to the emitter by passing the received Throwable to it.
 */
final class ErrorEmitterAdapterB implements io.reactivex.c.g {
    private final io.reactivex.n emitter;

    private ErrorEmitterAdapterB(io.reactivex.n emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.c.g create(final io.reactivex.n emitter) {
        return new ErrorEmitterAdapterB(emitter);
    }

    @Override
    public void a(Object object) {
        this.emitter.a((Throwable)object);
    }
}
