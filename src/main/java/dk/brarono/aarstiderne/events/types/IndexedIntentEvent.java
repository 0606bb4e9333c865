package dk.brarono.aarstiderne.events.types;

import android.content.Intent;

/**
 * Event of type 9 pairing an Intent with a request code; the optional animation defaults to 0.
 */
public final class IndexedIntentEvent extends Event {
    private final int requestCode;
    private final Intent intent;
    private int animation = 0;

    public IndexedIntentEvent(final int requestCode, final Intent intent) {
        super(9);
        this.requestCode = requestCode;
        this.intent = intent;
    }

    public IndexedIntentEvent(final int requestCode, final Intent intent, final int animation) {
        // Runs the two-argument constructor first, then replaces the default animation of 0.
        this(requestCode, intent);
        this.animation = animation;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getAnimation() {
        return animation;
    }
}
