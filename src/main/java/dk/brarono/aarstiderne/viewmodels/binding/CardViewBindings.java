/*
 * Binding adapters that animate a CardView into and out of view and restyle it as enabled or
 * disabled. The showMessage adapter uses the view's own property animator in both directions. The
 * single-attribute isEnabled form forwards to applyEnabledState with elevation handling switched
 * on.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.animation.Animator;
import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.extensions.DisplayUtils;
import dk.brarono.aarstiderne.pager.AnimatorAdapter;

public final class CardViewBindings {

  @BindingAdapter("showMessage")
  public static void setShowMessage(final CardView view, boolean shouldAnimate) {
    if (shouldAnimate) {
      // The card starts 100 px above its resting place and at zero size. The animation below drops
      // it into place and grows it to full size after a 200 ms delay.
      view.setTranslationY(-100);
      view.setScaleX(0);
      view.setScaleY(0);
      // A view's property animator keeps its listener between runs, so the listener is cleared
      // here. Otherwise the hide branch's listener would set the card GONE when this show
      // animation ends.
      view.animate()
          .setStartDelay(200L)
          .setDuration(200L)
          .setInterpolator(new LinearOutSlowInInterpolator())
          .setListener(null)
          .translationY(0)
          .scaleX(1)
          .scaleY(1)
          .start();
      view.setVisibility(View.VISIBLE);
    }
    else {
      view.animate()
          .setStartDelay(100L)
          .setDuration(50L)
          .setInterpolator(new FastOutLinearInInterpolator())
          .scaleX(0)
          .scaleY(0)
          .setListener(new AnimatorAdapter() {
            @Override public void onAnimationEnd(final Animator animation) {
              view.setVisibility(View.GONE);
            }
          })
          .start();
    }
  }

  @BindingAdapter("isEnabled") public static void setEnabled(CardView cardView, boolean isEnabled) {
    CardViewBindings.applyEnabledState(cardView, isEnabled, true);
  }

  @BindingAdapter({ "isEnabled", "useElevation" })
  public static void applyEnabledState(CardView cardView,
      boolean isEnabled,
      boolean useElevation) {
    if (useElevation) {
      cardView.setCardElevation(
          isEnabled ? DisplayUtils.dpToPx(cardView.getContext(), 2) : 0);
    }
    // The card must contain a TextView with id title. Its colour is red when enabled and light
    // grey when disabled. Elevation becomes 2 dp or 0 only when useElevation is true.
    TextView textView = (TextView) cardView.findViewById(R.id.title);
    textView.setTextColor(ContextCompat.getColor(cardView.getContext(),
        isEnabled ? R.color.red_text_color : R.color.light_grey_text_color));
  }
}
