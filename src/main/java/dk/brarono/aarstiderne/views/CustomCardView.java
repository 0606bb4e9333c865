/*
 * A CardView that, on devices older than Lollipop, pushes itself outward with negative margins
 * whose sizes come from two dimension resources. The constructors load the margin sizes, and the
 * two setters choose whether margins apply at all and whether the bottom one is dropped. Each draw
 * pass rewrites the layout params' margins through reflection, so setter changes take effect on
 * the next draw.
 */
package dk.brarono.aarstiderne.views;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.aarstiderne.android.R;

import java.lang.reflect.InvocationTargetException;

public class CustomCardView extends CardView {

    /**
     * Pixel sizes loaded from resources. marginTop is used for both the top and the bottom margin.
     */
    private int marginTop = 0;
    private int marginSide = 0;
    private boolean applyMargins = true;
    private boolean bottomMarginDisabled = false;

    public CustomCardView(final Context context) {
        super(context);

        loadMarginDimens();
    }

    public CustomCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        loadMarginDimens();
    }

    public CustomCardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadMarginDimens();
    }

    private void loadMarginDimens() {
        marginTop = getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_pre_lollipop_top_margin);
        marginSide = getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_pre_lollipop_left_right_margin);
    }

    /**
     * This flag is read on every draw. Turning it off stops further margin updates but leaves
     * margins already applied in place.
     */
    public void setApplyMargins(final boolean applyMargins) {
        this.applyMargins = applyMargins;
    }

    public void setBottomMarginDisabled(final boolean bottomMarginDisabled) {
        this.bottomMarginDisabled = bottomMarginDisabled;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Before Lollipop, pull the card outwards with negative margins set through reflection.
        if (applyMargins && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // setMargins is looked up by reflection because ViewGroup.LayoutParams has no such
                // method. If the parent's params class lacks it, NoSuchMethodException is
                // swallowed and the margins stay as they were.
                layoutParams.getClass()
                    .getMethod("setMargins", int.class, int.class, int.class, int.class)
                    .invoke(layoutParams, -marginSide, -marginTop, -marginSide, bottomMarginDisabled ? 0 : -marginTop);
                setLayoutParams(layoutParams);
            } catch (NoSuchMethodException e) {
                // Do nothing
            } catch (InvocationTargetException e) {
                // Do nothing
            } catch (IllegalAccessException e) {
                // Do nothing
            }
        }
    }
}
