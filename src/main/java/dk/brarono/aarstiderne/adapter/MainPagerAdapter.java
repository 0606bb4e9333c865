/*
 * Pages a view pager over five fixed screens, each backed by a PageViewModel that the constructor
 * creates and keys by position 0 to 4. instantiateItem asks the view model for a fresh view and
 * uses that view itself as the page key. isViewFromObject compares against that key, and
 * destroyItem removes it. Titles map the same positions to string resources.
 */
package dk.brarono.aarstiderne.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.meals.BoxesViewModel;
import dk.brarono.aarstiderne.viewmodels.meals.ExtrasViewModel;
import dk.brarono.aarstiderne.viewmodels.meals.MealsViewModel;
import dk.brarono.aarstiderne.viewmodels.meals.MyPageViewModel;
import dk.brarono.aarstiderne.viewmodels.meals.NewItemsViewModel;
import dk.brarono.aarstiderne.viewmodels.meals.PageViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class MainPagerAdapter extends PagerAdapter {

  /**
   * Private final ints set to constants are compile-time constants, which lets getPageTitle use
   * them as case labels.
   */
  private final int boxesPageIndex = 1;
  private final int mealsPageIndex = 2;
  private final int extrasPageIndex = 3;
  private final LayoutInflater inflater;
  private final Context context;
  /**
   * Holds one view model per position. The view models outlive their views, since destroyItem only
   * removes the view.
   */
  private final Map<Integer, PageViewModel> pageViewModels =
      Collections.synchronizedMap(new WeakHashMap<>(5));

  public MainPagerAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    pageViewModels.put(0, new NewItemsViewModel());
    pageViewModels.put(boxesPageIndex, new BoxesViewModel());
    pageViewModels.put(mealsPageIndex, new MealsViewModel());
    pageViewModels.put(extrasPageIndex, new ExtrasViewModel());
    pageViewModels.put(4, new MyPageViewModel());
  }

  /**
   * Returns null for a position outside 0 to 4.
   */
  public PageViewModel getPageViewModel(int position) {
    return pageViewModels.get(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // A position without a view model throws NullPointerException here.
    View view = pageViewModels.get(position).createView(inflater);
    container.addView(view);
    return view;
  }

  @Override
  public CharSequence getPageTitle(final int position) {
    // A position outside 0 to 4 leaves titleResId at 0, which is not a valid resource id for
    // getString.
    int titleResId = 0;
    switch (position) {
      case 0:
        titleResId = R.string.bottombar_newitems;
        break;
      case boxesPageIndex:
        titleResId = R.string.bottombar_boxes;
        break;
      case mealsPageIndex:
        titleResId = R.string.bottombar_meals;
        break;
      case extrasPageIndex:
        titleResId = R.string.bottombar_extras;
        break;
      case 4:
        titleResId = R.string.bottombar_mypage;
        break;
    }
    return context.getString(titleResId);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returned the view as the key object, so equality with the view identifies
    // its page.
    return view.equals(object);
  }

  @Override
  public int getCount() {
    // Must agree with the five entries put in the constructor and with the cases in getPageTitle.
    return 5;
  }

}
