/*
 * Handles construction, XML attribute loading and measuring for slider views, and leaves drawing
 * and behavior to subclasses. Each constructor calls init() and then, when XML attributes are
 * present, readAttributes() with a TypedArray built from getAttributesRes(). onMeasure sizes the
 * view from the parent's spec and from getDesiredWidth and getDesiredHeight, which subclasses
 * override.
 */
package dk.brarono.sliderview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public abstract class BaseSliderView extends View
{
	private int specWidth;

	private int specHeight;

	public BaseSliderView(Context context)
	{
		super(context);

		init();
		applyAttributes(null);
	}

	public BaseSliderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init();
		applyAttributes(attrs);
	}

	private void applyAttributes(AttributeSet attrs)
	{
		if (attrs != null)
		{
			// Skipped when the view is built from code, so readAttributes only ever sees XML
			// attributes; the array is recycled right after reading.
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, getAttributesRes());
			readAttributes(typedArray);
			typedArray.recycle();
		}
	}

	/**
	 * Runs before readAttributes, and both run inside this superclass constructor, so a subclass's
	 * own field initializers have not yet executed when they are called.
	 */
	protected abstract void init();

	protected abstract void readAttributes(TypedArray attrs);

	protected abstract int[] getAttributesRes();

	/**
	 * Get color for a given theme attribute.
	 */
	protected int getThemeColor(int themeAttr)
	{
		TypedValue typedValue = new TypedValue();

		TypedArray arr = getContext().obtainStyledAttributes(typedValue.data, new int[]
		{ themeAttr });
		// Falls back to 0 when the resolved attribute holds no color.
		int primaryColor = arr.getColor(0, 0);
		arr.recycle();

		return primaryColor;
	}

	/*
	 * MEASUREMENT
	 */

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		specWidth = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		specHeight = MeasureSpec.getSize(heightMeasureSpec);

		// The spec sizes are stored first, so the default desired sizes equal them. EXACTLY then
		// takes the spec size, AT_MOST caps the desired size at it, and UNSPECIFIED keeps the
		// desired size. For example, a desired width of 222 under AT_MOST 300 measures 222.
		int widthSize = getDesiredWidth();
		int heightSize = getDesiredHeight();

		//Measure Width
		if (widthMode == MeasureSpec.EXACTLY)
		{
			widthSize = specWidth;
		}
		else if (widthMode == MeasureSpec.AT_MOST)
		//Can be whatever up to a maximum
		{
			widthSize = Math.min(widthSize, specWidth);
		}

		//Measure Height
		if (heightMode == MeasureSpec.EXACTLY)
		{
			heightSize = specHeight;
		}
		else if (heightMode == MeasureSpec.AT_MOST)
		//Can be whatever up to a maximum
		{
			heightSize = Math.min(heightSize, specHeight);
		}

		setMeasuredDimension(widthSize, heightSize);
	}

	/*
	 * UTILITY
	 */

	/**
	 * Reset paint and set to anti-aliased, dithered
	 */
	protected void resetPaint(Paint paint)
	{
		// reset also clears any shadow layer, typeface, color and text settings left by an earlier
		// draw step.
		paint.reset();
		paint.setDither(true);
		paint.setAntiAlias(true);
	}

	@Override
	public void setElevation(float elevation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			super.setElevation(elevation);
		}
		else
		{
			ViewCompat.setElevation(this, elevation);
		}
	}

	protected int getDesiredWidth()
	{
		return specWidth;
	}

	protected int getDesiredHeight()
	{
		return specHeight;
	}
}
