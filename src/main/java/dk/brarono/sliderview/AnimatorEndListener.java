package dk.brarono.sliderview;

import android.animation.AnimatorListenerAdapter;

/**
 * A nothing implementation of Animator.AnimatorListener, for listeners that need only the end.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter
{
}
