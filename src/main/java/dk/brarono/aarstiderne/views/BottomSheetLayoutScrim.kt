/*
 * A full-size overlay with a fixed translucent background that starts gone and transparent.
 * setBottomSheetLayout ties it to one sheet: its alpha follows the slide offset, it is shown in
 * every state except hidden, and a click asks the sheet to hide.
 */
package dk.brarono.aarstiderne.views

import android.content.Context
import android.os.Build
import android.support.design.widget.BottomSheetBehavior
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import dk.brarono.aarstiderne.extensions.dpToPxFloat

class BottomSheetLayoutScrim : FrameLayout {
    constructor(context: Context) : super(context) {
        setBackgroundColor(0x4C000000)
        visibility = GONE
        alpha = 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            elevation = ELEVATION.toFloat().dpToPxFloat()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundColor(0x4C000000)
        visibility = GONE
        alpha = 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            elevation = ELEVATION.toFloat().dpToPxFloat()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {

        setBackgroundColor(0x4C000000)
        visibility = GONE
        alpha = 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            elevation = ELEVATION.toFloat().dpToPxFloat()
    }

    fun setBottomSheetLayout(layout: BottomSheetLayout) {
        // Slide offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded), so the clamp
        // keeps the scrim clear until the sheet passes the collapsed height. For example, -0.4
        // gives alpha 0 and 0.5 gives 0.5, while NaN gives full opacity.
        layout.addSlideListener {
            this.alpha =
                if (it.isNaN()) 1f else it.coerceIn(0f, 1f)
        }
        layout.addStateListener {
            this.visibility =
                if (it == BottomSheetBehavior.STATE_HIDDEN) View.GONE else View.VISIBLE
        }

        this.setOnClickListener(DismissOnClickListener(layout))
    }
}
