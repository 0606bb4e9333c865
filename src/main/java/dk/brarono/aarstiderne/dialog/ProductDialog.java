/*
 * Dialog that asks, through RemoveItemViewModel, whether to remove a product. When removal is
 * confirmed, it hands the product to the listener given at construction; cancelling just closes
 * it.
 */
package dk.brarono.aarstiderne.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import dk.brarono.aarstiderne.databinding.RemoveOrderItemDialogBinding;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.dialogs.RemoveItemViewModel;

public final class ProductDialog extends AnimatedDialog implements RemoveItemViewModel.RemoveItemListener {

    private RemoveItemViewModel viewModel;
    private RemoveOrderItemDialogBinding binding;
    /**
     * Must be non-null, because onRemoveConfirmed calls it without a check.
     */
    private final OnProductSelectedListener listener;

    public ProductDialog(Context context, Product product, OnProductSelectedListener listener) {
        super(context);

        this.listener = listener;

        viewModel = new RemoveItemViewModel(product);
        binding = viewModel.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        setAnimatedViews(binding.container, binding.card);

        viewModel.setListener(this);
    }

    @Override
    public void onRemoveConfirmed(Product product) {
        // The listener is notified before the exit animation starts, with the product passed back
        // by the view model.
        listener.onProductSelected(product);
        dismiss();
    }

    @Override
    public void onCancelRequested() {
        // Closes regardless of the cancelable flag.
        dismiss();
    }

    public interface OnProductSelectedListener {
        void onProductSelected(Product product);
    }
}
