/*
 * Represents one recipe page in the campaign pager, copying its display strings from the recipe
 * summary once, at construction. The pager listener toggles selected through select() and
 * deselect(). A details tap stores the recipe in the session and then posts an intent event with
 * index 1003 to open the detail screen, whose view model reads that recipe back.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.databinding.ObservableBoolean;
import android.view.View;

import dk.brarono.aarstiderne.activities.CampaignProductDetailActivity;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.IndexedIntentEvent;
import dk.brarono.aarstiderne.shared.entities.RecipeSummary;

public final class CampaignProductItemViewModel {

    private final SessionService sessionService = RepositoryProvider.getInstance().getAuthRepository();

    private RecipeSummary recipeSummary;

    public final ObservableBoolean selected = new ObservableBoolean(false);

    public final String title;
    public final String videoPreviewImageUrl;
    public final String videoUrl;
    public final String cookingTime;
    public final String description;
    public final String plateImageUrl;
    public final String chooseButtonText;

    /**
     * Package-private because only CampaignSubscriber builds these items, passing the voucher's
     * shared choose-button text to every one.
     */
    CampaignProductItemViewModel(RecipeSummary recipeSummary, String chooseButton) {
        this.recipeSummary = recipeSummary;
        this.title = recipeSummary.getTitle();
        this.videoPreviewImageUrl = recipeSummary.getVideoPreviewImageUrl();
        this.videoUrl = recipeSummary.getVideoUrl();
        this.cookingTime = recipeSummary.getCookingTime();
        this.description = recipeSummary.getDescription();
        this.plateImageUrl = recipeSummary.getPlateImageUrl();
        this.chooseButtonText = chooseButton;
    }

    void deselect() {
        selected.set(false);
    }

    void select() {
        selected.set(true);
    }

    public void onDetailsClick(View view) {
        // Must be stored before the event is posted, because CampaignProductDeliveryViewModel
        // reads the selected recipe in its constructor.
        sessionService.setSelectedRecipe(recipeSummary);
        EventBus.getInstance()
                .post(new IndexedIntentEvent(1003, CampaignProductDetailActivity.newIntent(view.getContext())));
    }
}
