/*
 * Gives the login dialog typed view references and a LoginViewModel slot, and creates the binding
 * by inflating the dialog_login layout through DataBindingUtil. Callers use inflate and get back
 * the concrete subclass that DataBindingUtil creates for that layout. They then call setViewModel
 * to connect the views to the model and add the root view to a window themselves.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.view.LayoutInflater;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel;

public abstract class DialogLoginBinding extends android.databinding.ViewDataBinding {
  @android.databinding.Bindable
  protected LoginViewModel viewModel;
  public final android.widget.FrameLayout buttonContainer;
  public final android.widget.TextView loginButtonText;
  public final dk.brarono.aarstiderne.views.PaddedLinearLayout loginLayout;
  public final dk.brarono.aarstiderne.views.CustomCardView loginCard;
  public final android.widget.LinearLayout contentLayout;
  public final dk.brarono.allanaction.demo.FrameAnimationImageView loadingAnimation;
  public final android.support.design.widget.TextInputLayout passwordLayout;
  public final android.support.design.widget.TextInputLayout usernameLayout;
  /**
   * Stores the views located by the subclass; localFieldCount is the number of observables the
   * subclass may watch.
   */
  protected DialogLoginBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
      , android.widget.FrameLayout buttonContainer, android.widget.TextView loginButtonText
      , dk.brarono.aarstiderne.views.PaddedLinearLayout loginLayout, dk.brarono.aarstiderne.views.CustomCardView loginCard
      , android.widget.LinearLayout contentLayout, dk.brarono.allanaction.demo.FrameAnimationImageView loadingAnimation
      , android.support.design.widget.TextInputLayout passwordLayout
      , android.support.design.widget.TextInputLayout usernameLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.buttonContainer = buttonContainer;
    this.loginButtonText = loginButtonText;
    this.loginLayout = loginLayout;
    this.loginCard = loginCard;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
    this.passwordLayout = passwordLayout;
    this.usernameLayout = usernameLayout;
  }
  public abstract void setViewModel(LoginViewModel viewModel);
  /**
   * Uses the library's default DataBindingComponent, which is null unless the app has set one.
   */
  public static DialogLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static DialogLoginBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must put binding.getRoot() into
    // a dialog or container itself.
    return (DialogLoginBinding)android.databinding.DataBindingUtil.<DialogLoginBinding>inflate(inflater, R.layout.dialog_login, null, false, component);
  }
}
