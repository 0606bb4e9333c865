/*
 * Abstract binding for the main_extras layout. It exposes the loading animation view and holds the
 * ExtrasViewModel as a bindable property, while the concrete subclass applies setViewModel to the
 * views. Both inflate methods go through DataBindingUtil; the one-argument form uses the default
 * binding component.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.meals.ExtrasViewModel;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class MainExtrasBinding extends ViewDataBinding {
  @Bindable
  protected ExtrasViewModel mViewModel;
  
  protected MainExtrasBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameAnimationImageView loadingAnimation) {
    super(bindingComponent, root, localFieldCount);
    this.loadingAnimation = loadingAnimation;
  }
  
  public static MainExtrasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static MainExtrasBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return (MainExtrasBinding)DataBindingUtil.inflate(inflater, R.layout.main_extras, null, false, bindingComponent);
  }
  
  public abstract void setViewModel(@Nullable ExtrasViewModel viewModel);
  
  @NonNull
  public final FrameAnimationImageView loadingAnimation;
}
