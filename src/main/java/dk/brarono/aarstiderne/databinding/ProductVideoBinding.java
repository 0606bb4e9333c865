/*
 * Extends the abstract video player binding with the thumbnail, text, price, badge and card views
 * of a campaign product page. Two kinds of change drive it: setViewModel sets 0x2 for a new model,
 * and the model's selected observable, registered in slot 0, sets 0x1 through onFieldChange. Both
 * kinds merge in one locked dirty word. executeBindings reads that word once and recomputes
 * visibility and playback from the selected flag whenever any bit is set. It rewrites text and
 * images only when the model or the initial bind is dirty, and it turns fullscreen mode off only
 * on the initial bind.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.CampaignProductItemViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.VideoBindings;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.aarstiderne.views.VideoPlayerView;

/**
 * Binds a CampaignProductItemViewModel to the product video layout, switching between thumbnail
 * and player by the observable selected flag.
 */
public class ProductVideoBinding extends VideoPlayerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ScrollView mboundView0;
    private final ImageView thumbnailView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView descriptionView;
    private final CustomCardView cardView;
    private final TextView priceView;
    private final ImageView badgeView;
    // variables
    private ProductVideoBinding.VideoClickHandler clickHandler;

    // dirty flag: 0x1 viewModel.selected, 0x2 viewModel, 0x4 initial bind
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ProductVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped. Index 2 is the video player handed to the base class; the rest
        // are kept in private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, which holds the registration for
        // viewModel.selected.
        super(bindingComponent, root, 1
            , (VideoPlayerView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailView = (ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.cardView = (CustomCardView) bindings[6];
        this.cardView.setTag(null);
        this.priceView = (TextView) bindings[7];
        this.priceView.setTag(null);
        this.badgeView = (ImageView) bindings[8];
        this.badgeView.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the initial-bind bit 0x4. Both the 0x7 and 0x6 masks include it,
                // and on its own it also triggers the fullscreen reset.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, counts as a pending bind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted and routed to setViewModel; other ids return false.
        if (16 == variableId) {
            setViewModel((CampaignProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, so the next pass rereads the plain fields and moves the slot 0 registration to the
     * new model's selected flag.
     */
    public void setViewModel(CampaignProductItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selected observable registered in executeBindings; unknown
                // slots report no change.
                return onChangeViewModelVideoVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoVisible(ObservableBoolean ViewModelVideoVisible, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableBoolean.set emits, sets 0x1 and
        // returns true so that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock means a selected toggle during this pass is kept for the
            // next one rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        CampaignProductItemViewModel viewModel = this.viewModel;
        String viewModelVideoUrl;
        ProductVideoBinding.VideoClickHandler viewModelClickHandler;
        boolean viewModelVideoVisibleGet;
        String viewModelProductPrice;
        String viewModelThumbnailUrl;
        int thumbnailVisibility;
        int videoPlayerVisibility;
        String viewModelBadgeUrl;
        String viewModelTitle;
        String viewModelDescription;
        String viewModelSubtitle;

        if ((dirtyFlags & 0x7L) != 0) {
            // Static view model fields are read only when the view model or the initial bind is
            // dirty; a selected change alone leaves them null, which is fine because their
            // views are updated only under 0x6.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // The mapping is indirect: the subtitle text comes from cookingTime, the badge
                // image from plateImageUrl and the price view from chooseButtonText.
                viewModelSubtitle = viewModel.cookingTime;
                if (clickHandler == null) {
                    clickHandler = new ProductVideoBinding.VideoClickHandler();
                }
                // setValue returns the handler only for a nonnull model; this branch already
                // requires one.
                viewModelClickHandler = clickHandler.setValue(viewModel);
                viewModelTitle = viewModel.title;
                viewModelDescription = viewModel.description;
                viewModelBadgeUrl = viewModel.plateImageUrl;
                viewModelThumbnailUrl = viewModel.videoPreviewImageUrl;
                viewModelProductPrice = viewModel.chooseButtonText;
            }
            else {
                viewModelClickHandler = null;
                viewModelProductPrice = null;
                viewModelBadgeUrl = null;
                viewModelThumbnailUrl = null;
                viewModelTitle = null;
                viewModelDescription = null;
                viewModelSubtitle = null;
            }

            ObservableBoolean viewModelVideoVisible;
            if (viewModel != null) {
                // The video URL is read even on a selected-only pass, because bindPlayback below
                // needs it whenever the flag changes.
                viewModelVideoUrl = viewModel.videoUrl;
                viewModelVideoVisible = viewModel.selected;
            }
            else {
                viewModelVideoVisible = null;
                viewModelVideoUrl = null;
            }
            // Rebinds slot 0 to the current observable each pass, so replacing the view model also
            // moves the listener to its selected flag.
            updateRegistration(0, viewModelVideoVisible);
            // A null model or a null flag reads as not playing.
            viewModelVideoVisibleGet = ((viewModelVideoVisible) != (null)) ? (viewModelVideoVisible.get()) : (false);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVideoVisibleGet) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // the thumbnail is shown only while the video is hidden
            thumbnailVisibility = viewModelVideoVisibleGet ? View.GONE : View.VISIBLE;
            // Example: selected true gives thumbnail GONE and player VISIBLE. False, or a null
            // model, shows only the thumbnail.
            videoPlayerVisibility = viewModelVideoVisibleGet ? View.VISIBLE : View.GONE;
        }
        else {
            viewModelVideoUrl = null;
            viewModelClickHandler = null;
            viewModelVideoVisibleGet = false;
            viewModelProductPrice = null;
            viewModelThumbnailUrl = null;
            thumbnailVisibility = 0;
            videoPlayerVisibility = 0;
            viewModelBadgeUrl = null;
            viewModelTitle = null;
            viewModelDescription = null;
            viewModelSubtitle = null;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility and playback are applied on any dirty pass, so a selected toggle alone is
            // enough to switch between thumbnail and player.
            this.thumbnailView.setVisibility(thumbnailVisibility);
            this.videoPlayer.setVisibility(videoPlayerVisibility);
            // Playback state is pushed together with the visibility, so toggling selected also
            // starts or stops the player with the current URL.
            VideoBindings.bindPlayback(this.videoPlayer, viewModelVideoVisibleGet, viewModelVideoUrl);
        }
        // A null model here clears the texts and images and removes the card's click listener,
        // because setValue is never reached and the handler local stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindings.bindImageUrl(this.thumbnailView, viewModelThumbnailUrl, false, false);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.descriptionView, viewModelDescription);
            this.cardView.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setText(this.priceView, viewModelProductPrice);
            ImageViewBindings.bindImageUrl(this.badgeView, viewModelBadgeUrl, false, false);
        }
        // Runs only when the initial-bind bit is set, from invalidateAll in the constructor or a
        // later call. A fullscreen mode set afterwards therefore survives model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.videoPlayer.setFullscreenMode(false);
        }
    }

    /**
     * Created once and reused. setValue returns null for a null model, so the card loses its
     * listener.
     */
    public static class VideoClickHandler implements View.OnClickListener{
        private CampaignProductItemViewModel value;
        public VideoClickHandler setValue(CampaignProductItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the model last given to setValue.
            this.value.onDetailsClick(arg0); 
        }
    }
}
