/*
 * Holds typed references to the views of the cancel-subscription dialog layout, plus a bindable
 * slot for its view model, and offers static factories that inflate that layout through
 * DataBindingUtil. A concrete subclass fills the view fields through the protected constructor and
 * implements setViewModel. Callers inflate first, then set the view model so the subclass can push
 * its state into the views.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.CancelSubscriptionViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class CancelSubscriptionDialogBinding extends ViewDataBinding {
  public final TextView buttonLoginText;
  public final CustomCardView cardView;
  public final FrameLayout container;
  public final FrameAnimationImageView animationImage;

  @Bindable
  protected CancelSubscriptionViewModel viewModel;

  protected CancelSubscriptionDialogBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView buttonLoginText, CustomCardView cardView,
      FrameLayout container, FrameAnimationImageView animationImage) {
    super(bindingComponent, root, localFieldCount);
    this.buttonLoginText = buttonLoginText;
    this.cardView = cardView;
    this.container = container;
    this.animationImage = animationImage;
  }

  public abstract void setViewModel(CancelSubscriptionViewModel viewModel);

  /**
   * Uses the process-wide default DataBindingComponent and delegates the work to the two-argument
   * overload.
   */
  public static CancelSubscriptionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CancelSubscriptionDialogBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching (null, false), so the caller must add the root
    // view itself. The cast holds only if the layout's binding class is this type.
    return (CancelSubscriptionDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_cancel_subscription, null, false, bindingComponent);
  }
}
