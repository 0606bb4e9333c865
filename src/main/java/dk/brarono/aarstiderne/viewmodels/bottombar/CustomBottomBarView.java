/*
 * Concrete bottom bar that gives BottomBarView a fixed list of five tab descriptions and builds
 * each tab as a BottomBarTab bound to this view's context.
 */
package dk.brarono.aarstiderne.viewmodels.bottombar;

import android.content.Context;
import android.util.AttributeSet;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.views.bottombar.BottomBarView;

import java.util.ArrayList;
import java.util.List;

public final class CustomBottomBarView extends BottomBarView {

    /**
     * Static, so every instance returns the same list object. The entries differ only in their
     * title and icon resources, and all of them share one text colour selector.
     */
    private static List<BottomBarItem> bottomBarItems = new ArrayList<BottomBarItem>() {{
        add(new BottomBarItem(R.string.bottombar_newitems, R.drawable.ic_tabbar_favorite, R.drawable.ic_tabbar_favorite_active, R.color.selector_tabbar_textcolor));
        add(new BottomBarItem(R.string.bottombar_boxes, R.drawable.ic_tabbar_aarstiderne, R.drawable.ic_tabbar_aarstiderne_active, R.color.selector_tabbar_textcolor));
        add(new BottomBarItem(R.string.bottombar_meals, R.drawable.ic_tabbar_inspiration, R.drawable.ic_tabbar_inspiration_active, R.color.selector_tabbar_textcolor));
        add(new BottomBarItem(R.string.bottombar_extras, R.drawable.ic_tabbar_extra, R.drawable.ic_tabbar_extra_active, R.color.selector_tabbar_textcolor));
        add(new BottomBarItem(R.string.bottombar_mypage, R.drawable.ic_tabbar_mypage, R.drawable.ic_tabbar_mypage_active, R.color.selector_tabbar_textcolor));
    }};

    public CustomBottomBarView(Context context) {
        super(context);
    }

    public CustomBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * BottomBarView calls this for each item, and each call builds a new BottomBarTab that
     * inflates its own layout.
     */
    @Override
    protected BottomBarHolder createTabView(BottomBarItem item) {
        return new BottomBarTab(getContext(), item);
    }

    @Override
    protected List<BottomBarItem> getBottomBarItems() {
        return bottomBarItems;
    }
}
