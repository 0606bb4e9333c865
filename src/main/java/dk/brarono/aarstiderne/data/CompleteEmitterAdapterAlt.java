package dk.brarono.aarstiderne.data;

/**
 * Bridges a completion callback to the emitter by forwarding completion.
 */
final class CompleteEmitterAdapterAlt implements io.reactivex.c.a_2 {
    private final io.reactivex.n emitter;

    private CompleteEmitterAdapterAlt(io.reactivex.n emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.c.a_2 create(final io.reactivex.n emitter) {
        return new CompleteEmitterAdapterAlt(emitter);
    }

    @Override
    public void a() {
        this.emitter.a();
    }
}
