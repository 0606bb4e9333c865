/*
 * Draws a slide-to-complete control: a rounded track running from the thumb to the right edge, a
 * hint text that the thumb hides as it moves, and a circular shadowed thumb with an optional icon
 * or a rotating loading dot. The thumb's pixel position, progressOffset, is shared by layout,
 * drawing, the gesture listener and computeScroll, and is converted to and from progress units
 * through maxProgress and trackLength. Drags move it directly and flings hand it to a Scroller.
 * Once it is released, computeScroll either springs it back with animateToStart or, at the track's
 * end, locks touch and notifies the listener once until reset.
 */
package dk.brarono.sliderview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.concurrent.atomic.AtomicBoolean;

public class SliderView extends BaseSliderView
{
	private int thumbSize;

	/**
	 * Horizontal travel of the thumb in pixels, the content width minus the thumb diameter; set in
	 * onLayout and 0 before it.
	 */
	private int trackLength;

	/**
	 * Thumb's left edge relative to the left padding, kept between 0 and trackLength.
	 */
	private int progressOffset;

	private Drawable thumbDrawable;

	private int thumbColor;

	private Rect thumbBounds = new Rect();

	/**
	 * Together with shadowOffsetY this reserves space above the thumb through getTopWithSpacing
	 * and around it in the desired size.
	 */
	private int shadowRadius = 15;

	private int shadowOffsetY = 5;

	private int thumbHeight;

	private int thumbRadius;

	private int thumbIconPadding;

	private ObjectAnimator progressAnimator;

	private GestureDetectorCompat gestureDetector;

	private Scroller scroller;

	private int touchSlop;

	private boolean dragging;

	private boolean animating;

	private boolean complete;

	/**
	 * Lets the completion callback fire only once until reset clears it.
	 */
	private AtomicBoolean completionNotified = new AtomicBoolean(false);

	private boolean loading;

	/**
	 * Degrees clockwise from the top of the thumb at which the loading dot is drawn.
	 */
	private float loadingAngle = 60;

	private float loadingDotRadius = getContext().getResources()
			.getDimension(R.dimen.thumb_loader_dot_radius);

	private ValueAnimator loadingAnimator;

	private boolean fixedHeight;

	private int maxProgress;

	private boolean touchEnabled = true;

	/**
	 * Progress value waiting for the first layout to be turned into pixels; -1 means none is
	 * pending.
	 */
	private int pendingProgress = -1;

	private int backgroundColor;

	private int strokeColor;

	private RectF trackRect = new RectF();

	/**
	 * Extra pixels beyond the touch slop in which a press still counts as hitting the thumb.
	 */
	private int touchPadding = 5;

	private float strokeWidth;

	private String hintText;

	private float textSize;

	private Rect textBounds = new Rect();

	private Rect visibleHintBounds = new Rect();

	private int hintTextColor;

	private int hintTextX;

	private int hintTextWidth;

	private int visibleCharCount;

	private String visibleHintText;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Resources resources;

	private Typeface hintTypeface;

	public SliderView(Context context)
	{
		super(context);
	}

	public SliderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected int[] getAttributesRes()
	{
		return R.styleable.SliderView;
	}

	@Override
	protected void init()
	{
		// Software rendering is used so the shadow layer on the thumb circle is drawn; on many
		// platform versions hardware-accelerated canvases draw shadow layers only on text.
		setLayerType(LAYER_TYPE_SOFTWARE, paint);

		resources = getContext().getResources();

		gestureDetector = new GestureDetectorCompat(getContext(), new SliderGestureListener());
		scroller = new Scroller(getContext(), new DecelerateInterpolator());
		scroller.setFriction(0.1f);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		// Animating the "progress" property calls setProgress on each frame, so animations move
		// progressOffset through the same conversion that callers use.
		progressAnimator = ObjectAnimator.ofInt(this, "progress", 0, 0);
	}

