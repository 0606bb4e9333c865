package dk.brarono.aarstiderne.pager;

import android.view.animation.Animation;

/**
 * A nothing implementation of Animation.AnimationListener, for listeners that need only the
 * start.
 */
public class AnimationStartAdapter implements Animation.AnimationListener {
    /**
     * All three are empty. Subclasses override onAnimationStart, and end and repeat stay no-ops.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
