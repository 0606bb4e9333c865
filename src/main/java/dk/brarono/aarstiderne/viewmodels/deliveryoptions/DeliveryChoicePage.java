/*
 * Page where the user picks a delivery day and a delivery frequency for one cart item. The
 * constructor reads the item's order details, preselects the default frequency, and wraps each
 * delivery option in a DeliveryOptionItem that shares one listener. A click updates every row's
 * selection and stores the option in the inherited selection field. It re-runs the deviation panel
 * when pendingRefresh is set and then reports the option to the listener. Frequency changes go
 * straight to the repository through a property callback.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import androidx.core.view.ViewUtils;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.CartRepository;
import dk.brarono.aarstiderne.databinding.OrderDaySelectBinding;
import dk.brarono.aarstiderne.dialog.DeliveryFrequencyDialog;
import dk.brarono.aarstiderne.extensions.AndroidExtensionsKt;
import dk.brarono.aarstiderne.shared.entities.CartItem;
import dk.brarono.aarstiderne.shared.entities.DeliveryOption;
import dk.brarono.aarstiderne.shared.entities.NamedCount;
import dk.brarono.aarstiderne.shared.util.StringUtils;

import java8.util.function.Predicate;
import java8.util.stream.StreamSupport;

public final class DeliveryChoicePage extends ExpandableItemViewModel
{
    /**
     * Holds the details message text, or stays empty when the details carry no message.
     */
    public final ObservableField<String> selectedLabel;
    public final ObservableBoolean hasSelection = new ObservableBoolean(false);
    /**
     * Binds each DeliveryOptionItem to the item_delivery_option layout through the viewModel
     * variable.
     */
    public final me.tatarka.bindingcollectionadapter2.ItemBinding itemPicker = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.viewModel, R.layout.item_delivery_option);
    public final ObservableList<DeliveryOptionItem> options2 = new ObservableArrayList<>();
    public final ObservableField<NamedCount> selectedSlot = new ObservableField<>();
    public final ObservableBoolean hasMultiple = new ObservableBoolean();
    public final ObservableBoolean hasOptions = new ObservableBoolean();
    public String deliveryTitle;
    public String deliveryNote;
    private DeliveryOptionItem.OptionSelectedListener optionListener = new DeliveryOptionItem.OptionSelectedListener()
    {
        @Override
        public void onSelected(final View view, final DeliveryOption option)
        {
            // Every row is told the new option, so only the matching one ends up selected.
            for(DeliveryOptionItem item : options2)
                item.updateSelection(option);

            selection = option;
            // pendingRefresh is set by OrderViewModel's background click and cleared on resume, so
            // the deviation panel is re-checked here only after such a click.
            if(pendingRefresh)
            {
                refresh();
            }
            listener.onOptionChosen(option);
        }
    };
    /**
     * Number of the chosen frequency, passed to the dialog as the preselected entry.
     */
    private int slotId;
    private final CartRepository repository;
    private final CartItem basket;
    private final DeliveryChoiceListener listener;
    private OrderDaySelectBinding binding;

    DeliveryChoicePage(CartItem basket, DeliveryChoiceListener listener) {
        repository = RepositoryProvider.getInstance().getShopRepository();
        this.basket = basket;
        details = basket.getDetails();
        this.listener = listener;
        // An empty preparation time means no selection, and the product's image url then goes to
        // deliveryNote instead of deliveryTitle.
        hasSelection.set(!StringUtils.isEmpty(basket.getProduct().getPreparationTime()));

        if(hasSelection.get())deliveryTitle = basket.getProduct().getImageUrl();
        else deliveryNote = basket.getProduct().getImageUrl();

        slotId = details.getDefaultFrequency();
        // Registered before the default slot is set, so that first set already sends the default
        // frequency to the repository.
        registerCallback();
        // The default frequency must be among the delivery frequencies; otherwise get() throws
        // NoSuchElementException.
        selectedSlot.set(StreamSupport.stream(details.getDeliveryFrequencies())
                .filter((Predicate<NamedCount>) p1 -> p1.getNumber()==slotId)
                .findFirst().get());
        hasMultiple.set(details.getDeliveryFrequencies().size() > 1);

        options2.addAll(StreamSupport.stream(details.getDeliveryOptions())
                .map((java8.util.function.Function<DeliveryOption, DeliveryOptionItem>) (option) -> new DeliveryOptionItem(option, optionListener))
                .collect(java8.util.stream.Collectors.toList()));

        hasOptions.set(options2.size() > 0);
        if(basket.getDetails().getMessage()!=null) {
            this.selectedLabel = new ObservableField<>(basket.getDetails().getMessage().getText());
        } else this.selectedLabel = new ObservableField<>();
    }
    private void registerCallback() {
        selectedSlot.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                repository.updateOrderLine(selectedSlot.get(), false);
            }
        });
    }
    public void onPickSlot(View view) {
        new DeliveryFrequencyDialog(view.getContext(), details.getDeliveryFrequencies(), slotId, p1 -> {
            slotId = p1.getNumber();
            selectedSlot.set(p1);
            return kotlin.Unit.INSTANCE;
        }).show();
    }
    @Override
    public View createView(LayoutInflater inflater) {
        // The binding is created once and reused, so repeated calls return the same view.
        if (binding == null) {
            binding = OrderDaySelectBinding.inflate(inflater);
            binding.setViewModel(this);
            // Makes bindings that depend on hasSelection re-read it once the view model is
            // attached.
            hasSelection.notifyChange();
            binding.setProduct(basket.getProduct());
        }
        return binding.getRoot();
    }

    @Override String getTitle() {
        return MainApplication.getAppContext().getString(R.string.toolbar_order_product_choose_delivery);
    }

    @Override void showDetails() {
        // Adds 144dp of bottom padding to the scroll container while the details panel is open;
        // hideDetails sets it back to zero. Both need createView to have run, since binding is
        // dereferenced.
        ViewUtils.INSTANCE.setPaddingCompat(binding.scrollContainer,
                0, 0, 0, AndroidExtensionsKt.dpToPx(144));
    }

    @Override void hideDetails() {
        ViewUtils.INSTANCE.setPaddingCompat(binding.scrollContainer, 0, 0, 0, AndroidExtensionsKt.dpToPx(0));
    }

    @Override int getNavigationIcon() {
        return R.drawable.ic_close_black_24dp;
    }

    public interface DeliveryChoiceListener {
        void onOptionChosen(DeliveryOption option);
    }
}
