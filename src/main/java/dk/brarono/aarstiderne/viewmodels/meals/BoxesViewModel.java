/*
 * Shows the boxes page, which loads each time it is shown or its retry button is clicked. It
 * fetches a mixed list of categories and products from the order repository on an IO thread. Back
 * on the main thread, it turns that list into header and card view models. The new models are
 * diffed against the inherited items list, so the adapter is told only about changed rows. items
 * is then replaced, so the next load diffs against what is on screen.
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
import dk.brarono.aarstiderne.data.api.ObjectListSource;
import dk.brarono.aarstiderne.databinding.MainBoxesBinding;
import dk.brarono.aarstiderne.image.SeparatorDecoration;
import dk.brarono.aarstiderne.shared.entities.ListProduct;
import dk.brarono.aarstiderne.shared.entities.ProductCategory;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel.StateObserver;
import dk.brarono.aarstiderne.viewmodels.ListItemViewModel;
import dk.brarono.aarstiderne.viewmodels.ProductCardViewModel;

import java.util.List;

import java8.util.stream.StreamSupport;
import java8.util.stream.Collectors;

public final class BoxesViewModel extends PageViewModel<MainBoxesBinding> {

    private final ObjectListSource repository = RepositoryProvider.getInstance().getOrderRepository();

    /**
     * Picks the row layout from the item's class: headers get item_category and product cards get
     * item_box. An item of any other class gets no layout set here.
     */
    public final ItemBinding<Object> itemBinding = ItemBinding.of((binding, index, item) -> {
        if (item instanceof ListItemViewModel) {
            binding
                    .set(BR.viewModel, R.layout.item_category);
        } else if (item instanceof ProductCardViewModel) {
            binding
                    .set(BR.viewModel, R.layout.item_box);
        }
    });

    public final SeparatorDecoration divider = new SeparatorDecoration(
            ListItemViewModel.class,
            R.dimen.divider_padding_left,
            R.drawable.recyclerview_divider
    );

    public final BindingRecyclerViewAdapter<Object> items2 = new BindingRecyclerViewAdapter<>();
    private MainBoxesBinding binding;

    @Override
    public void onShow() {
        loadBoxes();
        AnalyticsEvents.logViewProductList(MainApplication.getAppContext().getString(R.string.bottombar_boxes));
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // The binding is inflated only once, so showing the page again returns the same root view
        // and keeps the view model bound to it.
        if (binding == null) {
            binding = MainBoxesBinding.inflate(inflater);
            binding.setViewModel(this);
        }
        return binding.getRoot();
    }

    /**
     * Click handler from the layout: it reruns the whole load and logs another product-list view.
     */
    public void onClick(View v) {
        onShow();
    }

    private void loadBoxes() {
        repository
                .getObjects()
                .compose(SchedulerTransformers.<List<Object>>ioToMainThread())
                .subscribeWith(new StateObserver<List<Object>>() {
                    @Override
                    public void onNext(List<Object> entity) {
                        showBoxes(entity);
                    }
                });
    }

    private void showBoxes(List<Object> boxes) {
        // categories become list headers, everything else a product card
        List models = StreamSupport.stream(boxes)
                .map((java8.util.function.Function<Object, ListDiffCallback.DiffItem>) o -> {
                    if (o instanceof ProductCategory) {
                        return new ListItemViewModel((ProductCategory) o);
                    }
                    return new ProductCardViewModel((ListProduct) o);
                })
                .collect(Collectors.toList());
        // The diff has to run before items is cleared, because items still holds the rows the
        // adapter shows. For example, old [A, B] and new [A, C] give updates only for the rows
        // ListDiffCallback judges different, not a full reload.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(items, models));
        // The adapter gets the new list before the updates are dispatched, so the notifications
        // describe the step from the old rows to models.
        items2.setItems(models);
        result.dispatchUpdatesTo(items2);

        // Copying models into items makes them the baseline for the next diff.
        items.clear();
        items.addAll(models);
    }
}
