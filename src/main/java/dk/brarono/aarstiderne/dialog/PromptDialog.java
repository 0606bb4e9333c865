/*
 * Text-entry dialog with a title and message, built on TextInputViewModel. Confirmed text goes to
 * an optional OnTextEnteredListener before the dialog closes. The view model's close request
 * always closes it, while its dismiss request respects the cancelable flag, which stays true
 * unless a caller changes it.
 */
package dk.brarono.aarstiderne.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import dk.brarono.aarstiderne.databinding.PromptDialogBinding;
import dk.brarono.aarstiderne.viewmodels.dialogs.TextInputViewModel;

public final class PromptDialog extends AnimatedDialog implements TextInputViewModel.TextInputListener {

    private TextInputViewModel viewModel;
    private PromptDialogBinding binding;
    /**
     * Optional and set through setOnTextEnteredListener; while it is null, confirmed text is
     * dropped.
     */
    private OnTextEnteredListener listener;

    public PromptDialog(Context context, String title, String message) {
        super(context);

        viewModel = new TextInputViewModel(title, message);
        binding = viewModel.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        setAnimatedViews(binding.container, binding.card);

        viewModel.setListener(this);
    }

    public void setOnTextEnteredListener(OnTextEnteredListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismissRequested() {
        if (isCancelable()) {
            dismiss();
        }
    }

    @Override
    public void onCloseRequested() {
        dismiss();
    }

    @Override
    public void onTextConfirmed(String text) {
        // The listener gets the text before dismiss starts the exit animation.
        if (listener != null) {
            listener.onTextEntered(text);
        }
        dismiss();
    }

    public interface OnTextEnteredListener {
        void onTextEntered(String text);
    }
}
