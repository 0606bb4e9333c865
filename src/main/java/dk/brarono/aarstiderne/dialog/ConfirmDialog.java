/*
 * Confirmation dialog for a delivery window, built on CancelOrderViewModel. The view model reports
 * the user's choice through the listener methods, and the dialog records whether the cancel action
 * was taken so the caller can read it after the dialog closes.
 */
package dk.brarono.aarstiderne.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import dk.brarono.aarstiderne.databinding.DialogCancelOrderBinding;
import dk.brarono.aarstiderne.shared.entities.DeliveryWindow;
import dk.brarono.aarstiderne.viewmodels.dialogs.CancelOrderViewModel;

public final class ConfirmDialog extends AnimatedDialog implements CancelOrderViewModel.CancelOrderListener {

    private CancelOrderViewModel viewModel;
    private DialogCancelOrderBinding binding;

    /**
     * Stays false when the dialog is closed any other way, so isConfirmed tells a confirm apart
     * from backing out.
     */
    private boolean confirmed = false;

    public ConfirmDialog(Context context, DeliveryWindow deliveryWindow) {
        super(context);
        setCancelable(true);

        viewModel = new CancelOrderViewModel(deliveryWindow);
        binding = viewModel.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        setAnimatedViews(binding.errorState, binding.container);

        viewModel.setListener(this);
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public void onCancelled() {
        // Set before dismiss, so the value is already true when the exit animation ends and
        // dismiss listeners run.
        confirmed = true;
        dismiss();
    }

    @Override
    public void onDismissRequested() {
        // The constructor sets cancelable to true, so this closes the dialog unless a caller turns
        // that off.
        if (isCancelable()) {
            dismiss();
        }
    }
}
