package androidx.core.view

import android.view.View
import android.view.ViewGroup

object ViewGroupUtils {
    /**
     * Returns the child at [index], or throws [IndexOutOfBoundsException] if there is none.
     */
    fun getChildSafely(viewGroup: ViewGroup, index: Int): View {
        // getChildAt returns null for an out-of-range index, including negatives, so callers get
        // an exception here instead of a null View.
        return viewGroup.getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: ${viewGroup.childCount}")
    }
}
