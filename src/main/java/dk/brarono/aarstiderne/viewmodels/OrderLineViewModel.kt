/*
 * Wraps one product order line as a row model for data binding. The constructor works out the
 * display fields once: a struck-through normal price, a flag for whether the line price differs
 * from it, a lowercase search key, and an initial selection with a matching note. A details click
 * posts an intent event on the shared event bus. An info click opens a confirmation dialog built
 * from the line's fields, and its dismissal is passed back through the DismissListener that the
 * owner supplied.
 */
package dk.brarono.aarstiderne.viewmodels

import android.databinding.ObservableBoolean
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.View
import dk.brarono.aarstiderne.activities.ProductDetailsActivity
import dk.brarono.aarstiderne.dialog.ConfirmDialog
import dk.brarono.aarstiderne.events.EventBus
import dk.brarono.aarstiderne.events.types.IntentEvent
import dk.brarono.aarstiderne.shared.entities.DeliveryWindow
import dk.brarono.aarstiderne.shared.entities.OrderLine

class OrderLineViewModel(orderLineBox: OrderLine.Product,
                         private val listener: DismissListener) {

    val orderLine = orderLineBox

    /**
     * Observable, so bound views follow changes to the selection state.
     */
    val selected = ObservableBoolean()

    val title = orderLine.description
    val subtitle = orderLine.subtitle
    val unit = orderLine.linePrice
    val strikePrice: SpannedString
    val priceChanged: Boolean
    val searchKey: String

    var selectedNote: String? = null
        private set

    var deselectedNote: String? = null
        private set

    init {
        val strikePriceBuilder = SpannableStringBuilder()
        val statrikethroughSpan = StrikethroughSpan()
        // The builder is empty here, so the span starts at 0 and covers the whole normal price.
        var spanStart = strikePriceBuilder.length

        // With no price detail, an empty string is appended and the span has zero length.
        strikePriceBuilder.append(orderLine.priceDetail?.normalPrice.orEmpty())
        strikePriceBuilder.setSpan(statrikethroughSpan, spanStart, strikePriceBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        strikePrice = SpannedString(strikePriceBuilder)

        // Compares the line price with the plain text of the normal price, so "40 kr" against "50
        // kr" gives true. With no price detail, the normal price is empty, so any non-empty line
        // price counts as changed.
        priceChanged = unit != strikePrice.toString()
        searchKey = orderLine.amount.lowercase()

        selected.set(orderLine.isBox)

        // Only one of the two notes is assigned from the image URL, depending on the initial
        // selection; the other stays null.
        if (selected.get()) {
            selectedNote = orderLine.imageUrl
        } else {
            deselectedNote = orderLine.imageUrl
        }
    }

    fun onDetailsClick(v: View) {
        val intent = ProductDetailsActivity.newIntent(v.context, orderLine)
        EventBus.getInstance().post(IntentEvent(intent, 2))
    }

    fun onInfoClick(view: View): Boolean {
        val deliveryWindow = DeliveryWindow(
                orderLine.itemNo,
                orderLine.description,
                orderLine.lineId,
                orderLine.subscriptionId,
                orderLine.description,
                orderLine.shipmentDate,
                selected.get()
        )

        val dialog = ConfirmDialog(view.context, deliveryWindow)

        // The owner is told about every dismissal of this dialog, however it was closed.
        dialog.setOnDismissListener {
            listener.onDismissed()
        }

        dialog.show()
        // Always reports the click as handled.
        return true
    }

    interface DismissListener {
        fun onDismissed()
    }
}
