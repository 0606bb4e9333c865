/*
 * Two-way binds an EditText to a StringObservable. One watcher per field is kept in the view's tag
 * under key Integer.MAX_VALUE, paired with the observable it writes to. Each edit is copied into
 * the observable. When the binding runs, the field is overwritten from the observable if their
 * texts differ.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.databinding.BindingAdapter;
import android.text.Editable;
import android.util.Pair;
import android.widget.EditText;

import dk.brarono.aarstiderne.pager.TextChangeListener;

public final class EditTextBindings {

  @BindingAdapter("binding")
  public static void bindText(EditText editText, final StringObservable observable) {
    if (observable == null) return;
    Pair<StringObservable, TextChangeListener> info =
        (Pair<StringObservable, TextChangeListener>) editText.getTag(Integer.MAX_VALUE);
    // A new watcher replaces the old one only when the observable instance changes, so rebinding
    // the same observable never stacks listeners.
    if (info == null || info.first != observable) {
      if (info != null) editText.removeTextChangedListener(info.second);
      final TextChangeListener textWatcher = new TextChangeListener() {
        int selectionStart;
        String previousText;

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          selectionStart = editText.getSelectionStart();
          previousText = editText.getText().toString();
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
          observable.setText(s.toString());
        }

        @Override public void afterTextChanged(Editable s) {
          // Limit the input to four lines
          editText.removeTextChangedListener(this);
          // The watcher detaches itself while rewriting the text so its own setText calls do not
          // re-enter it. If the text is over four lines after a deletion, the shorter text is
          // kept. If it is over four lines after an insertion, such as a character wrapping onto a
          // fifth line, the previous text is restored in both field and observable, with the
          // cursor at the end.
          if (editText.getLineCount() > 4 && observable.getText().length() < previousText.length()) {
            editText.setText(observable.getText());
            editText.setSelection(observable.getText().length());
          }
          else if (editText.getLineCount() > 4){
            editText.setText(previousText);
            observable.setText(previousText);
            editText.setSelection(previousText.length());
          }
          editText.addTextChangedListener(this);
        }
      };
      editText.setTag(Integer.MAX_VALUE, new Pair<>(observable, textWatcher));
      editText.addTextChangedListener(textWatcher);
    }
    String currentText = observable.getText();
    if (!editText.getText().toString().contentEquals(currentText)) {
      editText.setText(currentText);
      editText.requestFocus();
    }
  }
}