	@Override
	protected void readAttributes(TypedArray attrs)
	{
		hintTypeface = Typeface.create("sans-serif-medium", 0);
		textSize = attrs.getDimension(R.styleable.SliderView_sliderTextSize,
				resources.getDimension(R.dimen.slider_default_text_size));

		fixedHeight = attrs.getBoolean(R.styleable.SliderView_fixedHeight, false);
		// thumbHeight starts equal to thumbSize and may be shrunk in onLayout.
		thumbHeight = thumbSize = (int) attrs.getDimension(R.styleable.SliderView_thumbSize,
				resources.getDimension(R.dimen.thumb_default_size));
		thumbRadius = thumbHeight / 2;

		// A value of -1 means no icon was given.
		int thumbIcon = attrs.getResourceId(R.styleable.SliderView_thumbIcon, -1);
		if (thumbIcon != -1)
		{
			thumbDrawable = VectorDrawableCompat.create(resources, thumbIcon, null);
		}

		thumbIconPadding = (int) attrs.getDimension(R.styleable.SliderView_thumbIconPadding, 0);

		thumbColor = attrs
				.getColor(R.styleable.SliderView_thumbColor, getThemeColor(R.attr.colorPrimary));

		pendingProgress = attrs.getInt(R.styleable.SliderView_sliderProgress, 0);
		maxProgress = attrs.getInt(R.styleable.SliderView_sliderMaxProgress, 100);

		hintText = attrs.getString(R.styleable.SliderView_sliderHintText);

		hintTextColor = attrs.getColor(R.styleable.SliderView_sliderHintTextColor,
				getThemeColor(R.attr.colorPrimary));

		backgroundColor = attrs
				.getColor(R.styleable.SliderView_sliderBackgroundColor, Color.TRANSPARENT);

		strokeColor = attrs
				.getColor(R.styleable.SliderView_sliderStrokeColor, getThemeColor(R.attr.colorPrimary));
		strokeWidth = attrs.getDimension(R.styleable.SliderView_sliderStrokeWidth,
				resources.getDimension(R.dimen.slide_default_stroke_width));

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);

		// Unless the height is fixed, the thumb shrinks to fit the view height minus vertical
		// padding, never below 0 and never above thumbSize.
		thumbHeight = fixedHeight ? thumbSize : Math.min(thumbSize, Math.max(0, getHeightWithSpacing()
				- getPaddingTop() - getPaddingBottom()));
		thumbRadius = thumbHeight / 2;
		trackLength = getWidth() - getPaddingLeft() - getPaddingRight() - thumbHeight;

		// A completed slider keeps its thumb at the end after a relayout.
		if (complete)
		{
			progressOffset = getWidth() - getPaddingLeft() - getPaddingRight() - thumbHeight;
		}

		if (pendingProgress != -1)
		{
			// Converts pending progress to pixels: 50 of 100 on a 200 px track gives an offset of
			// 100.
			progressOffset = (pendingProgress * trackLength) / maxProgress;
			pendingProgress = -1;
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		drawTrack(canvas);
		drawHintText(canvas);
		drawThumb(canvas);
	}

