/*
 * Drives a VideoPlayerView from two bound values: when isPlaying is true it plays videoUrl,
 * otherwise it pauses and the URL is ignored.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.databinding.BindingAdapter;

import dk.brarono.aarstiderne.views.VideoPlayerView;

public final class VideoBindings {
  @BindingAdapter({"isPlaying", "videoUrl"})
  public static void bindPlayback(VideoPlayerView view,
      boolean isPlaying, String videoUrl) {
    if (isPlaying) {
      view.playVideo(videoUrl);
    } else {
      view.pauseVideo();
    }
  }
}
