/*
 * A VideoView that plays a URL on a loop. It keeps the MediaPlayer handed to its prepared listener
 * so later calls can pause or resume it. playVideo either resumes that held player or installs a
 * listener that sizes the view in fullscreen mode and starts looping playback. Detaching from the
 * window drops the held player.
 */
package dk.brarono.aarstiderne.views;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import dk.brarono.aarstiderne.extensions.DisplayUtils;
import dk.brarono.aarstiderne.shared.util.LogUtil;

public class VideoPlayerView extends VideoView {

    private boolean fullscreen = false;
    private MediaPlayer mediaPlayer;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void playVideo(String url) {

        setVideoURI(Uri.parse(url));

        try {
            // A held player that is not playing is resumed, and no new listener is installed. If
            // an IllegalStateException occurs, it is logged and the method falls through to
            // install one.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                return;
            }
        } catch (IllegalStateException e) {
            // Concatenating with "" turns a null message into the text "null".
            LogUtil.logError(this, "" + e.getMessage());
        }

        setOnPreparedListener(mp -> {

            mediaPlayer = mp;

            if (fullscreen) {

                Point size = DisplayUtils.getScreenSize(getContext());
                // The height follows the video's aspect ratio at full screen width. A 1920x1080
                // video on a 1080 px wide screen gives a ratio of 0.5625 and a height of 607.
                float vidRatio = (float) mediaPlayer.getVideoHeight() / mediaPlayer.getVideoWidth();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.height = (int) (vidRatio * size.x);
                layoutParams.width = size.x;

                setLayoutParams(layoutParams);
            }

            mp.setLooping(true);
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            // Start playback
            mp.start();

        });
    }

    /**
     * Read only inside the prepared listener, so it affects the next preparation, not one already
     * done.
     */
    public void setFullscreenMode(boolean enabled) {
        this.fullscreen = enabled;
    }

    public void pauseVideo() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            LogUtil.logError(this, "" + e.getMessage());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the player makes the next playVideo go through the prepared listener instead of
        // resuming.
        mediaPlayer = null;
    }
}
