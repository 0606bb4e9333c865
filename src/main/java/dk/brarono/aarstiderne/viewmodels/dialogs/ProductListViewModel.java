/*
 * Backs a list dialog of NamedCount products. The layout receives the products, a position and one
 * shared click listener, which relays the tapped product to the ProductSelectionListener set
 * through setListener.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.view.LayoutInflater;

import dk.brarono.aarstiderne.databinding.DialogDeliveryFrequencyBinding;
import dk.brarono.aarstiderne.shared.entities.NamedCount;

import java.util.List;

public final class ProductListViewModel {

    public final List<NamedCount> products;
    public final int position;
    private ProductSelectionListener listener;

    /**
     * One listener object serves all rows and reads the listener field at tap time. setListener
     * can therefore be called after the rows are built, and any tap before that is ignored.
     */
    public ProductViewModel.ProductClickListener clickListener = new ProductViewModel.ProductClickListener() {
        @Override
        public void onProductClicked(final NamedCount product) {
            if (listener != null) {
                listener.onProductSelected(product);
            }
        }
    };

    public ProductListViewModel(final List<NamedCount> products, final int position) {
        this.products = products;
        this.position = position;
    }

    public void setListener(final ProductSelectionListener listener) {
        this.listener = listener;
    }

    public DialogDeliveryFrequencyBinding inflate(final LayoutInflater inflater) {
        DialogDeliveryFrequencyBinding binding = DialogDeliveryFrequencyBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding;
    }

    public interface ProductSelectionListener {
        void onProductSelected(NamedCount product);
    }
}
