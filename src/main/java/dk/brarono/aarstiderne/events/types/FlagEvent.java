package dk.brarono.aarstiderne.events.types;

/**
 * Event whose type code alone encodes the flag state.
 */
public final class FlagEvent extends Event {
    private final boolean enabled;

    /**
     * The event type is 0 when the flag is enabled and -1 otherwise.
     */
    public FlagEvent(final boolean enabled) {
        super(enabled ? 0 : -1);
        this.enabled = enabled;
    }
}
