/*
 * Holds the header and message text for a delivery-day dialog and passes the confirm click to the
 * listener.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs

import android.databinding.ObservableField
import android.view.View

class DeliveryDayViewModel(private val _listener: DeliveryDayViewModel.DeliveryDayListener) {
    @Suppress("unused")
    private companion object

    val header = ObservableField<String>()
    val message = ObservableField<String>()
    var template: String = ""

    interface DeliveryDayListener {
        fun onConfirm()
    }

    fun onConfirmClick(view: View) {
        _listener.onConfirm()
    }

    fun formatDay(dayText: String) {
        // For example, a template of "Box arrives {DeliveryDay}" with "Friday" gives "Box arrives
        // Friday". An empty template gives an empty message.
        val message = template.replace("{DeliveryDay}", dayText)
        this.message.set(message)
    }
}
