/*
 * Abstract base for layouts built around a video player view. It holds that player as a final
 * public field and a bindable campaign product item view model, which subclasses such as
 * ProductVideoBinding bind into their own views.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.CampaignProductItemViewModel;
import dk.brarono.aarstiderne.views.VideoPlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final VideoPlayerView videoPlayer;

    @Bindable
    protected CampaignProductItemViewModel viewModel;

    /**
     * The subclass passes its local field count and the player view it mapped from the layout.
     */
    protected VideoPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , VideoPlayerView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }
}
