package dk.brarono.aarstiderne.events.types;

import android.content.Intent;

/**
 * Event of type 8 wrapping an Intent, with an optional animation that defaults to 0.
 */
public final class IntentEvent extends Event {
    private final Intent intent;
    private int animation;

    public IntentEvent(final Intent intent) {
        super(8);
        this.animation = 0;
        this.intent = intent;
    }

    public IntentEvent(final Intent intent, final int animation) {
        // Delegates first so the type and intent are set, then overrides the default animation.
        this(intent);
        this.animation = animation;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getAnimation() {
        return animation;
    }

}
