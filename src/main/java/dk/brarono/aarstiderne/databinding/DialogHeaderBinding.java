/*
 * Holds typed references to a dialog header's views and the DeliveryDayViewModel bound to them. A
 * subclass finds the views and passes them in through the constructor, and it implements
 * setViewModel, which stores the model for the binding to read.
 */
package dk.brarono.aarstiderne.databinding;

import dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel;

public abstract class DialogHeaderBinding extends android.databinding.ViewDataBinding {
  /**
   * Marked bindable, so a change to the model can be announced to property listeners with
   * notifyPropertyChanged.
   */
  @android.databinding.Bindable
  protected DeliveryDayViewModel viewModel;
  public final android.support.v7.widget.AppCompatImageButton backButton;
  public final dk.brarono.aarstiderne.views.CustomCardView headerCard;
  public final android.widget.FrameLayout headerContainer;
  public final android.support.constraint.Guideline startGuideline;
  public final android.support.constraint.Guideline endGuideline;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  /**
   * Passes the root and the number of watched observables to ViewDataBinding, then keeps each
   * located view in a final field so callers reach it without lookups.
   */
  protected DialogHeaderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
      , android.support.v7.widget.AppCompatImageButton backButton
      , dk.brarono.aarstiderne.views.CustomCardView headerCard
      , android.widget.FrameLayout headerContainer, android.support.constraint.Guideline startGuideline
      , android.support.constraint.Guideline endGuideline, android.widget.TextView titleText
      , android.widget.TextView subtitleText) {
    super(bindingComponent, root_, localFieldCount);
    this.backButton = backButton;
    this.headerCard = headerCard;
    this.headerContainer = headerContainer;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  public abstract void setViewModel(DeliveryDayViewModel viewModel);
}
