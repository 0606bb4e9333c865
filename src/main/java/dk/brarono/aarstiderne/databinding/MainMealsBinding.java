/*
 * Abstract binding for the main_meals layout. It exposes four views (the loading animation, two
 * CardViews and the meals RecyclerView) as final fields, set once in the constructor. It also
 * holds the MealsViewModel as a bindable property whose application to the views is left to a
 * subclass through setViewModel. The static inflate methods create the binding with
 * DataBindingUtil, using the default binding component or one supplied by the caller.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.meals.MealsViewModel;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class MainMealsBinding extends ViewDataBinding {
  @NonNull
  public final FrameAnimationImageView loadingAnimation;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final RecyclerView mealsRecyclerView;

  @Bindable
  protected MealsViewModel mViewModel;

  /**
   * localFieldCount is the number of observable fields the subclass watches. The views are passed
   * in already located and are never reassigned.
   */
  protected MainMealsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameAnimationImageView loadingAnimation, CardView firstCard, CardView secondCard,
      RecyclerView mealsRecyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.mealsRecyclerView = mealsRecyclerView;
  }

  public abstract void setViewModel(@Nullable MealsViewModel viewModel);

  @NonNull
  public static MainMealsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainMealsBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Not attached to any parent, so the returned binding's root must be added to a view hierarchy
    // by the caller.
    return (MainMealsBinding)DataBindingUtil.inflate(inflater, R.layout.main_meals, null, false, bindingComponent);
  }
}
