/*
 * Holds the typed view handles of an order summary line and its bindable OrderLineViewModel; a
 * concrete subclass looks up the views and passes them to the constructor in field order.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Barrier;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.OrderLineViewModel;

public abstract class ItemOrderSummaryBinding extends ViewDataBinding {
  public final TextView headerText;

  /**
   * A ConstraintLayout barrier that positions views from the labels; no data is written to it.
   */
  public final Barrier labelBarrier;

  public final TextView valueText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView priceText;

  public final ImageView chevronImage;

  public final Space spacer;

  public final TextView countText;

  /**
   * No setter is declared in this class, so assigning it and writing its values into the views is
   * left to a subclass.
   */
  @Bindable
  protected OrderLineViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding; each view argument is stored as given.
   */
  protected ItemOrderSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, Barrier labelBarrier, TextView valueText,
      ImageView iconImage, TextView subtitleText, TextView priceText, ImageView chevronImage,
      Space spacer, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.labelBarrier = labelBarrier;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.chevronImage = chevronImage;
    this.spacer = spacer;
    this.countText = countText;
  }
}
