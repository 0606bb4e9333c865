/*
 * Shows the extras page. Each show or retry click fetches the product categories from the menu
 * repository on an IO thread. On the main thread, each category is wrapped in an
 * ExtraItemViewModel row. The rows are diffed against the inherited items list, so the adapter
 * gets only the changes, and items then becomes the new baseline. The view is inflated once and
 * reused.
 */
package dk.brarono.aarstiderne.viewmodels.meals;

import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.ProductListService;
import dk.brarono.aarstiderne.databinding.MainExtrasBinding;
import dk.brarono.aarstiderne.shared.entities.ProductCategory;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel.StateObserver;
import dk.brarono.aarstiderne.viewmodels.ExtraItemViewModel;

import java.util.List;

import java8.util.stream.StreamSupport;
import java8.util.stream.Collectors;

public final class ExtrasViewModel extends PageViewModel<MainExtrasBinding> {

    private final ProductListService repository = RepositoryProvider.getInstance().getMenuRepository();

    /**
     * One layout serves every row, because showExtras puts only ExtraItemViewModel entries in the
     * list.
     */
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_extra);

    public final BindingRecyclerViewAdapter<Object> items3 = new BindingRecyclerViewAdapter<>();
    private MainExtrasBinding binding;

    @Override
    public void onShow() {
        loadExtras();
        AnalyticsEvents.logViewProductList(MainApplication.getAppContext().getString(R.string.bottombar_extras));
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflating only once keeps the same view and binding across repeated shows.
        if (binding == null) {
            binding = MainExtrasBinding.inflate(inflater);
            binding.setViewModel(this);
        }
        return binding.getRoot();
    }

    /**
     * Retry handler from the layout: it reloads and logs another product-list view.
     */
    public void onClick(View v) {
        onShow();
    }

    private void loadExtras() {
        repository
                .getProductList()
                .compose(SchedulerTransformers.<List<ProductCategory>>ioToMainThread())
                .subscribeWith(new StateObserver<List<ProductCategory>>() {
                    @Override
                    public void onNext(List<ProductCategory> entity) {
                        showExtras(entity);
                    }
                });
    }

    private void showExtras(List<ProductCategory> extras) {
        // Categories map one to one to rows, so three categories give three rows, and an empty
        // response leaves an empty list after the diff.
        List models = StreamSupport.stream(extras).map((java8.util.function.Function<ProductCategory, ExtraItemViewModel>) ExtraItemViewModel::new).collect(Collectors.toList());
        // Computed while items still holds the old rows; clearing items first would make every row
        // look new.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(items, models));
        items3.setItems(models);
        result.dispatchUpdatesTo(items3);

        // items becomes the baseline for the next load's diff.
        items.clear();
        items.addAll(models);
    }
}
