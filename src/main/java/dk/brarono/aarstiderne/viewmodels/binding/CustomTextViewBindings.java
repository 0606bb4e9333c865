/*
 * Binds textWithBigTags by passing the text to setTextWithBigSize with a fixed size of 23.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.databinding.BindingAdapter;

import dk.brarono.aarstiderne.views.CustomTextView;

public class CustomTextViewBindings {
  @BindingAdapter("textWithBigTags")
  public static void setTextWithBigTags(CustomTextView textView, String text) {
    textView.setTextWithBigSize(text, 23);
  }
}
