/*
 * Declares the binding for the menu details layout. It holds final references to eight of the
 * layout's views and a bindable ProductDetailsViewModel2, and leaves setViewModel to a subclass.
 * The static inflate overloads build the binding from R.layout.activity_menu_details without a
 * parent view and cast DataBindingUtil's result to this type.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel2;
import dk.brarono.aarstiderne.views.CustomTextView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class ActivityMenuDetailsBinding extends ViewDataBinding {
  public final CardView cardDetails;

  public final CardView cardSummary;

  public final CustomTextView descriptionText;

  public final FrameLayout infoFrame;

  public final FrameAnimationImageView loadingAnimation;

  public final TextView priceFromText;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  @Bindable
  protected ProductDetailsViewModel2 mViewModel;

  /**
   * The parameter order differs from the field order, so a subclass must pass the views in exactly
   * this sequence.
   */
  protected ActivityMenuDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardSummary, FrameAnimationImageView loadingAnimation,
      CardView cardDetails, CustomTextView descriptionText, TextView priceFromText,
      RecyclerView recyclerView, TextView subtitleText, FrameLayout infoFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetails = cardDetails;
    this.cardSummary = cardSummary;
    this.descriptionText = descriptionText;
    this.infoFrame = infoFrame;
    this.loadingAnimation = loadingAnimation;
    this.priceFromText = priceFromText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(ProductDetailsViewModel2 viewModel);

  public static ActivityMenuDetailsBinding inflate(LayoutInflater inflater) {
    // Falls back to the process-wide default component that DataBindingUtil keeps.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMenuDetailsBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Passes a null parent with attachToParent false, so the caller must place getRoot() into a
    // view hierarchy itself.
    return (ActivityMenuDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_menu_details, null, false, bindingComponent);
  }
}
