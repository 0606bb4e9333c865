/*
 * Holds typed references to the message dialog's views and its ActionItemViewModel, and creates
 * the binding by inflating the dialog_message layout. Callers inflate, set the model, then add the
 * root view to a window themselves.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.view.LayoutInflater;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.ActionItemViewModel;

public abstract class DialogMessageBinding extends android.databinding.ViewDataBinding {
  @android.databinding.Bindable
  protected ActionItemViewModel viewModel;
  public final android.widget.TextView messageText;
  public final dk.brarono.aarstiderne.views.CustomCardView messageCard;
  public final android.widget.FrameLayout buttonContainer;
  /**
   * Keeps the views located by the subclass in final fields.
   */
  protected DialogMessageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
      , android.widget.TextView messageText, dk.brarono.aarstiderne.views.CustomCardView messageCard
      , android.widget.FrameLayout buttonContainer) {
    super(bindingComponent, root_, localFieldCount);
    this.messageText = messageText;
    this.messageCard = messageCard;
    this.buttonContainer = buttonContainer;
  }
  public abstract void setViewModel(ActionItemViewModel viewModel);
  public static DialogMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static DialogMessageBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
    // Inflates with no parent and without attaching; the concrete binding instance comes from
    // DataBindingUtil and is cast to this abstract type.
    return (DialogMessageBinding)android.databinding.DataBindingUtil.<DialogMessageBinding>inflate(inflater, R.layout.dialog_message, null, false, component);
  }
}
