package dk.brarono.aarstiderne.widgets;

import android.content.Context;
import android.util.AttributeSet;

import dk.brarono.allanaction.demo.FrameAnimationImageView;

/**
 * A wrapper for {@link FrameAnimationImageView} with the added feature of sending callback when
 * animation is finished playing.
 */
public class CallbackFrameAnimationImageView extends FrameAnimationImageView {

  /**
   * Cleared after it fires, so each startWithCallback gets at most one onFinished call.
   */
  private FrameAnimationCallback callback;

  public CallbackFrameAnimationImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Replaces any pending callback without calling it. If the animation is already running, start
   * returns early and the new callback waits for the current run to stop.
   */
  public void startWithCallback(FrameAnimationCallback callback) {
    this.callback = callback;
    super.start();
  }

  @Override
  public void stop() {
    super.stop();
    // Also fires when stop is called early or the view is detached, not only at the natural end of
    // the animation.
    if (callback != null) {
      callback.onFinished();
      callback = null;
    }
  }

  public interface FrameAnimationCallback {

    void onFinished();
  }
}
