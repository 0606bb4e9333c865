/*
 * Base for the app's dialogs that fade a background view in and slide and grow a card into place
 * on show, then play the reverse before the window is removed on dismiss. A subclass sets its
 * content and then calls setAnimatedViews, which stores the two views and puts them in their
 * starting pose. show and dismiss both use those views, so that call must come before either. The
 * class also keeps its own copy of the cancelable flag, which subclasses read in their close
 * handlers.
 */
package dk.brarono.aarstiderne.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.pager.AnimatorAdapter;

public abstract class AnimatedDialog extends Dialog {

    private boolean cancelable = true;

    private ViewGroup contentView;
    private View animatedView;

    AnimatedDialog(Context context) {
        super(context,R.style.DialogTheme);

        // Pan the window instead of resizing it when the soft keyboard opens, so a focused input
        // field in the dialog stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    void setAnimatedViews(ViewGroup contentView, View animatedView) {
        this.contentView = contentView;
        this.animatedView = animatedView;

        hideBeforeAnimation();
    }

    /**
     * The starting pose is the opposite of show's targets: alpha goes 0 to 1, the card moves from
     * 100 px down to 0, and its scale goes from 0.9 to 1.
     */
    private void hideBeforeAnimation() {
        contentView.setAlpha(0f);
        animatedView.setTranslationY(100);
        animatedView.setScaleX(0.9f);
        animatedView.setScaleY(0.9f);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);

        // Kept so that subclasses can check isCancelable before their own close actions dismiss.
        this.cancelable = cancelable;
    }

    boolean isCancelable() {
        return this.cancelable;
    }

    @Override
    public void show() {
        super.show();


        contentView.animate()
                .setStartDelay(80)
                .setDuration(200)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .alpha(1)
                .start();

        // setListener(null) clears the end listener that dismiss attaches, because View.animate()
        // returns the same animator each time. Without it, showing again after a dismiss would
        // call super.dismiss when this enter animation ends.
        animatedView.animate()
                .setStartDelay(80)
                .setDuration(200)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .translationY(0)
                .scaleX(1f)
                .scaleY(1f)
                .setListener(null)
                .start();
    }

    @Override
    public void dismiss() {
        // The window stays up for the 140 ms exit animation, and super.dismiss runs only from the
        // card's end callback, so OnDismissListeners fire after it. The views are not reset, so a
        // later show starts from alpha 0, 120 px down and full scale.
        contentView.animate()
                .setDuration(140)
                .setInterpolator(new AccelerateInterpolator())
                .alpha(0)
                .start();

        animatedView.animate()
                .setDuration(140)
                .setInterpolator(new AccelerateInterpolator())
                .translationY(120)
                .setListener(new AnimatorAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AnimatedDialog.super.dismiss();
                    }
                })
                .start();
    }
}
