/*
 * Dialog with three input fields, driven by ConfirmFormViewModel, which handles submission and
 * calls back with either an InfoBlock or a dismiss request. The dialog closes in both cases, and
 * on success it forwards the InfoBlock to the optional listener.
 */
package dk.brarono.aarstiderne.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import dk.brarono.aarstiderne.databinding.DialogChangePasswordBinding;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.viewmodels.dialogs.ConfirmFormViewModel;

/**
 * Reuses the change-password layout and view model. The server's answer is handed to the listener.
 */
public final class ItemPickerDialog extends AnimatedDialog implements ConfirmFormViewModel.ConfirmFormListener {


    private final ConfirmFormViewModel viewModel;
    private final DialogChangePasswordBinding binding;
    /**
     * Optional and may stay null, in which case a result only closes the dialog.
     */
    private OnPasswordChangedListener listener;

    public ItemPickerDialog(Context context) {
        super(context);

        viewModel = new ConfirmFormViewModel();
        binding = viewModel.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        setAnimatedViews(binding.containerLayout, binding.cardView);

        viewModel.setListener(this);

        applyTypefaces();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    private void applyTypefaces() {
        // All three fields get the BOOK weight from the shared Typefaces instance. This runs once,
        // from the constructor, after binding exists.
        binding.oldPasswordLayout.setTypeface(Typefaces.getInstance().getTypeface(getContext(), Typefaces.FontWeight.BOOK));
        binding.newPasswordLayout.setTypeface(Typefaces.getInstance().getTypeface(getContext(), Typefaces.FontWeight.BOOK));
        binding.repeatPasswordLayout.setTypeface(Typefaces.getInstance().getTypeface(getContext(), Typefaces.FontWeight.BOOK));
    }

    @Override
    public void onInfoReceived(InfoBlock infoBlock) {
        // dismiss only starts the exit animation, so the listener is called while the dialog is
        // still on screen animating out.
        dismiss();
        if (listener != null) {
            listener.onPasswordChanged(infoBlock);
        }
    }

    @Override
    public void onDismissRequested() {
        // Closes unconditionally and does not check the cancelable flag.
        dismiss();
    }

    public interface OnPasswordChangedListener {
        void onPasswordChanged(InfoBlock info);
    }
}
