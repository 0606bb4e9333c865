/*
 * Data-binding adapters and helpers that set typeface, text and text colour on TextViews. Two
 * paths change text behind a fade: replaceTextAnimated uses the view's own ViewPropertyAnimator,
 * while the animatedText adapter chains two ObjectAnimators in an AnimatorSet. Both set the new
 * text only while alpha is 0. The remaining adapters write text at once, built from a Component's
 * flags or a NamedCount's name.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.pager.AnimatorAdapter;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.shared.entities.Component;
import dk.brarono.aarstiderne.shared.entities.NamedCount;

public final class TextBindings {

  /**
   * Looks the typeface up in the shared Typefaces instance, using the view's context and the bound
   * weight, then applies it to the view.
   */
  @BindingAdapter("fontType") public static void setFontType(TextView view, Typefaces.FontWeight weight) {
    Typeface typeface = Typefaces.getInstance().getTypeface(view.getContext(), weight);
    view.setTypeface(typeface);
  }

  /**
   * Fades out over 50 ms, swaps the text only once the view is fully transparent, then fades back
   * in over 50 ms. The fade-in clears the listener from the view's shared animator, so it fires
   * only once.
   */
  public static void replaceTextAnimated(TextView view, SpannableString text) {
    view.animate()
        .alpha(0f)
        .setDuration(50)
        .setListener(new AnimatorAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            view.setText(text);
            view.animate()
                .alpha(1f)
                .setDuration(50)
                .setListener(null)
                .start();
          }
        })
        .start();
  }

  /**
   * Resolves the string resource with the view's context and swaps it in through
   * replaceTextAnimated, so the change takes about 100 ms in all.
   */
  public static void setTextFromResource(TextView view, int stringRes) {
    replaceTextAnimated(view, new SpannableString(view.getContext().getString(stringRes)));
  }

  /**
   * Shows "eco / allergen" when both flags are set. When neither is set the text is cleared.
   */
  @BindingAdapter("component") public static void setComponentLabel(TextView view,
    Component component) {
    Context context = view.getContext();
    // Both flags are tested first, because each single-flag branch below would also match that
    // case.
    if (component.isAllergen() && component.isEco()) {
      String text = context.getString(R.string.ingredient_details_eco)
          + " / "
          + context.getString(R.string.ingredient_details_allergener);
      view.setText(text);
    } else if (component.isEco()) {
      view.setText(context.getString(R.string.ingredient_details_eco));
    } else if (component.isAllergen()) {
      view.setText(context.getString(R.string.ingredient_details_allergener));
    } else {
      view.setText("");
    }
  }

 @BindingAdapter({"deliveryFrequency", "deliveryOptionsClickable"})
    public static void setDeliveryFrequency(TextView view,
    NamedCount delivery, boolean clickable) {
    // With no delivery the view keeps its current text and colour.
    if (delivery == null) return;
    view.setText(delivery.getName());
    // Only a clickable binding gets the red colour; otherwise whatever colour the view already has
    // is left as it is.
    if (clickable) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.red_text_color));
    }
  }

  @BindingAdapter("animatedText")
  public static void setAnimatedText(final TextView view, final String text) {
    // Each fade uses ObjectAnimator's default duration, and the fade-in starts from 0 explicitly
    // rather than from the view's current alpha.
    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
    fadeOut.addListener(new AnimatorAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        view.setText(text);
        super.onAnimationEnd(animation);
      }
    });
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(fadeOut, fadeIn);
    animatorSet.start();
  }
}
