/*
 * Drives a recipe details screen with a video tab and an info tab. The constructor starts loading
 * a Recipe2 for a details URL, and the result is written into the data binding, so inflate has to
 * have run before that result arrives. Tab selection switches showingVideo and showingInfo.
 * playVideo hands the recipe's video to an external player. requestPlay posts a ShowInfoEvent and
 * first fetches the recipe if none is bound.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.ProductService;
import dk.brarono.aarstiderne.databinding.ActivityRecipeDetailsBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.events.types.ShowInfoEvent;
import dk.brarono.aarstiderne.listeners.TabSelectedAdapter;
import dk.brarono.aarstiderne.shared.entities.Recipe2;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.views.PaddedToolbar;

import io.reactivex.Observable;

public final class VideoTabViewModel extends BaseViewModel {

  /**
   * Starts true so the video tab shows before any tab is chosen; showingInfo starts false.
   */
  public final ObservableBoolean showingVideo = new ObservableBoolean(true);
  public final ObservableBoolean showingInfo = new ObservableBoolean();

  private final ProductService repository;

  public PaddedToolbar.BackListener toolbarListener = view ->
      EventBus.getInstance().post(new Event(1));

  /**
   * Null until inflate; the loadRecipe callback, playVideo, getRecipeId and requestPlay all read
   * it.
   */
  ActivityRecipeDetailsBinding binding;
  private final String detailsUrl;

  public VideoTabViewModel(String detailsUrl) {
    this.repository = RepositoryProvider.getInstance().getCatalogRepository();
    this.detailsUrl = detailsUrl;

    // The load starts here, before any inflate call, so the result must not arrive before the
    // binding exists.
    loadRecipe();
  }


  private void loadRecipe() {
    // A blank URL sets the error state and no request is made.
    if (StringUtils.isBlank(detailsUrl)) {
      setState(BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR);
      return;
    }

    fetchRecipe()
        .compose(SchedulerTransformers.ioToMainThread())
        .subscribeWith(new StateObserver<Recipe2>() {
          @Override
          public void onNext(Recipe2 recipe) {
            binding.setRecipe(recipe);

            // Logged after binding, once for each recipe the stream emits.
            AnalyticsEvents.logViewRecipeDetail(recipe.getName(), recipe.getWeek());
          }
        });
  }

  private Observable<Recipe2> fetchRecipe() {
    // Used by both loadRecipe and requestPlay, so a recipe that is not yet bound can be requested
    // twice.
    return repository.getRecipe(detailsUrl);
  }

  public void playVideo(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // Requires a bound recipe. The URI is typed as MP4 so that a video-capable app is chosen.
    intent.setDataAndType(Uri.parse(binding.getRecipe().getVideoUri()), "video/mp4");
    // A null result means no installed app can handle the intent; nothing starts and no analytics
    // is logged, which avoids the exception startActivity would throw.
    if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
      AnalyticsEvents.logViewRecipeVideo(binding.getRecipe().getName(), binding.getRecipe().getWeek());
      view.getContext().startActivity(intent);
    }
  }

  /**
   * The id of the loaded recipe, which its photos are uploaded under; null until it has loaded.
   */
  public String getRecipeId() {
    return binding.getRecipe() == null ? null : binding.getRecipe().getId();
  }

  public View inflate(LayoutInflater inflater) {
    if (binding == null) {
      binding = ActivityRecipeDetailsBinding.inflate(inflater);
      binding.setViewModel(this);
      // The listener is attached only once, together with the binding.
      binding.tabs.addOnTabSelectedListener(new TabSelectedAdapter() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Position 0 shows the video and 1 the info; any other position hides both.
          showingVideo.set(tab.getPosition() == 0);
          showingInfo.set(tab.getPosition() == 1);
        }
      });
    }
    return binding.getRoot();
  }

  public void requestPlay(String nodeId) {
    // Without a bound recipe, the recipe is fetched and bound first, and the event waits for
    // completion so the id is read after onNext has set it.
    if (binding.getRecipe() == null) {
      fetchRecipe()
          .compose(SchedulerTransformers.ioToMainThread())
          .subscribeWith(new DelegatingSubscriber<Recipe2>() {
            @Override
            public void onNext(Recipe2 recipe) {
              binding.setRecipe(recipe);
            }

            @Override
            public void onComplete() {
              super.onComplete();
              EventBus.getInstance().post(new ShowInfoEvent(binding.getRecipe().getId(), nodeId));
            }

            @Override
            public void onError(Throwable t) {
              super.onError(t);
              // On failure both flags are cleared, hiding both tabs' content, and no event is
              // posted.
              showingVideo.set(false);
              showingInfo.set(false);
            }
          });
    } else {
      // With a recipe already bound, the event goes out at once with its id and the given node id.
      EventBus.getInstance().post(new ShowInfoEvent(binding.getRecipe().getId(), nodeId));
    }
  }
}
