/*
 * Binds currentNavigationPosition by moving the ViewPager to that page index through
 * setCurrentItem.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;

public final class ViewPagerBindings {

  @BindingAdapter("currentNavigationPosition")
  public static void setCurrentNavigationPosition(ViewPager viewPager, int position) {
    viewPager.setCurrentItem(position);
  }
}
