/*
 * Shows one add-on product during ordering and reports the user's answer. The page binds itself
 * and the item's product to the add-on layout, and the cancel and add clicks go to the listener.
 * OrderViewModel's listener turns delivery on or off and then shows the basket page.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.databinding.BaseOrderAddonBinding;
import dk.brarono.aarstiderne.shared.entities.CartItem;
import dk.brarono.aarstiderne.shared.entities.Product;

public final class AddonPage extends ToolbarPage {
    private final CartItem item;
    private BaseOrderAddonBinding binding;
    private final AddonListener listener;

    AddonPage(CartItem item, AddonListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override String getTitle() {
        return MainApplication.getAppContext().getString(R.string.toolbar_order_product_addon);
    }
    public void onCancelClick(View view)
    {
        listener.onCancel();
    }

    public void onAddClick(View view)
    {
        listener.onAdd(item.getProduct());
    }

    @Override
    public View createView(LayoutInflater inflater)
    {
        // The binding is rebuilt on each call, so the field holds only the most recent view.
        binding = BaseOrderAddonBinding.inflate(inflater);
        binding.setViewModel(this);
        binding.setProduct(item.getProduct());
        return binding.getRoot();
    }

    @Override int getNavigationIcon() {
        return R.drawable.ic_arrow_back_black_24dp;
    }


    public interface AddonListener
    {
        void onCancel();
        void onAdd(Product product);
    }
}
