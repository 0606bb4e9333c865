/*
 * Drives the campaign product screen, where a person count, a delivery day and a delivery option
 * are picked before buying. The constructor reads the recipe stored in the session, and its first
 * configuration supplies the person choices. Property-change callbacks chain the selections.
 * Choosing a person count clears everything downstream and lists its days. Choosing a day loads
 * that product's cart item and builds option rows. Choosing an option updates the cart and the
 * price fields. inflate() must run before any callback that touches binding, and the purchase
 * result goes to PurchaseSubscriber.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.view.LayoutInflater;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import androidx.core.view.ViewUtils;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.CartRepository;
import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.databinding.CampaignProductDetailsBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.extensions.AndroidExtensionsKt;
import dk.brarono.aarstiderne.image.SpacingItemDecoration;
import dk.brarono.aarstiderne.shared.entities.CartItem;
import dk.brarono.aarstiderne.shared.entities.Configuration;
import dk.brarono.aarstiderne.shared.entities.DayPrice;
import dk.brarono.aarstiderne.shared.entities.DeliveryOption;
import dk.brarono.aarstiderne.shared.entities.NamedCount;
import dk.brarono.aarstiderne.shared.entities.OrderOption;
import dk.brarono.aarstiderne.shared.entities.PersonConfiguration;
import dk.brarono.aarstiderne.shared.entities.RecipeSummary;
import dk.brarono.aarstiderne.shared.entities.VoucherContent;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionItem;
import dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel;

import java.util.List;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;

public final class CampaignProductDeliveryViewModel extends BaseViewModel {

    /**
     * These two fields are package-visible because PurchaseSubscriber reads them when logging the
     * first purchase.
     */
    final SessionService sessionService = RepositoryProvider.getInstance().getAuthRepository();
    final CartRepository cartRepository = RepositoryProvider.getInstance().getShopRepository();

    /**
     * The cart item loaded for the selected day. It is set before any option row exists, because
     * the rows are built from it, so optionSelectedListener can read its details.
     */
    private CartItem cartItem;

    /**
     * Set to true by showLoading(), which also forces a change notification.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);

    public final ObservableList<PersonConfiguration> deliveryOptions = new ObservableArrayList<>();
    public final ObservableField<PersonConfiguration> selectedDeliveryOption = new ObservableField<>();

    public final ObservableList<DayPrice> deliveryOptionProducts = new ObservableArrayList<>();
    /**
     * The chosen day. Setting it to a non-null value starts a product load through
     * selectionCallback.
     */
    public final ObservableField<DayPrice> selectedProduct = new ObservableField<>();
    public final ObservableBoolean productsLoading = new ObservableBoolean(false);
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_campaign_product_delivery_option);

    public final ObservableList<DeliveryOptionItem> productItems = new ObservableArrayList<>();
    /**
     * The chosen option. optionSelectedListener sets it, and it is reset to null whenever the
     * person count changes.
     */
    public final ObservableField<DeliveryOption> selectedVariant = new ObservableField<>();

    /**
     * True only when filterQuery and filterText are both non-empty. filterCallback recomputes it
     * whenever either of them changes.
     */
    public final ObservableBoolean hasFilter = new ObservableBoolean(false);
    public final ObservableField<String> filterQuery = new ObservableField<>();
    public final ObservableField<String> filterText = new ObservableField<>();

    // Campaign data

    private final RecipeSummary recipeSummary;

    public String title;
    public String videoPreviewImageUrl;
    public String cookingTime;
    public String description;
    public String plateImageUrl;

    private CampaignProductDetailsBinding binding;
    /**
     * The dialog model receives hideQuantity as a callback, which hides the panel and removes the
     * scroll view's bottom padding.
     */
    public DeliveryDayViewModel deliveryDayViewModel = new DeliveryDayViewModel(this::hideQuantity);

    public SpacingItemDecoration spacingDecoration;

    /**
     * Shown only when the chosen option ships on a date other than its normal one. It is paired
     * with 144dp of bottom padding on the scroll view.
     */
    public ObservableBoolean quantityVisible = new ObservableBoolean(false);

    public CampaignProductDeliveryViewModel() {
        // Depends on a recipe already stored in the session, which
        // CampaignProductItemViewModel.onDetailsClick does before this screen opens.
        recipeSummary = sessionService.getSelectedRecipe();

        title = recipeSummary.getTitle();
        videoPreviewImageUrl = recipeSummary.getVideoPreviewImageUrl();
        cookingTime = recipeSummary.getCookingTime();
        description = recipeSummary.getDescription();
        plateImageUrl = recipeSummary.getPlateImageUrl();

        // Populate delivery options

        List<Configuration> configurations = recipeSummary.getConfigurations();
        // Only the first configuration's persons become choices. An empty configuration list makes
        // get(0) throw IndexOutOfBoundsException.
        List<PersonConfiguration> persons = configurations.get(0).getPersons();

        deliveryOptions.addAll(persons);

        // Bind product details

        sessionService.getSignupCampaign()
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new DelegatingSubscriber<VoucherContent>() {
                    @Override
                    public void onNext(VoucherContent voucher) {
                        // binding is assigned in inflate(), so this relies on inflate() having run
                        // before the response is delivered on the main thread.
                        binding.setProduct(voucher);
                    }
                });

        // Changing the person count clears all downstream state, and choosing a day starts a
        // product load.
        selectedDeliveryOption.addOnPropertyChangedCallback(clearSelectionCallback);
        selectedProduct.addOnPropertyChangedCallback(selectionCallback);

        spacingDecoration = new SpacingItemDecoration(MainApplication.getAppContext(), R.dimen.deliver_order_options_padding);

        // Both price fields share one callback, so hasFilter is recomputed when either of them
        // changes.
        filterQuery.addOnPropertyChangedCallback(filterCallback);
        filterText.addOnPropertyChangedCallback(filterCallback);
    }

    /**
     * Resets the day, the option and both of their lists whenever the person count changes. The
     * selectedProduct.set(null) here fires selectionCallback, which returns early on a null day.
     */
    private final Observable.OnPropertyChangedCallback clearSelectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            selectedProduct.set(null);
            deliveryOptionProducts.clear();
            selectedVariant.set(null);
            productItems.clear();
        }
    };

    private final Observable.OnPropertyChangedCallback selectionCallback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Clearing the day, as clearSelectionCallback does, must not start a load.
            if (selectedProduct.get() == null) {
                return;
            }
            // Clears the prices left by a previous option before the new product loads. Each
            // set(null) fires filterCallback, so hasFilter ends up false.
            clearFilters();
            cartRepository.openProduct(selectedProduct.get().getDetailsUrl())
                    .compose(SchedulerTransformers.ioToMainThread())
                    .subscribeWith(new DelegatingSubscriber<CartItem>() {
                        @Override
                        public void onNext(CartItem cartItem) {
                            handleCartItem(cartItem);
                        }

                        // Called when the subscription starts
                        @Override
                        protected void onStart() {
                            productsLoading.set(true);
                        }

                        public void handleCartItem(CartItem cartItem) {
                            // Stored so that optionSelectedListener can later read the deviation
                            // title and text from its details.
                            CampaignProductDeliveryViewModel.this.cartItem = cartItem;
                            // Replaces the option rows rather than appending to them, so
                            // re-selecting a day never duplicates them.
                            productItems.clear();
                            productItems.addAll(java8.util.stream.StreamSupport.stream(cartItem.getDetails().getDeliveryOptions())
                                    .map((java8.util.function.Function<DeliveryOption, DeliveryOptionItem>) option ->
                                            new DeliveryOptionItem(option, optionSelectedListener))
                                    .collect(Collectors.toList()));
                            // Looks for the delivery frequency whose number equals the default
                            // frequency. For example, with frequencies numbered 1, 2 and 4 and a
                            // default of 2, the second one goes to the cart. With no match, the
                            // first frequency is used, and an empty list makes that get(0) throw.
                            java8.util.Optional person = java8.util.stream.StreamSupport.stream(cartItem.getDetails().getDeliveryFrequencies())
                                    .filter((Predicate<NamedCount>) p -> p.getNumber() == cartItem.getDetails().getDefaultFrequency())
                                    .findFirst();
                            if (person.isPresent()) {
                                cartRepository.updateOrderLine((NamedCount) person.get(), false);
                            }
                            else {
                                cartRepository.updateOrderLine((NamedCount) cartItem.getDetails().getDeliveryFrequencies().get(0), false);
                            }

                            showLoading();
                        }

                        @Override
                        public void onComplete() {
                            // Cleared on both completion and error, so the products spinner stops
                            // however the request ends.
                            productsLoading.set(false);
                        }

                        @Override
                        public void onError(Throwable t) {
                            productsLoading.set(false);
                            // Hands the rest of the error handling to DelegatingSubscriber.
                            super.onError(t);
                        }
                    });
        }
    };

    private final Observable.OnPropertyChangedCallback filterCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            hasFilter.set(!StringUtils.isEmpty(filterText.get()) && !StringUtils.isEmpty(filterQuery.get()));
            if (hasFilter.get()) {
                showLoading();
            }
        }
    };

    public View.OnClickListener personClickListener = view -> {
        // The tapped view carries its PersonConfiguration as its tag. A tag of any other type
        // makes this cast throw ClassCastException.
        PersonConfiguration delivery = ((PersonConfiguration) view.getTag());
        // Setting the option first runs clearSelectionCallback, which empties
        // deliveryOptionProducts; the days are added afterwards so they survive that reset.
        selectedDeliveryOption.set(delivery);
        // This list is cleared here as well because re-tapping the same person count leaves the
        // field unchanged. In that case no callback fires, and without this line the days would be
        // added twice.
        deliveryOptionProducts.clear();
        deliveryOptionProducts.addAll(delivery.getDays());
        showLoading();
    };

    public final View.OnClickListener dayClickListener = view -> {
        DayPrice day = (DayPrice) view.getTag();
        // Setting the day fires selectionCallback, which loads that day's product. Re-tapping the
        // same day changes nothing and fires nothing.
        selectedProduct.set(day);
    };

    /**
     * Runs when an option row is chosen. Every row first updates its selection against the chosen
     * option. The quantity panel is shown only when the shipment date is shifted. Then the day's
     * prices go into the filter fields and the option is written to the cart.
     */
    private final DeliveryOptionItem.OptionSelectedListener optionSelectedListener = (v, option) -> {
        // Update the selection state of every option
        java8.util.stream.StreamSupport.stream(productItems).forEach(e -> {
            e.updateSelection(option);
        });

        // A shipment date that differs from the normal one marks a deviation. The dialog header
        // and template then come from the cart item's details, and the scroll view gets 144dp of
        // bottom padding to stay clear of the panel.
        if (!option.getShipmentDate().equals(option.getNormalShipmentDate())) {
            OrderOption orderOption = cartItem.getDetails();
            deliveryDayViewModel.getHeader().set(orderOption.getDeviationTitle());
            deliveryDayViewModel.setTemplate(orderOption.getDeviationText());
            deliveryDayViewModel.formatDay(option.getDayText());
            ViewUtils.INSTANCE.setPaddingCompat(binding.scrollView, 0, 0, 0, AndroidExtensionsKt.dpToPx(144));
            quantityVisible.set(true);
        }
        else {
            hideQuantity();
        }
        // selectedProduct must be non-null here; option rows exist only after a day's product has
        // loaded, and they are cleared together with the day. Setting both prices makes hasFilter
        // true once both are non-empty.
        filterQuery.set(selectedProduct.get().getNormalPrice());
        filterText.set(selectedProduct.get().getDiscountPrice());
        selectedVariant.set(option);
        cartRepository.updateProductLine(option, false);
    };

    public View inflate(LayoutInflater inflater) {
        // Must run before any code that uses binding: the voucher response, option selection and
        // hideQuantity all depend on it.
        binding = CampaignProductDetailsBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    private void hideQuantity() {
        quantityVisible.set(false);
        ViewUtils.INSTANCE.setPaddingCompat(binding.scrollView, 0, 0, 0, 0);
    }

    private void showLoading() {
        loading.set(true);
        // notifyChange() makes bindings react even when loading was already true.
        loading.notifyChange();
    }

    private void clearFilters() {
        // Each set fires filterCallback, and with both values null, hasFilter ends up false.
        filterQuery.set(null);
        filterText.set(null);
    }

    /**
     * Buys the product shown in the binding; the binding's product is only set once the config
     * response arrives, and until then a click does nothing. Without a current session, Event(3)
     * is posted instead.
     */
    public void onAddToCartClick(View view) {
        if (sessionService.getCurrentSession() == null) {
            EventBus.getInstance().post(new Event(3));
            return;
        }
        if (binding.getProduct() == null) {
            return;
        }
        cartRepository.purchase(binding.getProduct().getVoucher())
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new PurchaseSubscriber(this));
    }


}
