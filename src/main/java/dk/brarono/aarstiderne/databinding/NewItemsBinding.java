/*
 * Declares the abstract binding for the main_newitems layout. It holds the loading image view and
 * a bindable NewItemsViewModel, which subclasses push into the views through setViewModel. The
 * static inflate methods build the binding from that layout through DataBindingUtil.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.allanaction.demo.FrameAnimationImageView;
import dk.brarono.aarstiderne.viewmodels.meals.NewItemsViewModel;

public abstract class NewItemsBinding extends ViewDataBinding {
  public final FrameAnimationImageView loadingImage;

  @Bindable
  protected NewItemsViewModel viewModel;

  protected NewItemsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameAnimationImageView loadingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
  }

  public abstract void setViewModel(NewItemsViewModel viewModel);

  public static NewItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller adds getRoot() to a
   * container itself.
   */
  public static NewItemsBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<NewItemsBinding>inflate(inflater, R.layout.main_newitems, null, false, component);
  }
}
