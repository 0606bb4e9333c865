/*
 * Binding adapters that start or stop frame-by-frame animations on image views. Frames are loaded
 * from a raw resource each time an animation is switched on.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.databinding.BindingAdapter;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.widgets.CallbackFrameAnimationImageView;
import dk.brarono.allanaction.demo.AnimationListDataSource;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public final class FrameAnimationBindings {

  @BindingAdapter("isLoading")
  public static void setIsLoading(FrameAnimationImageView imageView, boolean isLoading) {
    if (isLoading) {
      // isLoading always plays the loader resource. setAnimate below plays whatever raw resource
      // id the animation attribute holds and hands the callback to startWithCallback.
      imageView.setFramesDataSource(new AnimationListDataSource(imageView.getContext(), R.raw.loader));
      imageView.start();
    } else {
      imageView.stop();
    }
  }

  @BindingAdapter({"animate", "animation", "animationCallbackListener"})
  public static void setAnimate(CallbackFrameAnimationImageView imageView, boolean animate, int animation, CallbackFrameAnimationImageView.FrameAnimationCallback callback) {
    if (animate) {
      imageView.setFramesDataSource(new AnimationListDataSource(imageView.getContext(), animation));
      imageView.startWithCallback(callback);
    } else {
      imageView.stop();
    }
  }
}
