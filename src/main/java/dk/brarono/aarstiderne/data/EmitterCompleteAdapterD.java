package dk.brarono.aarstiderne.data;

/**
 * Bridges a completion callback to the emitter by forwarding completion.
 */
final class EmitterCompleteAdapterD implements io.reactivex.c.a_2 {
    private final io.reactivex.n emitter;

    private EmitterCompleteAdapterD(io.reactivex.n emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.c.a_2 create(final io.reactivex.n emitter) {
        return new EmitterCompleteAdapterD(emitter);
    }

    @Override
    public void a() {
        this.emitter.a();
    }
}
