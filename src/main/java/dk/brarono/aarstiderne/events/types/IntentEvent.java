package dk.brarono.aarstiderne.events.types;

import android.content.Intent;

/**
 * Event of type 8 wrapping an Intent, with an optional integer code that defaults to 0.
 */
public final class IntentEvent extends Event {
    private final Intent intent;
    private int code;

    public IntentEvent(final Intent intent) {
        super(8);
        this.code = 0;
        this.intent = intent;
    }

    public IntentEvent(final Intent intent, final int code) {
        // Delegates first so the type and intent are set, then overrides the default code.
        this(intent);
        this.code = code;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getCode() {
        return code;
    }

}
