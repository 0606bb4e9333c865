/*
 * Wraps BottomSheetBehavior so that every touch and nested-scroll hook reaches the base
 * implementation only while isHideable is true. Otherwise touches are neither intercepted nor
 * handled and nested scrolls are refused, so the user can't drag a sheet that BottomSheetLayout
 * marks as not dismissable. Each override casts the child to BottomSheetLayout and delegates to a
 * public method that applies the same check.
 */
package dk.brarono.aarstiderne.views

import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.view.MotionEvent
import android.view.View

/**
 * `BottomSheetBehavior` implementation for `BottomSheetLayout`.
 *
 * Touches and nested scrolling are only handled while the sheet is hideable.
 */
class BottomSheetLayoutBehavior : BottomSheetBehavior<View>() {
    /**
     * The cast throws ClassCastException if this behavior is attached to any other view type.
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        event: MotionEvent
    ): Boolean = interceptTouch(parent, child as BottomSheetLayout, event)

    override fun onNestedPreFling(
        parent: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean = nestedPreFling(parent, child as BottomSheetLayout, target, velocityX, velocityY)

    override fun onNestedPreScroll(
        parent: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        nestedPreScroll(parent, child as BottomSheetLayout, target, dx, dy, consumed, type)
    }

    /**
     * When not hideable, returning false means CoordinatorLayout does not count the sheet as part
     * of the nested scroll, so the content scrolls on its own.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = allowNestedStart(
        parent,
        child as BottomSheetLayout,
        directTargetChild,
        target,
        nestedScrollAxes,
        type
    )

    override fun onStopNestedScroll(
        parent: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) = nestedStop(parent, child as BottomSheetLayout, target, type)

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean =
        handleTouch(parent, child as BottomSheetLayout, event)

    /**
     * Returning false leaves the touch stream with the sheet's children; while hideable, the base
     * class decides.
     */
    fun interceptTouch(
        parent: CoordinatorLayout,
        child: BottomSheetLayout,
        event: MotionEvent
    ): Boolean =
        if (isHideable)
            super.onInterceptTouchEvent(parent, child, event)
        else false

    fun handleTouch(parent: CoordinatorLayout, child: BottomSheetLayout, event: MotionEvent): Boolean =
        if (isHideable)
            super.onTouchEvent(parent, child, event)
        else false

    fun allowNestedStart(
        coordinatorLayout: CoordinatorLayout,
        child: BottomSheetLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean =
        if (isHideable)
            super.onStartNestedScroll(
                coordinatorLayout,
                child,
                directTargetChild,
                target,
                nestedScrollAxes,
                type
            )
        else false

    fun nestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomSheetLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (isHideable)
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    /**
     * When not hideable, the base stop is skipped, so this nested scroll starts no settle to any
     * resting state.
     */
    fun nestedStop(
        coordinatorLayout: CoordinatorLayout,
        child: BottomSheetLayout,
        target: View,
        type: Int
    ) {
        if (isHideable)
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    /**
     * Returning false lets the scrolling target keep the fling instead of the sheet acting on it.
     */
    fun nestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: BottomSheetLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean = if (isHideable)
        super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    else false
}
