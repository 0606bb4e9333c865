/*
 * Event of type 0 whose count is never set, so getCount returns 0.
 */
package dk.brarono.aarstiderne.events.types;

public final class CounterEvent extends Event {
    private int count;

    public int getCount() {
        return count;
    }

    protected CounterEvent() {
        super(0);
    }
}
