/*
 * Exposes a Subscription's texts for a row and opens SubscriptionDialog on click, passing the
 * change callback through; subscribed starts false and is never set in this class.
 */
package dk.brarono.aarstiderne.viewmodels

import android.databinding.ObservableBoolean
import android.view.View

import dk.brarono.aarstiderne.dialog.SubscriptionDialog
import dk.brarono.aarstiderne.shared.entities.Subscription

class SubscriptionViewModel(
        val subscription: Subscription,
        private val onSubscriptionChange: () -> Unit
) {

    val title = subscription.title
    val subtitle = subscription.personsDaysText
    val details = subscription.frequencyText
    val subscribed = ObservableBoolean()

    fun onClick(view: View) {
        SubscriptionDialog(view.context, subscription, onSubscriptionChange).show()
    }
}