	private void drawTrack(final Canvas c)
	{
		// The track starts at the thumb's left edge, so it shortens as the thumb moves right.
		trackRect.set(getPaddingLeft() + progressOffset, getTopWithSpacing() + getPaddingTop(),
				getWidth() - getPaddingRight(), getTopWithSpacing() + getPaddingTop() + thumbHeight);
		// Insetting by half the stroke keeps the outline inside the thumb-height band.
		trackRect.inset(strokeWidth / 2, strokeWidth / 2);

		resetPaint(paint);
		paint.setColor(backgroundColor);
		paint.setStyle(Paint.Style.FILL);
		c.drawRoundRect(trackRect, thumbRadius, thumbRadius, paint);

		resetPaint(paint);
		paint.setColor(strokeColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		c.drawRoundRect(trackRect, thumbRadius, thumbRadius, paint);

		resetPaint(paint);
	}

	private void drawHintText(Canvas c)
	{
		if (hintText == null || hintText.isEmpty())
		{
			return;
		}

		paint.setTypeface(hintTypeface);
		paint.setTextSize(textSize);
		paint.setColor(hintTextColor);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.getTextBounds(hintText, 0, hintText.length(), textBounds);

		// The right-aligned text ends at the middle of the thumb's travel, shifted right by half
		// the text width and left by the thumb radius, which roughly centers the full hint.
		hintTextX = getWidth() - getPaddingRight() - (trackLength / 2) + textBounds.width() / 2
				- thumbRadius;
		// This is the room between the thumb's right edge and the text's right end. breakText,
		// measuring backwards, counts how many trailing characters fit in it, so the hint is cut
		// from the left as the thumb advances.
		hintTextWidth = hintTextX - progressOffset - thumbHeight;
		visibleCharCount = paint.breakText(hintText, false, hintTextWidth, null);
		visibleHintText = hintText;
		if (visibleCharCount != hintText.length())
		{
			visibleHintText = visibleHintText.substring(hintText.length() - visibleCharCount);
		}
		paint.getTextBounds(visibleHintText, 0, visibleHintText.length(), visibleHintBounds);

		// The baseline is offset by half of ascent plus descent so the text's vertical center sits
		// at the canvas middle.
		c.drawText(visibleHintText, 0, visibleHintText.length(), hintTextX,
				(int) ((c.getHeight() / 2) - (paint.descent() + paint.ascent()) / 2.0f), paint);

		resetPaint(paint);
	}

	private void drawThumb(Canvas c)
	{
		paint.setColor(thumbColor);
		// The shadow falls below the circle by shadowOffsetY and is cleared again by resetPaint.
		paint.setShadowLayer(shadowRadius, 0, shadowOffsetY, resources.getColor(R.color.thumb_shadow));
		c.drawCircle(getPaddingLeft() + progressOffset + thumbRadius, getTopWithSpacing()
				+ getPaddingTop() + thumbRadius, thumbRadius, paint);
		resetPaint(paint);

		// The icon area is the thumb's square inset by thumbIconPadding on every side; the loading
		// dot is placed within it too.
		thumbBounds.set(getPaddingLeft() + progressOffset + thumbIconPadding,
				getTopWithSpacing() + getPaddingTop() + thumbIconPadding, getPaddingLeft()
						+ progressOffset + thumbHeight - thumbIconPadding, getTopWithSpacing()
						+ getPaddingTop() + thumbHeight - thumbIconPadding);

		if (thumbDrawable != null && !loading)
		{
			thumbDrawable.setBounds(thumbBounds);
			thumbDrawable.draw(c);
		}

		if (loading)
		{
			// The dot sits a third of the icon width from its center along loadingAngle: at 0
			// degrees above the center, at 90 to its right.
			float x = (thumbBounds.left + ((float) thumbBounds.width()) / 2);
			float y = thumbBounds.top + ((float) thumbBounds.height()) / 2 + (float) ((thumbBounds.width() / -3)
					* Math.cos(loadingAngle / 360 * 2 * Math.PI));
			float x2 = x + (float) ((thumbBounds.width() / 3)
					* Math.sin(loadingAngle / 360 * 2 * Math.PI));

			paint.setColor(backgroundColor);
			paint.setStyle(Paint.Style.FILL);
			c.drawCircle(x2, y, loadingDotRadius, paint);
		}

		resetPaint(paint);
	}

	public void animateToStart()
	{
		// Before layout trackLength is 0 and the offset cannot be converted to progress, so
		// nothing animates.
		if (trackLength == 0)
		{
			return;
		}

		progressAnimator.cancel();
		progressAnimator.setInterpolator(new AccelerateInterpolator());
		// Animates in progress units from the current value down to 0. For example, an offset of
		// 120 on a 200 px track with max 100 starts the animation at 60.
		progressAnimator.setIntValues((progressOffset * maxProgress) / trackLength, 0);
		progressAnimator.addListener(new AnimatorEndListener()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				SliderView.this.animating = false;
			}
		});
		progressAnimator.start();
		// While this is set, computeScroll does not start another spring-back for each frame of
		// this one.
		animating = true;
	}

	@Override
	protected boolean verifyDrawable(Drawable who)
	{
		super.verifyDrawable(who);
		return true;
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what)
	{
		removeCallbacks(what);
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when)
	{
		// Drawables pass an absolute uptime, which is turned into a delay for postDelayed.
		postDelayed(what, when - SystemClock.uptimeMillis());
	}

	@Override
	public void invalidateDrawable(Drawable who)
	{
		postInvalidate();
	}

	private SliderListener listener;

	public void setListener(SliderListener listener)
	{
		this.listener = listener;
	}

	public void setProgress(int progress)
	{
		// Progress 25 of 100 on a 200 px track gives an offset of 50; progressAnimator also moves
		// the thumb through this method.
		progressOffset = (progress * trackLength) / maxProgress;
		invalidate();
	}

	public int getProgress()
	{
		// Divides by trackLength, which is 0 until layout; progress reads as 0 until then.
		if (trackLength == 0)
		{
			return 0;
		}
		return (progressOffset * maxProgress) / trackLength;
	}

	public void reset(final boolean animate)
	{
		touchEnabled = true;
		complete = false;
		// Lets the completion callback fire again the next time the end is reached.
		completionNotified.lazySet(false);

		if (animate)
		{
			animateToStart();
		}
		else
		{
			progressOffset = 0;
			invalidate();
		}
	}

	public void setThumbDrawable(Drawable thumbDrawable)
	{
		this.thumbDrawable = thumbDrawable;
		invalidate();
	}

	public Drawable getThumbDrawable()
	{
		return thumbDrawable;
	}

	public int getThumbSize()
	{
		return thumbHeight;
	}

	public void setHintText(String hintText)
	{
		this.hintText = hintText;
		invalidate();
	}

	public void setHintTextColor(int hintTextColor)
	{
		this.hintTextColor = hintTextColor;
		invalidate();
	}

	public void setLoading(boolean loading)
	{
		this.loading = loading;

		if (loadingAnimator != null)
		{
			loadingAnimator.cancel();
		}
		if (loading)
		{
			// The dot makes one turn per 1200 ms and repeats until setLoading(false) or detaching
			// cancels it; each update redraws the view.
			loadingAnimator = ValueAnimator.ofInt(0, 360);
			loadingAnimator.setDuration(1200);
			loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
			loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
			loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
			{
				@Override
				public void onAnimationUpdate(ValueAnimator animation)
				{
					loadingAngle = (Integer) loadingAnimator.getAnimatedValue();
					ViewCompat.postInvalidateOnAnimation(SliderView.this);
				}
			});
			loadingAnimator.start();
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Restarts the loading animation that onDetachedFromWindow cancelled if the view returns
		// while still loading.
		if (loading && loadingAnimator != null && !loadingAnimator.isStarted())
		{
			loadingAnimator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (loadingAnimator != null)
		{
			loadingAnimator.cancel();
		}
		super.onDetachedFromWindow();
	}

	public int getTopWithSpacing()
	{
		return shadowRadius + shadowOffsetY;
	}

	public int getHeightWithSpacing()
	{
		// With a fixed height the desired height is used instead of the view's actual height.
		return fixedHeight ? getDesiredHeight() : super.getHeight();
	}

	private int threeQuartersOf(int dimen)
	{
		// Divides first, so 203 gives 50 * 3 = 150.
		return (dimen / 4) * 3;
	}

	@Override
	protected int getDesiredWidth()
	{
		// Four thumb widths, shadow on both sides and padding: a thumbSize of 48 with no padding
		// gives 192 + 30 = 222.
		return thumbSize * 4 + shadowRadius * 2 + getPaddingLeft() + getPaddingRight();
	}

	@Override
	protected int getDesiredHeight()
	{
		// Thumb plus shadow spacing above and below plus padding: a thumbSize of 48 with no
		// padding gives 48 + 40 = 88.
		return thumbSize + (shadowRadius + shadowOffsetY) * 2 + getPaddingTop() + getPaddingBottom();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// After completion, and while loading, returning false ignores the whole gesture.
		if (!touchEnabled)
		{
			return false;
		}

		if (loading)
		{
			return false;
		}

		if (gestureDetector.onTouchEvent(event))
		{
			return true;
		}

		// An up that ends a drag is not consumed by the detector. Clearing dragging and redrawing
		// lets computeScroll spring the thumb back or complete it.
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			dragging = false;
			invalidate();
		}

		return false;
	}

	@Override
	public void computeScroll()
	{
		super.computeScroll();

		// Nothing springs back while a finger is still dragging.
		if (dragging)
		{
			return;
		}

		if (!scroller.isFinished())
		{
			if (scroller.computeScrollOffset())
			{
				// Follows the running fling frame by frame.
				progressOffset = scroller.getCurrX();
				ViewCompat.postInvalidateOnAnimation(this);
			}
		}
		else
		{
			// a slider left between start and end springs back to the start position
			if (!dragging && !animating && progressOffset != 0 && progressOffset != trackLength)
			{
				animateToStart();
				return;
			}
			// A thumb resting exactly at the end completes the slider.
			if (progressOffset == trackLength)
			{
				onReachedEnd();
			}
		}
	}

	private void onReachedEnd()
	{
		progressOffset = trackLength;
		touchEnabled = false;
		complete = true;

		// The compare-and-set makes repeated arrivals at the end notify only once.
		if (listener != null && completionNotified.compareAndSet(false, true))
		{
			listener.onSliderComplete(SliderView.this);
		}

		invalidate();
	}

	private class SliderGestureListener extends GestureDetector.SimpleOnGestureListener
	{
		@Override
		public boolean onDown(MotionEvent e)
		{
			// The hit area is the thumb's horizontal span and the padded height, widened by the
			// slop on every side.
			int absSlop = touchSlop + touchPadding;
			boolean horizontallyHit = e.getX() > getPaddingLeft() + progressOffset - absSlop
					&& e.getX() < getPaddingLeft() + progressOffset + thumbHeight + absSlop;
			boolean verticallyHit = e.getY() > getPaddingTop() - absSlop
					&& e.getY() < getHeight() - getPaddingBottom() + absSlop;

			// The gesture is claimed only when the press lands on the thumb, so presses elsewhere
			// fall through and the view gets no more events from that gesture. A running fling is
			// stopped so the thumb can be caught.
			if (horizontallyHit && verticallyHit)
			{
				scroller.forceFinished(true);
				ViewCompat.postInvalidateOnAnimation(SliderView.this);
				return true;
			}
			else
			{
				return false;
			}

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			// Keeps a scrolling parent from taking over the drag.
			getParent().requestDisallowInterceptTouchEvent(true);

			// distanceX is the previous X minus the current X, so subtracting it moves the thumb
			// with the finger.
			int newProgress = (int) (progressOffset - distanceX);
			if (newProgress < 0)
			{
				newProgress = 0;
			}
			else if (newProgress > trackLength)
			{
				// Dragging past the end completes the slider at once and turns touch off.
				onReachedEnd();
				return false;
			}

			dragging = true;
			progressOffset = newProgress;
			invalidate();
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			dragging = false;

			getParent().requestDisallowInterceptTouchEvent(true);

			scroller.forceFinished(true);
			// The fling starts at the current offset and is bounded to 0 through trackLength.
			scroller.fling(progressOffset, 0, (int) velocityX, 0, 0, trackLength, 0, 0);

			// A fling landing beyond three quarters of the track is carried on to the end, which
			// makes reaching the end easier.
			if (scroller.getFinalX() > threeQuartersOf(trackLength))
			{
				scroller.setFinalX(trackLength);
			}
			else
			{
				scroller.setFriction(0.1f);
			}

			// The redraw runs computeScroll, which moves the thumb along the fling.
			ViewCompat.postInvalidateOnAnimation(SliderView.this);
			return true;
		}
	}

	public interface SliderListener
	{
		public void onSliderComplete(SliderView sliderView);
	}
}
