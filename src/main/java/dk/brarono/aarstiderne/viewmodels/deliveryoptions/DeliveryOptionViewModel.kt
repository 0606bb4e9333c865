/*
 * Wraps one delivery option for a data-bound list row, working out its display text and whether it
 * can be clicked once at construction, then tracking whether it matches the option currently
 * chosen.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions

import android.databinding.ObservableBoolean
import android.view.View
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.extensions.getStringRes
import dk.brarono.aarstiderne.shared.entities.DeliveryOption

class DeliveryOptionViewModel(
        val deliveryOption: DeliveryOption,
        private val onClick: (v: View, deliveryOption: DeliveryOption) -> Unit) {
    var selected = ObservableBoolean(true)
        private set
    /**
     * Sold-out takes precedence over holiday, and an option that is neither shows its day text.
     */
    val statusText = when {
        deliveryOption.status == "Soldout" -> getStringRes(R.string.order_meal_delivery_option_sold_out)
        deliveryOption.isHoliday -> getStringRes(R.string.order_meal_delivery_option_holiday)
        else -> deliveryOption.dayText
    }
    val note = deliveryOption.dateText
    var subtitle = deliveryOption.note
        private set
    val enabled = !(deliveryOption.status == "Soldout" || deliveryOption.isHoliday)

    fun onClick(v: View) {
        onClick(v, deliveryOption)
    }

    fun updateSelection(selection: DeliveryOption?) {
        // Compares with equals, so passing null clears the flag on every row.
        selected.set(selection == deliveryOption)
    }
}
