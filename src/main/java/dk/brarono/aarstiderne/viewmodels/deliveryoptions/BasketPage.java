/*
 * Page that sums up the cart's primary and secondary orders. From here the user can change the
 * primary order's delivery frequency, or long-press an order to remove it. setState copies the
 * cart into observable fields. Then it either posts the close event when neither order is active,
 * or calls the listener, which refreshes the footer. A frequency picked in the dialog goes to the
 * repository through a property callback. A removal rebuilds the page by running setState again on
 * the repository's cart.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.CartRepository;
import dk.brarono.aarstiderne.databinding.OrderBasketBinding;
import dk.brarono.aarstiderne.dialog.DeliveryFrequencyDialog;
import dk.brarono.aarstiderne.dialog.ProductDialog;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.shared.entities.Basket;
import dk.brarono.aarstiderne.shared.entities.NamedCount;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.util.StringUtils;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

public final class BasketPage extends ToolbarPage {
    public final ObservableBoolean canEdit = new ObservableBoolean();
    public final ObservableBoolean hasMultiple = new ObservableBoolean();
    public final ObservableField<NamedCount> selectedSlot = new ObservableField<>();
    public final ObservableField<NamedCount> slot = new ObservableField<>();
    public final ObservableBoolean hasBasket = new ObservableBoolean();
    public final ObservableBoolean hasExtra = new ObservableBoolean();
    public String nameText;
    public String deliveryText;
    public String dateText;
    public String productName;
    private BasketListener listener;
    private final CartRepository productRepository = RepositoryProvider.getInstance().getShopRepository();
    private Product basketProduct;
    private Product extraProduct;
    /**
     * Delivery frequencies of the primary delivery, offered by the frequency dialog.
     */
    private List<NamedCount> lines;
    /**
     * Number of the selected frequency, used to preselect it in the dialog.
     */
    private int count;

    BasketPage(Basket basket, BasketListener listener) {
        this.listener = listener;
        setState(basket);
    }

    private void setState(Basket basket) {
        // Primary-order fields are filled only while that order is active; otherwise they keep
        // earlier values, except basketProduct, which is cleared.
        if (basket.isPrimaryActive()) {
            selectedSlot.set(basket.getPrimaryOrder().getFrequency());
            basketProduct = basket.getPrimaryOrder().getProduct();
            lines = basket.getPrimaryDelivery().getDeliveryFrequencies();
            count = selectedSlot.get().getNumber();
            dateText = StringUtils.capitalize(
                    DateFormat.getDateInstance(
                            DateFormat.FULL, Locale.getDefault())
                            .format(basket.getPrimaryOrder().getShipment().getShipmentDate()));
            // A non-empty preparation time enables editing and routes the product's image url to
            // nameText; otherwise it goes to deliveryText.
            canEdit.set(!StringUtils.isEmpty(basket.getPrimaryOrder().getProduct().getPreparationTime()));
            if (canEdit.get()) {
                nameText = basket.getPrimaryOrder().getProduct().getImageUrl();
            } else {
                deliveryText = basket.getPrimaryOrder().getProduct().getImageUrl();
            }
            hasMultiple.set(lines.size() > 1);
        }
        else
        {
            basketProduct = null;
        }
        hasBasket.set(basketProduct!=null);
        hasExtra.set(basket.isSecondaryActive());
        if (hasExtra.get()) {
            extraProduct = basket.getSecondaryOrder().getProduct();
            productName = extraProduct.getImageUrl();
            slot.set(basket.getSecondaryOrder().getFrequency());
        } else {
            extraProduct = null;
        }
        // Registration comes after the slot assignment above, so on the first call setting the
        // initial slot does not reach updateOrderLine.
        registerCallback();
        if (!hasBasket.get() && !hasExtra.get()) {
            // nothing left in the basket: close the order screen
            EventBus.getInstance().post(new Event(11));
        } else {
            // The listener OrderViewModel passes here refreshes the footer price.
            listener.onDone();
        }
    }

    @Override
    String getTitle() {
        return MainApplication.getAppContext().getString(R.string.toolbar_basket_overview);
    }

    private void registerCallback() {
        selectedSlot.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change of the selected frequency is sent to the repository at once, with no
                // confirmation step.
                productRepository.updateOrderLine(selectedSlot.get(), false);
            }
        });
    }

    public View.OnLongClickListener onEditLongClick =
            view -> {
                // The dialog callback ignores the product it receives: it disables the primary
                // order on the repository's cart and rebuilds the page state from that cart.
                new ProductDialog(view.getContext(), basketProduct, product -> {
                    productRepository.getCart().disablePrimary();
                    setState(productRepository.getCart());
                }).show();
                return true;
            };

    public View.OnLongClickListener onExtraLongClick =
            view -> {
                // Same as the primary case, but marks the secondary order inactive.
                new ProductDialog(view.getContext(), extraProduct, product -> {
                    productRepository.getCart().setSecondaryActive(false);
                    setState(productRepository.getCart());
                }).show();
                return true;
            };

    @Override
    public View createView(LayoutInflater inflater) {
        OrderBasketBinding binding = OrderBasketBinding.inflate(inflater);
        binding.setViewModel(this);
        // basketProduct is null when only the secondary order is active; the other product is
        // bound only while the secondary order is active.
        binding.setProduct(basketProduct);
        if (hasExtra.get()) {
            binding.setOtherProduct(extraProduct);
        }
        return binding.getRoot();
    }

    public void onPickSlot(View view) {
        // Opens the frequency dialog at the current count; picking an entry stores its number and
        // sets selectedSlot, which triggers the repository update. The lambda returns Unit because
        // the dialog takes a Kotlin function.
        new DeliveryFrequencyDialog(view.getContext(), lines, count, p1 -> {
            count = p1.getNumber();
            selectedSlot.set(p1);
            return kotlin.Unit.INSTANCE;
        }).show();
    }

    @Override int getNavigationIcon() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    public interface BasketListener {
        void onDone();
    }
}
