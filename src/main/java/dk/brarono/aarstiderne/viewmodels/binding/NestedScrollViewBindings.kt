/*
 * Smoothly scrolls a NestedScrollView to the descendant with the bound id. An id that finds no
 * view is ignored.
 */
package dk.brarono.aarstiderne.viewmodels.binding

import android.databinding.BindingAdapter
import android.support.v4.widget.NestedScrollView
import android.view.View

object NestedScrollViewBindings {
    @BindingAdapter("scrollToId")
    @JvmStatic
    fun bindScrollToId(scrollView: NestedScrollView, id: Int) {
        val target = scrollView.findViewById<View>(id)

        if (target != null) {
            // Posting defers the scroll past the pending layout pass. target.y is relative to the
            // target's parent, so the offset fits views placed directly in the scroll view's
            // content layout.
            scrollView.post {
                scrollView.smoothScrollTo(0, target.y.toInt())
            }
        }
    }
}
