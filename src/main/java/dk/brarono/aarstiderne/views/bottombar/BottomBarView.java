/*
 * Builds a horizontal bar of equal-width tabs from the items a subclass supplies, with one
 * subclass-made holder per item. Construction sets the elevation and fills the bar through
 * setContent. Each tab's click calls selectTab with that tab's own index. selectTab marks only the
 * matching holder as selected. When asked to, it then calls the selected or the reselected
 * listener, depending on whether the index equals the last one stored.
 */
package dk.brarono.aarstiderne.views.bottombar;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.extensions.SdkVersion;
import dk.brarono.aarstiderne.viewmodels.bottombar.BottomBarHolder;
import dk.brarono.aarstiderne.viewmodels.bottombar.BottomBarItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BottomBarView extends LinearLayout {

  /**
   * items and tabViews are kept in step, so entry i of each belongs to child view i.
   */
  private final List<BottomBarItem> items = new ArrayList<>();
  private final List<BottomBarHolder> tabViews = new ArrayList<>();
  /**
   * -1 means no tab has been chosen yet, so the first fired selection goes to the selected
   * listener and never to the reselected one.
   */
  private int selectedIndex = -1;
  private OnTabSelectedListener onTabSelectedListener;
  private OnTabReselectedListener onTabReselectedListener;

  public BottomBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public BottomBarView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    setElevation(getResources().getDimension(R.dimen.bottom_bar_elevation));

    List<BottomBarItem> bottomBarItems = getBottomBarItems();
    setContent(bottomBarItems);
  }

  public void setOnBottomTabSelectedListener(OnTabSelectedListener listener) {
    onTabSelectedListener = listener;
  }

  public void setOnBottomTabReSelectedListener(OnTabReselectedListener listener) {
    onTabReselectedListener = listener;
  }

  /**
   * Replaces the items, the tabs and their child views, so a second call starts from an empty bar.
   */
  public void setContent(List<BottomBarItem> content) {
    items.clear();
    tabViews.clear();
    removeAllViews();
    items.addAll(content);

    for (int i = 0; i < items.size(); i++) {
      BottomBarHolder tab = createTab(i, items.get(i));
      addView(tab.getView());
      tabViews.add(tab);
    }
  }

  /**
   * Stores the index without notifying anyone, so a later click on this same tab is reported as a
   * reselect.
   */
  public void setSelectedItem(int index) {
    selectTab(index, false);
  }

  public void selectTab(int tabIndex, boolean fireListeners) {

    // Every holder is updated, so an index outside the range deselects all tabs; that index is
    // still stored below.
    for (int i = 0; i < tabViews.size(); i++) {
      tabViews.get(i).setSelected(i == tabIndex);
    }

    if (fireListeners) {
      if (selectedIndex == tabIndex) {
        if (onTabReselectedListener != null) {
          onTabReselectedListener.onTabReselected(tabIndex);
        }
      } else {
        if (onTabSelectedListener != null) {
          onTabSelectedListener.onTabSelected(tabIndex);
        }
      }
    }

    // Stored only after the comparison above, which needs the previous value.
    selectedIndex = tabIndex;
  }

  private BottomBarHolder createTab(final int index, BottomBarItem item) {
    BottomBarHolder holder = createTabView(item);

    View view = holder.getView();
    view.setTag(item);
    // Zero width with weight 1 gives each tab an equal share of the bar, e.g. four tabs in a 400px
    // bar get 100px each.
    view.setLayoutParams(
        new LayoutParams(0, (int) getContext().getResources().getDimension(R.dimen.bottom_bar_height), 1));
    // The index is captured per tab, so a click behaves like selectTab(index, true) for that
    // position.
    view.setOnClickListener(v -> selectTab(index, true));

    return holder;
  }

  @Override
  public void setElevation(float elevation) {
    // Below Lollipop the compat helper is used instead of the framework method.
    if (SdkVersion.isAtLeastSdk(Build.VERSION_CODES.LOLLIPOP)) {
      super.setElevation(elevation);
    } else {
      ViewCompat.setElevation(this, elevation);
    }
  }

  protected abstract BottomBarHolder createTabView(BottomBarItem item);

  protected abstract List<BottomBarItem> getBottomBarItems();

  public interface OnTabSelectedListener {

    boolean onTabSelected(int index);
  }

  public interface OnTabReselectedListener {

    boolean onTabReselected(int index);
  }
}
