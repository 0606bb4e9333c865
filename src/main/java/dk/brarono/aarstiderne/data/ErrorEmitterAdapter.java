package dk.brarono.aarstiderne.data;

/**
 * Bridges an error callback to the emitter by passing the received Throwable to it.
 */
final class ErrorEmitterAdapter implements io.reactivex.c.g {
    private final io.reactivex.n emitter;

    private ErrorEmitterAdapter(io.reactivex.n emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.c.g create(final io.reactivex.n emitter) {
        return new ErrorEmitterAdapter(emitter);
    }

    @Override
    public void a(Object object) {
        // The cast throws ClassCastException if a non-Throwable arrives.
        this.emitter.a((Throwable)object);
    }
}
