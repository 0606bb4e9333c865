/*
 * Forwards all four padding values unchanged to View.setPadding in one call.
 */
package androidx.core.view

import android.view.View

object ViewUtils {
    fun setPaddingCompat(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }
}
