/*
 * Declares the abstract binding for the main_mypage_settings layout. It holds final references to
 * the loading image, three RecyclerViews, the tab layout and tab item, the included header binding
 * and a bindable OrderOverviewViewModel; subclasses push that view model into the views through
 * setViewModel. The static inflate methods build the binding from that layout through
 * DataBindingUtil.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.allanaction.demo.FrameAnimationImageView;
import dk.brarono.aarstiderne.viewmodels.meals.OrderOverviewViewModel;

public abstract class MypageSettingsBinding extends ViewDataBinding {
  public final FrameAnimationImageView loadingImage;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  public final TabLayout tabs;

  public final TabItem ordersTab;

  public final EmptyBinding itemHeaderRecipe;

  @Bindable
  protected OrderOverviewViewModel viewModel;

  /**
   * Views arrive already resolved by the subclass. The included header binding is linked as a
   * contained binding so that this binding drives its rebinds.
   */
  protected MypageSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyBinding itemHeaderRecipe, FrameAnimationImageView loadingImage,
      RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, TabLayout tabs,
      TabItem ordersTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHeaderRecipe = itemHeaderRecipe;
    setContainedBinding(this.itemHeaderRecipe);
    this.loadingImage = loadingImage;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.tabs = tabs;
    this.ordersTab = ordersTab;
  }

  public abstract void setViewModel(OrderOverviewViewModel viewModel);

  public static MypageSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  public static MypageSettingsBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<MypageSettingsBinding>inflate(inflater, R.layout.main_mypage_settings, null, false, component);
  }
}
