/*
 * View model for a message dialog with a title, subtitle and action label. inflate binds it to the
 * DialogMessageBinding layout, and the layout's click handlers forward action and dismiss taps to
 * an optional listener.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.databinding.DialogMessageBinding;

public final class ActionItemViewModel {

    public final String title;
    public final String subtitle;
    public final String actionLabel;

    private ActionItemListener listener;

    public ActionItemViewModel(final String title, final String subtitle, final String actionLabel) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
    }

    public void setListener(final ActionItemListener listener) {
        this.listener = listener;
    }

    public interface ActionItemListener {
        void onDismissRequested();

        void onActionRequested();
    }

    public DialogMessageBinding inflate(final LayoutInflater inflater) {
        DialogMessageBinding binding = DialogMessageBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding;
    }

    /**
     * A tap that comes before setListener, or while the listener is null, is silently ignored;
     * onDismissClick behaves the same way.
     */
    public void onActionClick(final View view) {
        if (listener != null) {
            listener.onActionRequested();
        }
    }

    public void onDismissClick(final View view) {
        if (listener != null) {
            listener.onDismissRequested();
        }
    }
}
