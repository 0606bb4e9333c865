/*
 * Binding adapters for a ScrollView. scrollToBottom scrolls to the end half a second after it is
 * set to true.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.databinding.BindingAdapter;
import android.widget.ScrollView;

public final class ScrollViewBindings {
  @BindingAdapter("currentScroll")
  public static void setCurrentScroll(ScrollView scrollView, int scroll) {
  }

  @BindingAdapter("scrollToBottom")
  public static void scrollToBottom(ScrollView scrollView, boolean scrollToBottom) {
    if (scrollToBottom) {
      // A false value does nothing and never scrolls back up.
      scrollView.postDelayed(() -> {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
      }, 500L);
    }
  }
}
