/*
 * Binding for the order screen layout. It exposes only the loading animation view and a bindable
 * OrderViewModel whose setter a subclass supplies, and it inflates R.layout.activity_order without
 * a parent.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderViewModel;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  public final FrameAnimationImageView loadingAnimation;

  @Bindable
  protected OrderViewModel mViewModel;

  protected ActivityOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameAnimationImageView loadingAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
  }

  public abstract void setViewModel(OrderViewModel viewModel);

  public static ActivityOrderBinding inflate(LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component when none is passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Nothing is attached to a parent here, so the caller adds getRoot() to its hierarchy.
    return (ActivityOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_order, null, false, bindingComponent);
  }
}
