package dk.brarono.aarstiderne.pager;

import android.text.Editable;
import android.text.TextWatcher;

/** A nothing implementation of TextWatcher; subclasses override only the events they need. */
public class TextChangeListener implements TextWatcher {
    /**
     * All three callbacks do nothing. A subclass may override only afterTextChanged, for example.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
