/*
 * Shows the details of one chef. inflate() creates the binding once, and onStart() loads the chef
 * only while the binding has no entity yet. ChefSubscriber fills in the entity and title and
 * drives the state. An empty details URL goes straight to the error state without any request.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.ProductService;
import dk.brarono.aarstiderne.databinding.ChefDetailsBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.views.PaddedToolbar;

public final class ChefViewModel extends BaseViewModel {

    private final ProductService productService = RepositoryProvider.getInstance().getCatalogRepository();

    private final String detailsUrl;

    public final ObservableField<String> title = new ObservableField<>();
    public PaddedToolbar.BackListener onBackClick = view -> EventBus.getInstance().post(new Event(1));

    public ChefViewModel(String detailsUrl) {
        super();
        this.detailsUrl = detailsUrl;
    }

    /**
     * Package-visible so that ChefSubscriber can set the entity. inflate() must run before
     * onStart(), because onStart reads this field.
     */
    ChefDetailsBinding chefView;

    public void onStart() {
        if (chefView.getEntity() == null) {
            loadChef();
        }
    }

    private void loadChef() {

        if (StringUtils.isEmpty(detailsUrl)) {
            setState(ViewState.STATE_DOWNLOAD_ERROR);
            return;
        }
        productService.getProductDetails(detailsUrl)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new ChefSubscriber(this));
    }

    public View inflate(LayoutInflater inflater) {
        // Later calls reuse the existing binding, so a chef that is already loaded is kept and
        // onStart skips the fetch.
        if (chefView == null) {
            chefView = ChefDetailsBinding.inflate(inflater);
            chefView.setViewModel(this);
        }
        return chefView.getRoot();
    }
}
