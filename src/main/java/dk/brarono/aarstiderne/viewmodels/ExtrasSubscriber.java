/*
 * Maps each fetched product to a ProductRowViewModel and applies the new rows to ExtrasViewModel's
 * adapter through DiffUtil.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.support.v7.util.DiffUtil;

import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.shared.entities.ListProduct;

import java.util.List;

import java8.util.stream.Collectors;

class ExtrasSubscriber extends BaseViewModel.StateObserver<List<ListProduct>> {

    final ExtrasViewModel viewModel;

    ExtrasSubscriber(ExtrasViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<ListProduct> products) {
        bindProducts(products);
    }

    public void bindProducts(List<ListProduct> list) {

        List viewModels = java8.util.stream.StreamSupport.stream(list)
                .map((java8.util.function.Function<ListProduct, ProductRowViewModel>) ProductRowViewModel::new)
                .collect(Collectors.toList());

        // The diff runs against the old items before items is replaced, so the adapter receives
        // targeted insert, remove and change updates. The adapter's list is swapped before the
        // updates are dispatched, so those updates read the new rows.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(viewModel.items, viewModels));
        viewModel.adapter.setItems(viewModels);
        diffResult.dispatchUpdatesTo(viewModel.adapter);
        viewModel.items.clear();
        viewModel.items.addAll(viewModels);

    }
}
