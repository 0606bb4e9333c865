/*
 * Plays a frame animation on an image view by decoding one drawable resource per step from a
 * FrameDataSource. start resets to frame 0 and posts a runnable. Each run shows the current frame
 * and advances the index through nextFrame. It then reposts itself after that frame's duration
 * minus the time spent loading. At the end the index either wraps to the source's restart frame
 * or, for one-shot sources, becomes -1, which makes the runnable call stop.
 */
package dk.brarono.allanaction.demo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FrameAnimationImageView extends AppCompatImageView {

  private static final String TAG = FrameAnimationImageView.class.getSimpleName();
  protected FrameDataSource framesDataSource;
  protected int currentFrame;
  /**
   * Created without a looper, so it posts to the looper of the thread that constructs the view.
   */
  private final Handler handler = new Handler();
  private final FrameRunnable frameRunnable = new FrameRunnable();
  private boolean running;
  /**
   * Kept between frames while the same bitmap is reused as the decode target.
   */
  private BitmapFactory.Options decodeOptions;
  private List<AnimationListener> listeners = new ArrayList<>();

  public FrameAnimationImageView(Context context, AttributeSet attr) {
    super(context, attr);
  }

  public void setFramesDataSource(FrameDataSource framesDataSource) {
    this.framesDataSource = framesDataSource;
  }

  /**
   * Acts only on a change of state; repeating the current value does nothing.
   */
  public void setRunning(boolean running) {
    if (!this.running && running) {
      start();
    } else if (this.running && !running) {
      stop();
    }
  }

  public void start() {
    if (running) {
      return;
    }
    currentFrame = 0;
    running = true;
    for (AnimationListener listener : listeners) {
      listener.onStart();
    }
    handler.post(frameRunnable);
  }

  @Override protected void onDetachedFromWindow() {
    for (AnimationListener listener : listeners) {
      listener.onDetach();
    }
    // Stopping on detach removes the pending runnable, so no further frames are posted for a
    // detached view.
    stop();
    super.onDetachedFromWindow();
  }

  public void stop() {
    if (!running) {
      return;
    }

    handler.removeCallbacks(frameRunnable);
    running = false;
  }

  private long getFrameDuration(int index) {
    return framesDataSource.getFrameDuration(getContext(), index);
  }

  private BitmapFactory.Options getDecodeOptions(Bitmap currentBitmap) {
    // Rebuilt only when the target bitmap changes, e.g. after a fallback setImageResource replaced
    // the drawable.
    if (decodeOptions == null || decodeOptions.inBitmap != currentBitmap) {
      decodeOptions = new BitmapFactory.Options();
      decodeOptions.inBitmap = currentBitmap;
      // Reusing a bitmap through inBitmap needs a mutable result; a sample size of 1 decodes at
      // full resolution.
      decodeOptions.inMutable = true;
      decodeOptions.inSampleSize = 1;
    }
    return decodeOptions;
  }

  protected int nextFrame() {
    int resId = framesDataSource.getFrameResId(getContext(), currentFrame);
    currentFrame++;

    // Example with 5 frames: after returning frame 4 the index reaches 5 and wraps, or becomes -1
    // for a one-shot source.
    if (currentFrame == framesDataSource.getFrameCount()) {
      if (!framesDataSource.isOneShot()) {
        for (AnimationListener listener : listeners) {
          listener.onLoop();
        }
        currentFrame = framesDataSource.getRestartFrame();
      } else {
        for (AnimationListener listener : listeners) {
          listener.onEnd();
        }
        currentFrame = -1;
      }
    }
    return resId;
  }

  private class FrameRunnable implements Runnable {

    @Override
    public void run() {
      final long frameLoadStartTime = System.currentTimeMillis();

      final int frameIndex = currentFrame;
      // Read before nextFrame, which moves currentFrame on.
      final long frameDuration = getFrameDuration(frameIndex);
      loadFrame(frameIndex, nextFrame());
      final long frameLoadFinishedTime = System.currentTimeMillis() - frameLoadStartTime;

      if (currentFrame != -1) {
        // Example: a 50 ms duration and a 12 ms load give a 38 ms delay; a load longer than the
        // duration gives 0.
        handler.postDelayed(this, Math.max(frameDuration - frameLoadFinishedTime, 0));
      } else {
        stop();
      }
    }

    private void loadFrame(final int frameIndex, final int resId) {
      Bitmap nextFrame = null;
      Drawable current = getDrawable();

      // Decoding into the shown bitmap's memory avoids a new allocation per frame; any exception
      // is logged and the frame falls back below.
      if (current != null && current instanceof BitmapDrawable) {
        BitmapDrawable bitmap = (BitmapDrawable) current;
        try {
          nextFrame = BitmapFactory.decodeResource(FrameAnimationImageView.this.getResources(), resId, getDecodeOptions(bitmap.getBitmap()));
        } catch (Exception e) {
          Log.e(TAG, "Failed to load bitmap for " + resId + " (frameIndex " + frameIndex + ")", e);
        }
      }

      if (nextFrame != null) {
        setImageBitmap(nextFrame);
      } else {
        // Used when no bitmap drawable is shown yet, as on the first frame, or when the decode
        // failed.
        setImageResource(resId);
      }
    }
  }

  /**
   * A listener interface for frame animation callbacks.
   */
  public interface AnimationListener {

    /**
     * Callback for animation start. See {@link FrameAnimationImageView#start()}
     */
    void onStart();

    /**
     * Callback for animation end. This will not be called on animations that loop.
     * See {@link FrameAnimationImageView}
     */
    void onEnd();

    /**
     * Callback for animation loop. This will not be called on animations that do not loop.
     * See {@link FrameAnimationImageView}
     */
    void onLoop();

    /**
     * Callback for {@link FrameAnimationImageView#onDetachedFromWindow()}.
     */
    void onDetach();
  }
}
