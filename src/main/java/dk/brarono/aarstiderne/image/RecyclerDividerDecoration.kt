/*
 * Draws a solid divider at the bottom of each item in a vertical LinearLayoutManager list and
 * reserves room for it. getItemOffsets adds dividerSize below each item, or to its right in a
 * horizontal list, and onDraw paints over that space. Lists without a LinearLayoutManager get
 * neither offsets nor dividers.
 */
package dk.brarono.aarstiderne.image

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import dk.brarono.aarstiderne.MainApplication

class RecyclerDividerDecoration(private val dividerSize: Int,
    private val color: Int,
    private val startInset: Int,
    private val endInset: Int) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()
    /**
     * The color argument is a color resource id, resolved once through the application context.
     */
    private val paint = Paint().apply { color = ContextCompat.getColor(MainApplication.getAppContext(), this@RecyclerDividerDecoration.color) }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            drawDividers(canvas, parent)
        }
    }


    private fun drawDividers(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        val left: Int
        val right: Int

        // With clipToPadding, dividers are inset inside the padding and clipped to it; the save
        // and restore around this method undo the clip.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + startInset
            right = parent.width - parent.paddingRight - endInset
            canvas.clipRect(left, parent.paddingTop, right,
                parent.height - parent.paddingBottom)
        } else {
            left = startInset
            right = parent.width - endInset
        }

        val childCount = parent.childCount
        // Stops before the last attached child, so the bottom visible item gets no divider.
        for (i in 0..childCount - 1 - 1) {
            val child = parent.getChildAt(i)

            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Adding translationY makes dividers follow items while they animate, and the paint
            // alpha follows the child's alpha.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - dividerSize
            bounds.set(left, top, right, bottom)
            paint.alpha = (255 * child.alpha).toInt()
            canvas.drawRect(bounds, paint)
            bounds.setEmpty()
        }

        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, dividerSize, 0)
        }
    }

}
