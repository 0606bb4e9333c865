package dk.brarono.aarstiderne.events.types;

import android.content.Intent;

/**
 * Event of type 9 pairing an Intent with an index; the optional code defaults to 0.
 */
public final class IndexedIntentEvent extends Event {
    private final int index;
    private final Intent intent;
    private int code = 0;

    public IndexedIntentEvent(final int index, final Intent intent) {
        super(9);
        this.index = index;
        this.intent = intent;
    }

    public IndexedIntentEvent(final int index, final Intent intent, final int code) {
        // Runs the two-argument constructor first, then replaces the default code of 0.
        this(index, intent);
        this.code = code;
    }

    public int getIndex() {
        return index;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getCode() {
        return code;
    }
}
