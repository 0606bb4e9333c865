/*
 * Observable string holder that reads as an empty string when unset and notifies observers only
 * when its value changes. It converts to a String wherever data binding expects one, with null
 * becoming empty.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.databinding.BaseObservable;
import android.databinding.BindingConversion;

public final class StringObservable extends BaseObservable {

  private String text;

  public String getText() {
    return text != null ? text : "";
  }

  public void setText(String text) {
    if (this.text == null || !this.text.equals(text)) {
      this.text = text;
      notifyChange();
    }
  }

  public boolean isEmpty() {
    return text == null || text.isEmpty();
  }

  @BindingConversion
  public static String toText(StringObservable text) {
    if (text == null) return "";
    return text.getText();
  }
}
