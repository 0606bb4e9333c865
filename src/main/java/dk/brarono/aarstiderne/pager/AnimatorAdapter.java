package dk.brarono.aarstiderne.pager;

import android.animation.AnimatorListenerAdapter;

/**
 * A nothing implementation of Animator.AnimatorListener; subclasses override only the events they
 * need.
 */
public class AnimatorAdapter extends AnimatorListenerAdapter {
}
