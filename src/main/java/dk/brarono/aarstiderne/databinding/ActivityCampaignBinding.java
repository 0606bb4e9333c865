/*
 * Abstract binding for the campaign screen layout: it keeps the bindable campaign product list
 * view model and the frame-animation and pager views found in the inflated layout. Its static
 * inflate methods build an instance from R.layout.activity_campaign, and a concrete subclass
 * supplies setViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.CampaignProductListViewModel;

public abstract class ActivityCampaignBinding extends android.databinding.ViewDataBinding {
  @Bindable
  protected CampaignProductListViewModel mViewModel;
    public final dk.brarono.allanaction.demo.FrameAnimationImageView animation;
    public final android.support.v4.view.ViewPager pager;
  protected ActivityCampaignBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , dk.brarono.allanaction.demo.FrameAnimationImageView animation
    , android.support.v4.view.ViewPager pager
  ) {
    super(bindingComponent, root, localFieldCount);
    this.animation = animation;
    this.pager = pager;
  }
  public abstract void setViewModel(CampaignProductListViewModel viewModel);
  /**
   * Uses the default binding component; callers that need their own component use the two-argument
   * overload.
   */
  public static ActivityCampaignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCampaignBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // container itself.
    return (ActivityCampaignBinding)DataBindingUtil.<ActivityCampaignBinding>inflate(inflater, R.layout.activity_campaign, null, false, bindingComponent);
  }
}
