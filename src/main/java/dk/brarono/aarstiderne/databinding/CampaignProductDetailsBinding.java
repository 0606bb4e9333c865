/*
 * Abstract data-binding base for the campaign product details screen. It holds final references to
 * an animation view, a linear container and a scroll view, and two bindable variables: a delivery
 * view model and a voucher product. Concrete subclasses supply the two setters. Callers get an
 * instance through the static inflate methods, which inflate the layout through DataBindingUtil
 * and cast the result.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.aarstiderne.android.R;

import dk.brarono.allanaction.demo.FrameAnimationImageView;
import dk.brarono.aarstiderne.shared.entities.VoucherContent;
import dk.brarono.aarstiderne.viewmodels.CampaignProductDeliveryViewModel;

public abstract class CampaignProductDetailsBinding extends ViewDataBinding {
  // views
  public final FrameAnimationImageView animationView;
  public final LinearLayout container;
  public final ScrollView scrollView;
  // variables
  @Bindable protected CampaignProductDeliveryViewModel viewModel;
  @Bindable protected VoucherContent product;

  /**
   * Views are assigned once here from the subclass's mapped bindings. localFieldCount goes to
   * ViewDataBinding, which uses it to size its slots for observable registrations.
   */
  protected CampaignProductDetailsBinding(DataBindingComponent bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          LinearLayout container,
                                          FrameAnimationImageView animationView,
                                          ScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.animationView = animationView;
    this.scrollView = scrollView;
  }
  public abstract void setViewModel(CampaignProductDeliveryViewModel viewModel);
  /**
   * Only the product has a getter here; the view model can be set but not read back through this
   * class.
   */
  public abstract void setProduct(VoucherContent product);
  public VoucherContent getProduct() {
    return product;
  }
  /**
   * Uses the default DataBindingComponent, so any component set globally through DataBindingUtil
   * applies.
   */
  public static CampaignProductDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static CampaignProductDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attach set to false, so the caller must add getRoot() to a
    // view hierarchy itself.
    return (CampaignProductDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_campaign_product_details, null, false, bindingComponent);
  }
}
