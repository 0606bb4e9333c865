/*
 * Turns the itemSpacing attribute into gaps between a LinearLayout's children. It installs a
 * transparent divider drawable sized to the spacing along the orientation and 1 px across it,
 * shown only between children.
 */
package dk.brarono.aarstiderne.viewmodels.binding

import android.databinding.BindingAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout

object LinearLayoutBindings2 {
    @BindingAdapter("itemSpacing")
    @JvmStatic
    fun bindItemSpacing(linearLayout: LinearLayout, spacing: Float) {
        // The spacing is truncated, so 12.7 becomes 12 px.
        val dividerWidth = when (linearLayout.orientation) {
            LinearLayout.HORIZONTAL -> spacing.toInt()
            else -> 1
        }

        val dividerHeight = when (linearLayout.orientation) {
            LinearLayout.VERTICAL -> spacing.toInt()
            else -> 1
        }

        val gradient = GradientDrawable()
        gradient.setSize(dividerWidth, dividerHeight)
        gradient.setColor(Color.TRANSPARENT)

        // This replaces any divider the layout already had.
        linearLayout.dividerDrawable = gradient
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }
}
