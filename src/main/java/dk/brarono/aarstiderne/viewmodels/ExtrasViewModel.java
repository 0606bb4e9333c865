/*
 * Shows the extra products for one name. onStart() requests the product list for that name and
 * logs a product-list view for analytics. ExtrasSubscriber turns the result into rows and diffs
 * them into the adapter held here. Each onStart() issues a new request, and its subscriber
 * replaces the disposable the base class tracks.
 */
package dk.brarono.aarstiderne.viewmodels;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.ProductListService;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.image.SeparatorDecoration;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.views.PaddedToolbar;

public final class ExtrasViewModel extends BaseViewModel {

    private final ProductListService productListService = RepositoryProvider.getInstance().getMenuRepository();

    public final ItemBinding layout = ItemBinding.of(BR.viewModel, R.layout.item_extra_product);
    /**
     * Created once, so the DiffUtil updates from ExtrasSubscriber reach the same adapter across
     * loads. items keeps the current rows for the next diff.
     */
    public final BindingRecyclerViewAdapter<Object> adapter;
    public final SeparatorDecoration divider = new SeparatorDecoration(ListItemViewModel.class, R.dimen.divider_padding_left, R.drawable.recyclerview_divider);
    public final String chefName;

    public PaddedToolbar.BackListener backListener = view -> EventBus.getInstance().post(new Event(1));

    public ExtrasViewModel(String chefName) {
        this.chefName = chefName;
        adapter = new BindingRecyclerViewAdapter<>();
    }

    public void onStart() {
        loadExtras();
        // The tracking label is a string resource with chefName formatted into it.
        AnalyticsEvents.logViewProductList(MainApplication.getAppContext().getString(R.string.bottombar_extras_tracking, chefName));
    }

    private void loadExtras() {
        productListService
                .getProductListByName(chefName)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new ExtrasSubscriber(this));
    }
}
