/*
 * Base event holding an int type that each subclass fixes through super.
 */
package dk.brarono.aarstiderne.events.types;

public class Event {
    private int type;

    public Event(final int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
