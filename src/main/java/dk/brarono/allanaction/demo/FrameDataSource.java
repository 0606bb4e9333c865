/*
 * Supplies frame count, durations and drawable ids by index; by default playback runs once, and a
 * looping source restarts at frame 0.
 */
package dk.brarono.allanaction.demo;

import android.content.Context;

public abstract class FrameDataSource {

  public abstract int getFrameCount();

  public abstract int getFrameDuration(final Context context, final int currentFrame);

  public abstract int getFrameResId(final Context context, final int currentFrame);

  boolean isOneShot() {
    return true;
  }

  int getRestartFrame() {
    return 0;
  }
}
