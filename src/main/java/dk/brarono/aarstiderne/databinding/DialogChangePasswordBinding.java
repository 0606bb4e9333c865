/*
 * Declares the view fields and the view model slot for the change-password dialog layout: three
 * text-input layouts plus a title, a card, a container and a loading animation. Static inflate
 * methods create the layout through DataBindingUtil. A concrete subclass wires the fields through
 * the protected constructor and implements setViewModel to bind a ConfirmFormViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.ConfirmFormViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class DialogChangePasswordBinding extends ViewDataBinding {
  public final TextView titleText;
  public final TextInputLayout oldPasswordLayout;
  public final CustomCardView cardView;
  public final LinearLayout containerLayout;
  public final FrameAnimationImageView animationImage;
  public final TextInputLayout newPasswordLayout;
  public final TextInputLayout repeatPasswordLayout;

  @Bindable
  protected ConfirmFormViewModel viewModel;

  /**
   * localFieldCount tells the base class how many observables the subclass may register; the view
   * arguments are stored unchanged in the public fields.
   */
  protected DialogChangePasswordBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView titleText, TextInputLayout oldPasswordLayout,
      CustomCardView cardView, LinearLayout containerLayout, FrameAnimationImageView animationImage,
      TextInputLayout newPasswordLayout, TextInputLayout repeatPasswordLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.oldPasswordLayout = oldPasswordLayout;
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.animationImage = animationImage;
    this.newPasswordLayout = newPasswordLayout;
    this.repeatPasswordLayout = repeatPasswordLayout;
  }

  public abstract void setViewModel(ConfirmFormViewModel viewModel);

  public static DialogChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangePasswordBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates detached from any parent (null root, attach false), so the caller must add the
    // returned root view. The cast requires the layout's binding class to be this type.
    return (DialogChangePasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_change_password, null, false, bindingComponent);
  }
}
