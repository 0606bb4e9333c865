/*
 * Binding adapters that put the view created by a view model into a FrameLayout. The PageViewModel
 * and ViewFactory forms replace every child at once. The ToolbarPage and ErrorInfo forms slide the
 * current first child out and the new view in through slideViews. Data binding picks the overload
 * from the bound value's static type.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.animation.Animator;
import android.databinding.BindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import dk.brarono.aarstiderne.pager.AnimatorAdapter;
import dk.brarono.aarstiderne.viewmodels.ViewFactory;
import dk.brarono.aarstiderne.viewmodels.createuser.ErrorInfo;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.ToolbarPage;
import dk.brarono.aarstiderne.viewmodels.meals.PageViewModel;

public final class FrameLayoutBindings {

  @BindingAdapter("viewModel")
  public static void setViewModel(FrameLayout frameLayout, PageViewModel viewModel) {
    if (viewModel == null) return;
    frameLayout.removeAllViews();
    final View view = viewModel.createView(LayoutInflater.from(frameLayout.getContext()));
    frameLayout.addView(view);
  }

  @BindingAdapter({ "viewModel", "direction" })
  public static void setViewModelWithDirection(final FrameLayout frameLayout,
      ToolbarPage viewModel,
      int direction) {
    if (viewModel == null) return;
    // Only the first child counts as the current page. With no child, the new view is added
    // without animation.
    final View oldView = frameLayout.getChildAt(0);
    final View newView = viewModel.createView(LayoutInflater.from(frameLayout.getContext()));
    // The view is built before onAttach runs on the same model.
    viewModel.onAttach();

    if (oldView == null) {
      frameLayout.addView(newView);
    }
    else {

      FrameLayoutBindings.slideViews(frameLayout, oldView, newView, direction);
    }
  }


  @BindingAdapter({ "viewModel", "direction" })
  public static void setViewModelWithDirection(final FrameLayout frameLayout,
      ErrorInfo viewModel,
      int direction) {
    if (viewModel == null) return;
    final View oldView = frameLayout.getChildAt(0);
    final View newView = viewModel.createView(LayoutInflater.from(frameLayout.getContext()));

    if (oldView == null) {
      frameLayout.addView(newView);
    }
    else {
      FrameLayoutBindings.slideViews(frameLayout, oldView, newView, direction);
    }
  }

  private static void slideViews(final ViewGroup parent,
      final View oldView,
      final View newView,
      int direction) {
    // Take a negative direction and an old view 400 px wide: the old view slides to -400, out to
    // the left, while the new one starts at x 400 and slides in from the right. Any other
    // direction mirrors this. Both slides run for 200 ms.
    final float distance = (direction < 0) ? -oldView.getWidth() : oldView.getWidth();
    oldView.animate()
        .translationX(distance)
        .setDuration(200L)
        .setInterpolator(new AccelerateInterpolator())
        .setListener(new AnimatorAdapter() {
          @Override public void onAnimationEnd(final Animator animation) {
            // The old view is removed only after its slide ends, and its translation is reset so
            // it carries no offset if added again.
            parent.removeView(oldView);
            // Reset position
            oldView.setTranslationX(0);
          }
        })
        .start();
    newView.setVisibility(View.GONE);
    parent.addView(newView);
    // setX works through the translation, so the new view starts one width away on the opposite
    // side and animates its translation back to zero.
    newView.setX(-distance);
    newView.animate()
        .translationX(0)
        .setDuration(200L)
        .setInterpolator(new AccelerateInterpolator())
        .setListener(new AnimatorAdapter() {
          @Override public void onAnimationEnd(final Animator animation) {
            // Reset position
            newView.setX(0);
          }
        })
        .start();
    newView.setVisibility(View.VISIBLE);
  }

  @BindingAdapter("viewModel")
  public static void setViewModel(final FrameLayout frameLayout, final ViewFactory viewModel) {
    if (viewModel == null) return;
    frameLayout.removeAllViews();
    final View view = viewModel.createView(LayoutInflater.from(frameLayout.getContext()));
    frameLayout.addView(view);
  }


}
