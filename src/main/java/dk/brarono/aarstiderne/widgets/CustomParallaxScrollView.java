/*
 * Scroll view whose innermost first child is a header that starts half hidden: after its first
 * layout the view scrolls down by half the header's height and keeps that as the resting offset.
 * Releasing a drag above that offset animates back to it. Clicking the header toggles between
 * fully shown (scroll 0) and the offset. After a fling, each changed scroll position goes through
 * a subject, and a repeated value at or above the offset pins the view there and skips the
 * parent's scroll handling until the next move or click.
 */
package dk.brarono.aarstiderne.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.nirhart.parallaxscroll.views.ParallaxScrollView;

public class CustomParallaxScrollView extends ParallaxScrollView {

  private View content;
  /**
   * True while a click has fully shown the header; any drag movement clears it.
   */
  private boolean expanded = false;
  private int lastScrollY;
  private int expandOffset;
  private io.reactivex.subjects.PublishSubject<Integer> scrollSubject;
  private boolean ignoreScroll = false;

  public CustomParallaxScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomParallaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Expects the first child to be a ViewGroup whose own first child is the header.
    content = ((ViewGroup) getChildAt(0)).getChildAt(0);
    content.addOnLayoutChangeListener(layoutListener);
    content.setOnClickListener(clickListener);
  }

  private View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
    @Override public void onLayoutChange(View v, int left, int top, int right,
        int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

      int contentHeight = content.getMeasuredHeight();
      // Example: a 600px header gives an offset of 300, hiding its top half.
      expandOffset = contentHeight / 2;
      scrollTo(0, expandOffset);
      // Removed from content after the first layout, so later layout changes do not reset the
      // scroll position.
      content.removeOnLayoutChangeListener(this);

      //Important: Set the minimum height to full height + content height so that the full content can be scrolled into view.
      View container = getChildAt(0);
      // Example: a 1000px view with a 600px header gets a minimum height of 1600, so the scroll
      // range reaches past the offset.
      container.setMinimumHeight(getHeight() + contentHeight);
    }
  };

  @Override public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_MOVE:
        ignoreScroll = false;
        if (expanded) {
          expanded = false;
        }
        break;

      case MotionEvent.ACTION_UP:
        // A scroll value below the offset means part of the hidden half is showing; unless
        // expanded, the view snaps back and consumes the release.
        if (!expanded && getScrollY() < expandOffset) {
          animateScrollTo(expandOffset);
          return true;
        }
        break;

      default:

    }
    return super.onTouchEvent(ev);
  }

  private View.OnClickListener clickListener = v -> {
    ignoreScroll = false;
    if (!expanded) {
      animateScrollTo(0);
      expanded = true;
    } else {
      animateScrollTo(expandOffset);
      expanded = false;
    }
  };

  private void animateScrollTo(int y) {
    // Animates through setScrollY, so each step passes through onScrollChanged.
    ObjectAnimator anim = ObjectAnimator.ofInt(this, "scrollY", y);
    anim.setDuration(200);
    anim.setInterpolator(new DecelerateInterpolator());
    anim.start();
  }

  @Override public void fling(int velocityY) {
    super.fling(velocityY);
    subscribeToScroll();
  }

  private void subscribeToScroll() {
    scrollSubject = io.reactivex.subjects.PublishSubject.create();
    scrollSubject.subscribe(s -> {
      // Only a value equal to the previous one reaches the else branch; if it lies at or above the
      // offset (s <= expandOffset), the view is pinned to the offset and ignoreScroll stops the
      // parent's handling.
      if (lastScrollY != s) {
        lastScrollY = s;
      } else {
        if (s <= expandOffset) {
          setScrollY(expandOffset);
          ignoreScroll = true;
        }
      }
    });
  }

  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // Positions are forwarded only after a fling has created the subject, and only when the
    // vertical position changed.
    if (scrollSubject != null && !scrollSubject.hasComplete()) {
      if (t != oldt) {
        scrollSubject.onNext(t);
      }
    }
    if (!ignoreScroll) {
      super.onScrollChanged(l, t, oldl, oldt);
    }
  }
}
