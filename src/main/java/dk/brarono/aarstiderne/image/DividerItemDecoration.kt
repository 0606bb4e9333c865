/*
 * Adds spacing around RecyclerView items from six pixel values, giving outer edges the outer
 * values and the gaps between items the inner ones. getItemOffsets reads the layout manager and
 * its orientation once and keeps them in fields. It then sends each item to the vertical,
 * horizontal or grid rule, and each rule picks its values by the item's adapter position and
 * writes them into outRect.
 */
package dk.brarono.aarstiderne.image

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class DividerItemDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val innerBottom: Int = 0,
    private val innerRight: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * Set on first use and never refreshed, so one instance should stay with one RecyclerView and
     * layout manager.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var orientation: Int? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (layoutManager == null) {
            layoutManager = parent.layoutManager
        }

        if (orientation == null) {
            if (layoutManager is LinearLayoutManager || layoutManager is GridLayoutManager) {
                orientation = if (layoutManager is LinearLayoutManager) {
                    (layoutManager as? LinearLayoutManager)?.orientation
                } else {
                    (layoutManager as? GridLayoutManager)?.orientation
                }
            }
        }

        when {
            // GridLayoutManager extends LinearLayoutManager, so the grid case must be checked
            // first or grids would fall into the linear rules.
            layoutManager is GridLayoutManager -> getGridOffsets(outRect, view, parent, state)
            layoutManager is LinearLayoutManager -> {
                // Vertical is the default, including when the orientation could not be read.
                if (orientation == null || orientation != LinearLayoutManager.HORIZONTAL) {
                    getVerticalOffsets(outRect, view, parent, state)
                } else {
                    getHorizontalOffsets(outRect, view, parent, state)
                }
            }
        }
    }

    private fun getVerticalOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 3 items, position 0 gets top and innerBottom and position 2 gets 0 and bottom,
        // while a single item gets both outer values. Left and right are always the outer values.
        val top = if (parent.getChildAdapterPosition(view) == 0) this.top else 0
        val bottom = if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1)
            this.bottom
        else innerBottom

        outRect.set(left, top, right, bottom)
    }

    private fun getHorizontalOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Mirrors the vertical rule on the horizontal axis, while top and bottom stay the outer
        // values for every item.
        val left = if (parent.getChildAdapterPosition(view) == 0) this.left else 0
        val right = if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1)
            this.right
        else innerRight

        outRect.set(left, top, right, bottom)
    }

    private fun getGridOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val totalSpanCount = layoutManager.spanCount
        val childPosition = parent.getChildAdapterPosition(view)
        val totalItemCount = parent.adapter!!.itemCount

        // In a vertical grid, row is position / spanCount and column is position % spanCount. For
        // example, position 7 with 3 spans gives row 2 and column 1.
        val row = when {
            layoutManager.orientation == GridLayoutManager.HORIZONTAL -> childPosition % totalSpanCount
            else -> childPosition / totalSpanCount
        }

        val column = when {
            layoutManager.orientation == GridLayoutManager.HORIZONTAL -> childPosition / totalSpanCount
            else -> childPosition % totalSpanCount
        }

        val top = if (row == 0) this.top else 0

        // The outer bottom goes to items whose row equals the row of the last adapter position.
        // With 8 items in 3 vertical spans that row is 7 / 3 = 2, so positions 6 and 7 get it.
        val bottom = when {
            layoutManager.orientation == GridLayoutManager.HORIZONTAL &&
                    row == ((totalItemCount - 1) % totalSpanCount) -> this.bottom
            layoutManager.orientation != GridLayoutManager.HORIZONTAL &&
                    row == ((totalItemCount - 1) / totalSpanCount) -> this.bottom
            else -> innerBottom
        }

        val left: Int
        val right: Int

        // Column 0 takes the outer left. In a vertical grid, the column at spanCount - 1 takes the
        // outer right, and every other column gets innerRight.
        if (column == 0) {
            left = this.left
            right = innerRight
        } else if (orientation == GridLayoutManager.VERTICAL && column == totalSpanCount - 1) {
            left = 0
            right = this.right
        } else {
            left = 0
            right = innerRight
        }

        outRect.set(left, top, right, bottom)
    }
}
