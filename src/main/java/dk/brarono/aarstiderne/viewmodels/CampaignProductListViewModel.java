/*
 * Backs the campaign screen. loadProducts fetches the signup campaign and hands it to
 * CampaignSubscriber. The subscriber fills the title, the highlighted discount text and the
 * product pages, and wires up the pager. inflate() must run before the campaign arrives, because
 * the subscriber reaches the pager through binding. selectedIndex is shared with
 * PageSelectionListener to track which page is marked selected.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.databinding.ActivityCampaignBinding;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.views.PaddedToolbar;

public final class CampaignProductListViewModel extends BaseViewModel {

    final private SessionService sessionService = RepositoryProvider.getInstance().getAuthRepository();

    public final ObservableList<CampaignProductItemViewModel> products = new ObservableArrayList<>();
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_campaign_product);

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<SpannableString> highlightedText = new ObservableField<>();

    /**
     * The index of the page marked selected. It starts at the first page and PageSelectionListener
     * updates it.
     */
    int selectedIndex = 0;

    /**
     * Package-visible so that CampaignSubscriber can attach the page listener to the pager.
     */
    ActivityCampaignBinding binding;

    public PaddedToolbar.BackListener backListener = view -> EventBus.getInstance().post(new Event(1));

    public void loadProducts() {
        // A non-empty list means the campaign is already bound, and returning keeps a second call
        // from adding duplicate pages.
        if (!products.isEmpty()) {
            return;
        }

        sessionService.getSignupCampaign()
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new CampaignSubscriber(this));
    }

    public View inflate(LayoutInflater inflater) {
        this.binding = ActivityCampaignBinding.inflate(inflater);
        this.binding.setViewModel(this);
        return binding.getRoot();
    }
}
