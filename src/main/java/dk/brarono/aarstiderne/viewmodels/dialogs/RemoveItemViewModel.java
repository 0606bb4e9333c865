/*
 * Backs a confirm dialog for removing a product from an order. The message is built once from the
 * product name, and the remove and cancel taps go to an optional listener. The remove tap carries
 * the product, so the listener knows which item to drop.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.databinding.RemoveOrderItemDialogBinding;
import dk.brarono.aarstiderne.shared.entities.Product;

public final class RemoveItemViewModel {

    private final Product product;
    public String message;
    private RemoveItemListener listener;

    public RemoveItemViewModel(final Product product) {
        this.product = product;
        // The message is formatted when the model is created, so a later change to the product
        // name is not reflected.
        this.message = MainApplication.getAppContext().getString(R.string.dialog_remove_order_item_message, product.getName());
    }

    public void setListener(final RemoveItemListener listener) {
        this.listener = listener;
    }

    public RemoveOrderItemDialogBinding inflate(final LayoutInflater inflater) {
        RemoveOrderItemDialogBinding binding = RemoveOrderItemDialogBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding;
    }

    public void onRemoveClick(final View view) {
        if(this.listener != null) {
            this.listener.onRemoveConfirmed(product);
        }
    }

    public void onCancelClick(final View view) {
        if(this.listener != null) {
            this.listener.onCancelRequested();
        }
    }

    public interface RemoveItemListener {
        void onRemoveConfirmed(Product product);

        void onCancelRequested();
    }
}
