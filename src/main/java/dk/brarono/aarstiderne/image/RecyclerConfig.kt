/*
 * Spaces items in a GridLayoutManager. Full-span items get a small top gap unless they are in the
 * first row, and other items get a bottom gap plus left and right insets that split one spacing
 * across the columns. Other layout managers get no offsets.
 */
package dk.brarono.aarstiderne.image

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import dk.brarono.aarstiderne.extensions.dpToPx

class RecyclerConfig : RecyclerView.ItemDecoration() {

    private val bounds = Rect()
    private val spacing = 13.dpToPx()
    private var lastPosition = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {

            if (layoutManager.isFullSpan(view)) {
                if (layoutManager.isFirstSpanGroup(view).not()) {
                    outRect.top = 6.dpToPx()
                }
            } else {
                outRect.bottom = spacing

                val index = layoutManager.spanSizeLookup.getSpanIndex(layoutManager.getPosition(view), layoutManager.spanCount)
                // With spacing 12 px and 3 spans, indexes 0, 1 and 2 get left/right 0/8, 4/4 and
                // 8/0, so every gap between neighbours adds up to 12 and the outer edges stay
                // flush.
                outRect.left = (spacing * index) / layoutManager.spanCount
                outRect.right = spacing - (spacing * (index + 1)) / layoutManager.spanCount
            }
        }
    }

    private fun GridLayoutManager.isFullSpan(view: View) = (spanSizeLookup.getSpanSize(getPosition(view)) == spanCount)

    private fun GridLayoutManager.isFirstSpanGroup(view: View): Boolean {
        val position = getPosition(view)
        val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
        return spanGroupIndex == 0
    }
}
