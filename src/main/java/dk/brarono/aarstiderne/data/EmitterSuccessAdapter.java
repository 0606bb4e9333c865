package dk.brarono.aarstiderne.data;

import dk.brarono.aarstiderne.shared.entities.InfoBlock;

/**
 * Forwards a received InfoBlock to the emitter as its next value.
 */
final class EmitterSuccessAdapter implements io.reactivex.c.g {
    private final io.reactivex.n emitter;

    private EmitterSuccessAdapter(io.reactivex.n emitter) {
        this.emitter = emitter;
    }

    static io.reactivex.c.g create(final io.reactivex.n emitter) {
        return new EmitterSuccessAdapter(emitter);
    }

    @Override
    public void a(Object object) {
        // The cast fails for any value that is not an InfoBlock.
        this.emitter.a((InfoBlock)object);
    }
}
