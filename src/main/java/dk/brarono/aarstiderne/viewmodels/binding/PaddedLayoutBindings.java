/*
 * Binding adapters that reveal a PaddedLinearLayout with animation. One grows or collapses the
 * layout's height between zero and 56 dp and then reports to an optional click handler. The other
 * slides a hidden layout in from the bottom.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.databinding.BindingAdapter;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.extensions.DisplayUtils;
import dk.brarono.aarstiderne.pager.AnimationStartAdapter;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExpandableItemViewModel;
import dk.brarono.aarstiderne.views.PaddedLinearLayout;

public final class PaddedLayoutBindings {

  @BindingAdapter(requireAll = false, value = {"shouldShowButton", "listener"})
  public static void setShouldShowButton(final PaddedLinearLayout layout,
      boolean shouldShowButton,
      final ExpandableItemViewModel.ClickHandler listener) {
    final int currentHeight = layout.getMeasuredHeight();
    // Animation runs only when the flag and the measured height disagree: showing from a height of
    // 0, or hiding from a height above 0. Rebinding once that state is reached does nothing, so a
    // running animation is not restarted.
    boolean animate = (shouldShowButton && currentHeight == 0) || (!shouldShowButton && currentHeight > 0);
    if (!animate) return;
    int from, to;
    if (shouldShowButton) {
      from = 0;
      to = DisplayUtils.dpToPx(layout.getContext(), 56);
    }
    else {
      from = currentHeight;
      to = 0;
    }
    final ValueAnimator animator = ValueAnimator.ofInt(from, to);
    animator.addUpdateListener(valueAnimator -> {
      final ViewGroup.LayoutParams params = layout.getLayoutParams();
      // Each frame writes the animated integer into the layout params' height and sets them again,
      // which requests a new layout.
      params.height = (Integer) valueAnimator.getAnimatedValue();
      layout.setLayoutParams(params);
    });
    animator.setDuration(100L);
    animator.setInterpolator(shouldShowButton ? new FastOutSlowInInterpolator() : new FastOutLinearInInterpolator());
    animator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(final Animator animation) {}

      @Override public void onAnimationEnd(final Animator animation) {
        // The handler may be absent because requireAll is false. When present, it runs at the end
        // of both the grow and the collapse.
        if (listener != null) listener.onClick(layout);
      }

      @Override public void onAnimationCancel(final Animator animation) {}

      @Override public void onAnimationRepeat(final Animator animation) {}
    });
    // Only the grow waits 500 ms before starting.
    if (shouldShowButton) animator.setStartDelay(500L);
    animator.start();
  }

  @BindingAdapter("animate")
  public static void setAnimate(PaddedLinearLayout layout, boolean animate) {
    // This runs only for a true flag on a GONE layout. The resource's timing is overridden to a
    // 500 ms delay and 500 ms length. The layout becomes visible when the animation starts, so it
    // stays hidden during the delay.
    if (!animate || layout.getVisibility() != View.GONE) return;
    Animation in = AnimationUtils.loadAnimation(layout.getContext(), R.anim.in_from_bottom);
    layout.setAnimation(in);
    in.setStartOffset(500L);
    in.setDuration(500L);
    in.setAnimationListener(new AnimationStartAdapter() {
      @Override public void onAnimationStart(final Animation animation) {
        layout.setVisibility(View.VISIBLE);
      }
    });
    in.start();
  }
}
