/*
 * All three ViewPager callbacks are empty, so a subclass overrides only the ones it needs.
 */
package dk.brarono.aarstiderne.pager;

import android.support.v4.view.ViewPager;

/** A nothing implementation of ViewPager.OnPageChangeListener. */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
