/*
 * Single-choice dialog that shows a title and a list of strings with one of them pre-selected,
 * using SelectionDialogViewModel for the list. A pick goes to an optional listener and then the
 * dialog closes. A cancel request closes it only while it is cancelable.
 */
package dk.brarono.aarstiderne.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import dk.brarono.aarstiderne.databinding.ListPickerDialogBinding;
import dk.brarono.aarstiderne.viewmodels.dialogs.SelectionDialogViewModel;

import java.util.List;

public final class ListPickerDialog extends AnimatedDialog implements SelectionDialogViewModel.SelectionDialogListener {

    private final SelectionDialogViewModel viewModel;
    private final ListPickerDialogBinding binding;
    private OnOptionPickedListener listener;

    public ListPickerDialog(Context context, String title, List<String> options, String selected) {
        super(context);

        viewModel = new SelectionDialogViewModel(title, options, selected);
        binding = viewModel.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        setAnimatedViews(binding.container, binding.card);

        viewModel.setListener(this);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(String option) {
        // The listener is told before the exit animation starts. With no listener, a pick simply
        // closes the dialog.
        if (listener != null) {
            listener.onOptionPicked(option);
        }
        dismiss();
    }

    @Override
    public void onCancelRequested() {
        // The constructor never calls setCancelable, so the flag keeps its default of true unless
        // a caller changes it.
        if (isCancelable()) {
            dismiss();
        }
    }

    public interface OnOptionPickedListener {
        void onOptionPicked(String option);
    }
}
