/*
 * Binds a fetched chef to ChefViewModel. The result becomes the binding's entity, which
 * ChefViewModel.onStart checks to avoid fetching again, and the title is formatted from the chef's
 * short name. The view model's chefView must already be inflated.
 */
package dk.brarono.aarstiderne.viewmodels;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.shared.entities.ProductInfo2;

class ChefSubscriber extends BaseViewModel.StateObserver<ProductInfo2> {

    final ChefViewModel viewModel;

    ChefSubscriber(ChefViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(ProductInfo2 result) {
        bindChef(result);
    }

    public void bindChef(ProductInfo2 data) {
        viewModel.chefView.setEntity(data);
        viewModel.title.set(MainApplication.getAppContext().getString(R.string.chef_details_header, data.getShortName()));
    }
}
