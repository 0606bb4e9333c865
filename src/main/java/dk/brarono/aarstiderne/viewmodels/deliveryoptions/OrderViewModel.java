/*
 * Drives the order screen as a stack of ToolbarPage objects. onResume starts one of two flows: it
 * opens a details url or adds a product to the cart. The resulting cart item is shown as the
 * extras page or the delivery-day page. Choosing a delivery purchases the option and pushes the
 * add-on page. Accepting or cancelling the add-on turns delivery on or off, then pushes the basket
 * page and updates the footer. content, title, navigationIcon and backStackDirection follow the
 * top of the stack for the layout.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.CartRepository;
import dk.brarono.aarstiderne.databinding.ActivityOrderBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.fonts.FontSpan;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.shared.entities.Basket;
import dk.brarono.aarstiderne.shared.entities.CartItem;
import dk.brarono.aarstiderne.shared.entities.DeliveryOption;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.views.PaddedToolbar;

import java.util.ArrayDeque;
import java.util.Deque;

public final class OrderViewModel extends BaseViewModel implements OrderProductExtrasViewModel.SelectionListener {
    /**
     * Page currently shown; pushPage and popPage keep it equal to the head of backStack.
     */
    public final ObservableField<ToolbarPage> content = new ObservableField<>();
    /**
     * -1 after a push and 1 after a pop, giving the layout the direction of the last navigation.
     */
    public final ObservableInt backStackDirection = new ObservableInt();
    public final ObservableInt navigationIcon;
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<CharSequence> footer = new ObservableField<>();
    /**
     * Head is the visible page; onBack closes the screen when only one page remains.
     */
    private final Deque<ToolbarPage> backStack = new ArrayDeque<>(3);
    private final CartRepository repository;
    public final ObservableField<String> title = new ObservableField<>();
    public PaddedToolbar.BackListener onTitleClick = (view) -> onBack();
    public ExpandableItemViewModel.ClickHandler backgroundClick;
    private Product product;
    private String detailsUrl;
    private boolean isModal;
    private CartItem basket;
    /**
     * Basket page callback: refreshes the footer after each basket state change.
     */
    private BasketPage.BasketListener addonCallback = () -> updateFooter();
    /**
     * Delivery-day page callback: a chosen option is purchased right away, since add is false.
     */
    private DeliveryChoicePage.DeliveryChoiceListener pageCallback = q1 -> selectDelivery(q1, false);
    private OrderDeliveryOptionsViewModel.DeliveryOptionListener productCallbacks;

    public OrderViewModel(Product product, Boolean isModal) {
        repository = RepositoryProvider.getInstance().getShopRepository();
        navigationIcon = new ObservableInt(R.drawable.ic_close_black_24dp);
        productCallbacks = new ProductCallbacks(OrderViewModel.this);

        // A tap on the background re-checks the deviation panel of the top page if it is
        // expandable. It also marks the page pendingRefresh, so a later option click refreshes it
        // too.
        backgroundClick = (view) -> {
            ToolbarPage head = backStack.peek();
            if(head instanceof ExpandableItemViewModel)
            {
                ExpandableItemViewModel basket = (ExpandableItemViewModel)head;
                basket.pendingRefresh = true;
                basket.refresh();
            }
        };

        this.product = product;
        this.isModal = isModal;
    }

    public OrderViewModel(String detailsUrl) {
        repository = RepositoryProvider.getInstance().getShopRepository();
        navigationIcon = new ObservableInt(R.drawable.ic_close_black_24dp);
        productCallbacks = new BasketCallbacks(OrderViewModel.this);

        // Same background handling as the product constructor.
        backgroundClick = (view) -> {
            ToolbarPage head = backStack.peek();
            if(head instanceof ExpandableItemViewModel)
            {
                ExpandableItemViewModel basket = (ExpandableItemViewModel)head;
                basket.pendingRefresh = true;
                basket.refresh();
            }
        };

        this.detailsUrl = detailsUrl;
    }

    public void onResume() {
        // With neither a url nor a product there is nothing to load, so the error state is shown.
        if (StringUtils.isEmpty(detailsUrl) && product == null) {
            setState(ViewState.STATE_DOWNLOAD_ERROR);
            return;
        } else if (!backStack.isEmpty()) {
            return;
        }

        // detailsUrl takes precedence when both a details url and a product are set.
        if (detailsUrl != null) {
            loadProduct();
        } else if (product != null) {
            loadBasket();
        }
    }

    private void loadProduct() {
        repository
                .openProduct(detailsUrl)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new ProductLoadSubscriber(this));
    }

    private void loadBasket() {
        repository
                .addProduct(product)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new BasketLoadSubscriber(this));
    }


    void showBasket(CartItem basket) {
        // Stored for onSelectionConfirmed, which builds the delivery-options page from it.
        this.basket = basket;
        // isModal chooses between the extras page and the direct delivery-day page.
        pushPage(isModal ? new OrderProductExtrasViewModel(basket, isModal, this) : new DeliveryChoicePage(basket, pageCallback));
    }

    public View createView(LayoutInflater inflater) {
        ActivityOrderBinding order = ActivityOrderBinding.inflate(inflater);
        order.setViewModel(this);
        return order.getRoot();
    }

    public void onBack() {
        loading.set(false);
        // A stack of one or zero pages ends the flow instead of popping.
        if (backStack.size() <= 1) {
            // last page: close the order screen
            EventBus.getInstance().post(new Event(11));
        } else {
            popPage();
        }
    }

    private void showBasketPage() {
        // Expects the cart to have a primary order; the analytics flag is whether its frequency
        // number is above zero.
        Product product = repository.getCart().getPrimaryOrder().getProduct();
        AnalyticsEvents.logAddProductToBasket(product.getId(),
                product.getName(),
                product.getPrice(),
                repository.getCart().getPrimaryOrder().getFrequency().getNumber()>0);
        Basket basket = repository.getCart();
        BasketPage page = new BasketPage(basket, addonCallback);
        pushPage(page);
        updateFooter();
    }

    private void pushPage(ToolbarPage page) {
        backStack.push(page);
        backStackDirection.set(-1);
        // The page being covered gets onResume before the new page becomes content.
        if(content.get()!=null) content.get().onResume();
        content.set(page);
        navigationIcon.set(content.get().getNavigationIcon());
        title.set(page.getTitle());
    }

    private void popPage() {
        // Going back always turns delivery off on the repository before the previous page is
        // shown.
        repository.setDeliveryEnabled(false);
        backStack.pop();
        ToolbarPage page = backStack.peek();
        backStackDirection.set(1);
        // onResume runs on the page being removed, since content still refers to it here.
        content.get().onResume();
        content.set(page);
        navigationIcon.set(content.get().getNavigationIcon());
        title.set(page.getTitle());
    }



    private void selectDelivery(DeliveryOption option, boolean add) {
        // The line is updated before either branch. With add false the option is also purchased
        // and the add-on page follows; with add true the basket page is shown directly.
        repository.updateProductLine(option, add);
        if (!add) {
            repository
                    .purchaseProduct(option)
                    .compose(SchedulerTransformers.ioToMainThread())
                    .subscribeWith(
                            new DelegatingSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    showAddon((CartItem) o);
                                }

                                public void showAddon(CartItem basket) {
                                    AddonPage addonPage = new AddonPage(basket, addonListener);
                                    pushPage(addonPage);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    updateFooter();
                                }
                            });
        } else {
            showBasketPage();
        }
    }

    /**
     * Both answers end on the basket page; they differ only in whether delivery is enabled and
     * whether analytics logs the add-on.
     */
    private AddonPage.AddonListener addonListener = new AddonPage.AddonListener() {
        @Override
        public void onCancel() {
            repository.setDeliveryEnabled(false);
            showBasketPage();
        }

        @Override
        public void onAdd(Product product) {
            AnalyticsEvents.logAddAddonToBasket(product.getId(), product.getName(), product.getPrice());
            repository.setDeliveryEnabled(true);
            showBasketPage();
        }
    };

    @Override
    public void onSelectionConfirmed(OrderProductExtrasViewModel.OrderProductExtrasSelection selection) {
        // The delivery-options page gets the stored cart item, the extras selection and the
        // callbacks chosen by the constructor.
        pushPage(new OrderDeliveryOptionsViewModel(basket, selection, productCallbacks));
    }

    private void updateFooter() {
        Basket basket = repository.getCart();
        Context context = MainApplication.getAppContext();
        String sum = "";
        // With both orders active the secondary product's total price is used. A single active
        // order shows its own price, and with none the sum stays empty.
        if (basket.isPrimaryActive() && basket.isSecondaryActive()) {
            sum = basket.isSecondaryActive() ? basket.getSecondaryOrder().getProduct().getTotalPrice() : basket.getPrimaryOrder().getProduct().getPrice();
        } else if (basket.isPrimaryActive()) {
            sum = basket.getPrimaryOrder().getProduct().getPrice();
        } else if (basket.isSecondaryActive()) {
            sum = basket.getSecondaryOrder().getProduct().getPrice();
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(
                FontSpan.createSpannable(
                        context, Typefaces.FontWeight.BOOK, R.string.order_product_basket_button));
        text.append(" ");
        text.append(FontSpan.createSpannable(context, Typefaces.FontWeight.MEDIUM, sum));
        loading.set(true);
        footer.set(text);
    }

    public void onSubmitClick(View view) {
        // SubmitSubscriber handles the purchase result.
        repository.purchaseCart()
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new SubmitSubscriber(this));
    }
    public void onFooterClick(View view)
    {
        // Re-runs onResume, which loads only when no page is on the stack yet.
        onResume();
    }
}
