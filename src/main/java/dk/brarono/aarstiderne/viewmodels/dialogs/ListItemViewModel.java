/*
 * Holds one row of a selection list: its text and whether it is preselected. A tap passes the
 * row's value to the listener given at construction, so that listener must not be null.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.view.View;

public final class ListItemViewModel {

    public final String value;
    public final boolean isSelected;
    private ListItemListener listener;

    ListItemViewModel(final String value, boolean isSelected, final ListItemListener listener) {
        this.value = value;
        this.isSelected = isSelected;
        this.listener = listener;
    }

    public void onClick(final View view) {
        this.listener.onItemSelected(this.value);
    }

    public interface ListItemListener {
        void onItemSelected(String value);
    }
}
