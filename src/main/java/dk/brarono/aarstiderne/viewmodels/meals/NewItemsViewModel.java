/*
 * Shows the new-items page. Products are fetched from the product repository on an IO thread,
 * wrapped one to one in ProductListViewModel rows on the main thread, and diffed against the
 * inherited items list, so the adapter gets only the changes. Loading starts in the constructor
 * and again on every show or retry click. Results can therefore arrive before any view exists, and
 * createView restores them into the adapter.
 */
package dk.brarono.aarstiderne.viewmodels.meals;

import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.ListProductSource;
import dk.brarono.aarstiderne.databinding.NewItemsBinding;
import dk.brarono.aarstiderne.shared.entities.ListProduct;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel.StateObserver;
import dk.brarono.aarstiderne.viewmodels.ProductListViewModel;

import java.util.List;

import java8.util.stream.StreamSupport;
import java8.util.stream.Collectors;

public final class NewItemsViewModel extends PageViewModel<NewItemsBinding> {

    public final ItemBinding<Object> itemBinding = ItemBinding.of(
            16,
            R.layout.item_newitem
    );

    private final ListProductSource repository = RepositoryProvider.getInstance().getProductRepository();
    public final BindingRecyclerViewAdapter<Object> items4 = new BindingRecyclerViewAdapter<>();
    private NewItemsBinding binding;

    public NewItemsViewModel() {
        // The first request starts before any view exists, so its rows reach items before
        // createView runs.
        loadNewItems();
    }

    @Override
    public void onShow() {
        // Every show reloads, so coming back to the page refreshes the list.
        loadNewItems();
        AnalyticsEvents.logViewProductList(MainApplication.getAppContext().getString(R.string.bottombar_newitems));
    }

    @Override
    public View createView(LayoutInflater inflater) {
        if (binding == null) {
            binding = NewItemsBinding.inflate(inflater);
            binding.setViewModel(this);
            // Binding empties items4 (the layout gives it no items of its own): bind now and hand
            // it the items that an earlier load already showed.
            binding.executePendingBindings();
            items4.setItems(items);
        }
        return binding.getRoot();
    }

    public void onClick(View v) {
        onShow();
    }

    private void loadNewItems() {
        repository
                .getListProducts()
                .compose(SchedulerTransformers.<List<ListProduct>>ioToMainThread())
                .subscribeWith(new StateObserver<List<ListProduct>>() {
                    @Override
                    public void onNext(List<ListProduct> entity) {
                        showNewItems(entity);
                    }
                });
    }

    private void showNewItems(List<ListProduct> products) {
        // One row per product: five products give five rows, and an empty response empties the
        // list.
        List models = StreamSupport.stream(products)
                .map((java8.util.function.Function<ListProduct, ProductListViewModel>) ProductListViewModel::new)
                .collect(Collectors.toList());
        // The diff must use items before it is cleared, since items holds the rows currently
        // shown.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(items, models));
        items4.setItems(models);
        result.dispatchUpdatesTo(items4);

        // items keeps the latest rows, both as the next diff's baseline and for createView to hand
        // to items4.
        items.clear();
        items.addAll(models);
    }

}
