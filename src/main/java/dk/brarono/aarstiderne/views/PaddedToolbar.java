/*
 * A card-styled toolbar that inflates a spacer, a back button, a title and a menu container into
 * itself. It exposes setters for the title text, font, size and color, and for the back icon and
 * its tint. From KitKat on, the spacer grows to the status bar height when the theme makes the
 * status bar translucent, and setCardBackgroundColor paints the spacer too so the strip matches
 * the card. Before Lollipop, every draw pulls the card outward with negative side and top margins.
 * setShowToolbar animates the card's height to show or hide it.
 */
package dk.brarono.aarstiderne.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.extensions.DisplayUtils;
import dk.brarono.aarstiderne.extensions.SystemBarUtils;
import dk.brarono.aarstiderne.fonts.Typefaces;

import java.lang.reflect.InvocationTargetException;

public class PaddedToolbar extends CardView {

    private FrameLayout backButton;
    private TextView titleView;
    private LinearLayout menuItemsContainer;
    private BackListener backListener;
    private LinearLayout paddingView;

    public PaddedToolbar(Context context) {
        super(context);

        initViews();
    }

    public PaddedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * These initializers run right after super() and before initViews in the constructor body, so
     * the values loaded there are not overwritten.
     */
    private int marginSide = 0;
    private int marginTop = 0;

    private void initViews() {

        View view = inflate(getContext(), R.layout.default_toolbar, this);

        paddingView = (LinearLayout) view.findViewById(R.id.padding_view);
        backButton = (FrameLayout) view.findViewById(R.id.back_button);
        titleView = (TextView) view.findViewById(android.support.v4.R.id.title);
        menuItemsContainer = (LinearLayout) view.findViewById(R.id.menuitems);

        applyStatusBarPadding();

        titleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.gothamrnd_book));

        marginTop = getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_pre_lollipop_top_margin);
        marginSide = getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_pre_lollipop_left_right_margin);
    }

    private void applyStatusBarPadding() {

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;

        int[] attrs = { android.R.attr.windowTranslucentStatus };
        TypedArray a = getContext().obtainStyledAttributes(attrs);

        boolean isStatusBarTranslucent;

        try {
            isStatusBarTranslucent = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        // The spacer's height is 0 when the status bar is opaque, so the title sits at the very
        // top. Before KitKat, the early return leaves the spacer at the height the layout gives
        // it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) paddingView.getLayoutParams();
        params.height = isStatusBarTranslucent ? SystemBarUtils.getStatusBarHeight(getContext()) : 0;

        paddingView.setLayoutParams(params);
    }

    @Override
    public void setCardBackgroundColor(final int color) {
        super.setCardBackgroundColor(color);

        paddingView.setBackgroundColor(color);
    }

    public void setFontType(Typefaces.FontWeight weight) {
        titleView.setTypeface(Typefaces.getInstance().getTypeface(getContext(), weight));
    }

    /**
     * Takes a string resource id. Zero or negative values are ignored and the current title stays.
     */
    public void setText(int string) {
        if (string > 0) {
            titleView.setText(string);
        }
    }

    /**
     * Passing false attaches nothing and leaves any listener from an earlier true call. The lambda
     * reads backListener at click time, so the listener may be set before or after this call, but
     * it must be set before a click.
     */
    public void setTitleClickable(boolean clickable) {
        if(clickable) {
            titleView.setOnClickListener(view -> backListener.onBackClick(view));
        }
    }

    /**
     * dimen is a dimension resource id. Its pixel size is applied with COMPLEX_UNIT_PX so it is
     * not scaled a second time.
     */
    public void setTextSize(int dimen) {
        float textSize = getContext().getResources().getDimensionPixelSize(dimen);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setText(String string) {
        titleView.setText(string);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Tints the back button's first child, which must be an ImageView. SRC_IN keeps the icon's
     * alpha and replaces its color. The argument is a color resource id.
     */
    public void setMenuItemColor(int color) {
        ((ImageView)backButton.getChildAt(0)).setColorFilter(
                ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_IN);
    }

    public void setMenuItems(int menuItems) {

    }

    public void setBackButtonVisible(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
        // The title gets 72 dp of side padding on both ends when the back button shows, and 16 dp
        // otherwise. The title's parent must be a FrameLayout for the cast below.
        int paddingDp = visible ? 72 : 16;
        int padding = DisplayUtils.dpToPx(getContext(), paddingDp);
        ((FrameLayout) titleView.getParent()).setPadding(padding, 0, padding, 0);
    }

    public void setBackListener(BackListener backListener) {
        // The method reference evaluates backListener immediately, so a null listener throws
        // NullPointerException here.
        backButton.setOnClickListener(backListener::onBackClick);
        this.backListener = backListener;
    }

    public void setShowToolbar(boolean visible) {
        int currentHeight = getMeasuredHeight();

        // Showing is skipped when the measured height is already nonzero. Hiding is skipped when
        // it is zero or less.
        if ((visible && currentHeight != 0)
                || (!visible && currentHeight <= 0)) {
            return;//no work to do
        }

        int fromHeight = 0;
        int toHeight = 0;

        if (visible) {
            // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight then reports the height
            // the content wants. For example, if it measures 168 px, the card animates from 0 to
            // 168.
            measure(0, 0);
            fromHeight = currentHeight;
            toHeight = getMeasuredHeight();
        } else {
            fromHeight = currentHeight;
        }

        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        // Each frame writes the animated value into the layout params' height, so after the
        // animation the height stays fixed at the end value.
        animator.addUpdateListener(updateAnimation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) updateAnimation.getAnimatedValue();
            setLayoutParams(params);
        });

        animator.setDuration(100);

        // Showing decelerates into place; hiding accelerates out.
        Interpolator interpolator = visible ? new FastOutSlowInInterpolator() : new FastOutLinearInInterpolator();
        animator.setInterpolator(interpolator);

        animator.start();
    }

    public void setBackButton(int background) {
        ((ImageView) backButton.getChildAt(0)).setImageResource(background);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before Lollipop, pull the card outwards with negative margins set through reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.getClass().getMethod("setMargins", int.class, int.class, int.class, int.class)
                        .invoke(layoutParams, -marginSide, -marginTop, -marginSide, 0);
                setLayoutParams(layoutParams);
            } catch (NoSuchMethodException e) {
                // Do nothing
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback for back button clicks and, after setTitleClickable(true), for title clicks.
     */
    public interface BackListener {
        void onBackClick(View v);
    }
}
