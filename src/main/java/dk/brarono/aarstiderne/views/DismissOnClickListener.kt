/*
 * A click handler that asks its sheet to hide, which has no effect while the sheet isn't
 * dismissable.
 */
package dk.brarono.aarstiderne.views

import android.view.View

class DismissOnClickListener(private val layout: BottomSheetLayout) : View.OnClickListener {
    override fun onClick(view: View) {
        layout.hide()
    }
}
