/*
 * Data-binding adapters that set click listeners and visibility on any View, some of them
 * animated. The slide adapter moves the view by its own height through translationY, and the fade
 * adapter animates alpha. Both switch to VISIBLE as the animation starts and to INVISIBLE once it
 * ends, so a hidden view keeps its layout space. The translation adapter reports back to a click
 * handler when the view settles at 0.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.databinding.BindingAdapter;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;

import dk.brarono.aarstiderne.pager.AnimatorAdapter;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExpandableItemViewModel;

public class ViewBindings {

  @BindingAdapter("onClickListener") public static void bindOnClickListener(View view,
      View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  @BindingAdapter("visible") public static void setVisible(View view,
      Boolean visible) {
    // Unlike the animated adapters, false maps to GONE, which removes the view from layout.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter(value = { "animatedVisibility", "fromBottom" }, requireAll = false)
  public static void animateVisibility(final View view, boolean show, boolean fromBottom) {
    if (show) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromBottom ? view.getHeight() : -view.getHeight(), 0);
      animator.setDuration(225);
      animator.setInterpolator(new LinearOutSlowInInterpolator());
      animator.setStartDelay(400);
      animator.addListener(new AnimatorAdapter() {
        @Override public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
          // Visibility flips only when the delayed slide begins, so the view stays hidden during
          // the 400 ms wait.
          view.setVisibility(View.VISIBLE);
        }
      });
      animator.start();
    } else {
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, fromBottom ? view.getHeight() : -view.getHeight());
      animator.setDuration(195);
      animator.setInterpolator(new FastOutLinearInInterpolator());
      animator.addListener(new AnimatorAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // INVISIBLE rather than GONE keeps the view's height, which the next show uses as its
          // starting offset.
          view.setVisibility(View.INVISIBLE);
        }
      });
      animator.start();
    }
  }

  /**
   * When translationY returns to 0, the end callback notifies listener. The listener may be absent
   * because of requireAll=false, in which case nothing is notified.
   */
  @BindingAdapter(value = { "animatedTranslationY", "animListener" }, requireAll = false)
  public static void animateTranslationY(final View view, final float translationY,
      final ExpandableItemViewModel.ClickHandler listener) {
    view.animate()
        .translationY(translationY)
        .setListener(new Animator.AnimatorListener() {
          @Override public void onAnimationStart(Animator animator) { }

          @Override public void onAnimationEnd(Animator animator) {
            if (translationY == 0 && listener != null) listener.onClick(view);
          }

          @Override public void onAnimationCancel(Animator animator) { }

          @Override public void onAnimationRepeat(Animator animator) { }
        })
        .start();
  }

  @BindingAdapter("visibleAnimateAlpha") public static void animateVisibleAlpha(final View view,
      boolean visible) {
    if (visible){
      view.animate()
          .alpha(1f)
          .setDuration(225)
          .withStartAction(()-> view.setVisibility(View.VISIBLE))
          .start();
    } else {
      view.animate()
          .alpha(0f)
          .setDuration(195)
          .withEndAction(()-> view.setVisibility(View.INVISIBLE))
          .start();
    }
  }
}
