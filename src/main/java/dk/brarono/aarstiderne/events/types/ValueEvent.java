/*
 * Event of type 2 carrying an int value that is set once at construction.
 */
package dk.brarono.aarstiderne.events.types;

public final class ValueEvent extends Event {
    private final int value;

    public ValueEvent(final int value) {
        super(2);
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
