/*
 * Single value holder whose get and set share one lock. A write on one thread is therefore visible
 * to later reads on others.
 */
package dk.brarono.aarstiderne.shared.util;

public final class SyncValue<T> {

    private T value = null;

    public synchronized T getValue() {
        return value;
    }

    public synchronized void setValue(T value) {
        this.value = value;
    }
}
