/*
 * Declares the typed view handles and the two bindable variables for the
 * item_order_meal_day_select layout, and inflates that layout through DataBindingUtil. A concrete
 * subclass receives the views already looked up, passes them to the constructor in field order,
 * and implements the two abstract setters that push a Product or an OrderDeliveryOptionsViewModel
 * into the binding. Callers first inflate, then set the variables, and the subclass refreshes the
 * views on its next binding pass.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.aarstiderne.views.CustomTextView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class ItemOrderMealDaySelectBinding extends ViewDataBinding {
  public final CustomCardView cardView;

  public final RecyclerView recyclerView;

  public final ImageView dateLogo;

  public final TextView dateTitle;

  public final ImageView frequencyLogo;

  public final TextView frequencyTitle;

  public final Guideline guideline;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final FrameAnimationImageView animationImage;

  public final CustomTextView customText;

  public final LinearLayout priceContainer;

  public final TextView priceFrom;

  public final NestedScrollView scrollView;

  public final FrameLayout sliderContainer;

  public final TextView priceLabel;

  public final TextView subtitle;

  /**
   * Set by setProduct in the subclass, which stores it without scheduling any view update.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Source of every value the subclass writes into the views; the subclass reads it once per
   * binding pass.
   */
  @Bindable
  protected OrderDeliveryOptionsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch at once; each view
   * argument is stored as given in the matching public field.
   */
  protected ItemOrderMealDaySelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomCardView cardView, RecyclerView recyclerView, ImageView dateLogo,
      TextView dateTitle, ImageView frequencyLogo, TextView frequencyTitle, Guideline guideline,
      ImageView imageView, ImageView imageView2, FrameAnimationImageView animationImage,
      CustomTextView customText, LinearLayout priceContainer, TextView priceFrom,
      NestedScrollView scrollView, FrameLayout sliderContainer, TextView priceLabel,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.dateLogo = dateLogo;
    this.dateTitle = dateTitle;
    this.frequencyLogo = frequencyLogo;
    this.frequencyTitle = frequencyTitle;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.animationImage = animationImage;
    this.customText = customText;
    this.priceContainer = priceContainer;
    this.priceFrom = priceFrom;
    this.scrollView = scrollView;
    this.sliderContainer = sliderContainer;
    this.priceLabel = priceLabel;
    this.subtitle = subtitle;
  }

  public abstract void setProduct(Product product);

  public abstract void setViewModel(OrderDeliveryOptionsViewModel viewModel);

  /**
   * Falls back to the application-wide default DataBindingComponent, which is null unless one was
   * installed with DataBindingUtil.setDefaultComponent.
   */
  public static ItemOrderMealDaySelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderMealDaySelectBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
    // container itself; layout params from a parent are not applied.
    return (ItemOrderMealDaySelectBinding)DataBindingUtil.<ItemOrderMealDaySelectBinding>inflate(inflater, R.layout.item_order_meal_day_select, null, false, bindingComponent);
  }
}
