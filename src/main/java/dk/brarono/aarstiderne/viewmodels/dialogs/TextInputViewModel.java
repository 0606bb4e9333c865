/*
 * Backs a single-field prompt dialog whose field starts with the given text beside a label. The
 * dismiss, close and confirm taps go to an optional listener, and confirm hands over the field's
 * current text.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.databinding.PromptDialogBinding;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;

public final class TextInputViewModel {

    public final StringObservable text = new StringObservable();
    public final String label;
    /**
     * Public as well as settable through setListener; both routes reach the same field.
     */
    public TextInputListener listener;

    public TextInputViewModel(final String label, final String text) {
        this.label = label;
        this.text.setText(text);
    }

    public void setListener(final TextInputListener listener) {
        this.listener = listener;
    }

    public interface TextInputListener {
        void onDismissRequested();

        void onCloseRequested();

        void onTextConfirmed(String text);
    }

    public PromptDialogBinding inflate(final LayoutInflater inflater) {
        PromptDialogBinding binding = PromptDialogBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding;
    }

    public void onDismissClick(final View view) {
        if(this.listener != null) {
            this.listener.onDismissRequested();
        }
    }

    public void onCloseClick(final View view) {
        if(this.listener != null) {
            this.listener.onCloseRequested();
        }
    }

    /**
     * Reads the text at tap time, so any edits written to the field before the tap are included.
     */
    public void onConfirmClick(final View view) {
        if(this.listener != null) {
            this.listener.onTextConfirmed(text.getText());
        }
    }
}
