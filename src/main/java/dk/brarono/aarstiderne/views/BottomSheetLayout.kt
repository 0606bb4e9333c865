/*
 * A FrameLayout child of a CoordinatorLayout that supplies its own hideable bottom-sheet behavior,
 * starts hidden, and passes the behavior's state and slide callbacks to any number of listener
 * lambdas. BottomSheetCallbackDispatcher reads the two listener sets through the companion
 * accessors and invokes each lambda. The behavior exists only after CoordinatorLayout calls
 * getBehavior, and expand, hide and dismissIfOpen go through it. Because of skipCollapsed and the
 * collapse-to-hidden listener, the sheet settles either expanded or hidden.
 */
package dk.brarono.aarstiderne.views

import android.content.Context
import android.os.Build
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.extensions.dpToPxFloat

/**
 * Elevation in dp, shared by the sheet and its scrim so both sit at the same height; it is
 * converted to pixels and applied only on API 21 and up, where View.elevation exists.
 */
const val ELEVATION = 16

/**
 * A `FrameLayout` with a [BottomSheetLayoutBehavior] attached to it, starting out hidden.
 */
class BottomSheetLayout : FrameLayout, CoordinatorLayout.AttachedBehavior {
    /**
     * This is null until getBehavior runs; the methods below use safe calls, so before then they
     * change nothing.
     */
    private var behavior: BottomSheetLayoutBehavior? = null
    private val sheetCallback =
        BottomSheetCallbackDispatcher(
            this
        )
    private val slideListeners: MutableSet<(Float) -> Unit> = mutableSetOf()
    private val stateListeners: MutableSet<(Int) -> Unit> = mutableSetOf()

    /**
     * This value is mirrored into the behavior's isHideable, which also gates all touch and
     * nested-scroll handling in BottomSheetLayoutBehavior, so false both blocks hide() and stops
     * the user dragging the sheet.
     */
    var dismissable = true
        set(value) {
            field = value
            behavior?.isHideable = value
        }

    /**
     * These accessors give BottomSheetCallbackDispatcher the live private listener sets.
     */
    companion object {
        fun getSlideListeners(layout: BottomSheetLayout): MutableSet<(Float) -> Unit> =
            layout.slideListeners

        fun getStateListeners(layout: BottomSheetLayout): MutableSet<(Int) -> Unit> =
            layout.stateListeners
    }

    constructor(context: Context) : super(context) {
        background = ContextCompat.getDrawable(
            context,
            R.drawable.background_bottom_sheet
        )
        foreground = ContextCompat.getDrawable(
            context,
            R.drawable.foreground_bottom_sheet
        )
        foregroundGravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            elevation = ELEVATION.toFloat().dpToPxFloat()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        background = ContextCompat.getDrawable(
            context,
            R.drawable.background_bottom_sheet
        )
        foreground = ContextCompat.getDrawable(
            context,
            R.drawable.foreground_bottom_sheet
        )
        foregroundGravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            elevation = ELEVATION.toFloat().dpToPxFloat()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle) {
        background = ContextCompat.getDrawable(
            context,
            R.drawable.background_bottom_sheet
        )
        foreground = ContextCompat.getDrawable(
            context,
            R.drawable.foreground_bottom_sheet
        )
        foregroundGravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            elevation = ELEVATION.toFloat().dpToPxFloat()
    }

    /**
     * Each call builds a new behavior, stores it in the field and adds one more collapse listener.
     * isHideable is set to true before the state becomes hidden, because BottomSheetBehavior drops
     * a hidden state while it is not hideable. Only after that does it take the dismissable value.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        behavior =
            BottomSheetLayoutBehavior().apply {
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
                setBottomSheetCallback(sheetCallback)
                isHideable = dismissable
                skipCollapsed = true
            }

        // A collapsed sheet goes straight on to hidden.
        stateListeners.add {
            if (it == BottomSheetBehavior.STATE_COLLAPSED)
                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        return behavior!!
    }

    fun expand() {
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hide() {
        if (dismissable) behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun addSlideListener(listener: (Float) -> Unit) {
        slideListeners.add(listener)
    }

    fun addStateListener(listener: (Int) -> Unit) {
        stateListeners.add(listener)
    }

    /**
     * Returns true whenever the state is neither hidden nor collapsed, even when hide() then does
     * nothing because dismissable is false. It also returns true before getBehavior has run,
     * because both comparisons then see null.
     */
    fun dismissIfOpen(): Boolean =
        if (behavior?.state != BottomSheetBehavior.STATE_HIDDEN &&
            behavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            hide()
            true
        } else {
            false
        }
}
