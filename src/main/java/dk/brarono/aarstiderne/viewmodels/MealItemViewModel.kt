/*
 * Wraps a ListProduct for one list row, copying its fields into display strings once at
 * construction. On a click, it builds a details intent and posts it on the event bus. isSameAs
 * lets the list diff treat two items as the same only when both product id and selection match.
 */
package dk.brarono.aarstiderne.viewmodels

import android.view.View

import com.aarstiderne.android.R

import dk.brarono.aarstiderne.MainApplication
import dk.brarono.aarstiderne.adapter.ListDiffCallback.DiffItem
import dk.brarono.aarstiderne.activities.MealboxDetailsActivity
import dk.brarono.aarstiderne.activities.MenuDetailsActivity
import dk.brarono.aarstiderne.events.EventBus
import dk.brarono.aarstiderne.events.types.IntentEvent
import dk.brarono.aarstiderne.shared.entities.ListProduct

class MealItemViewModel(val product: ListProduct, selected: Boolean) : DiffItem<MealItemViewModel> {
    var name: String = product.name ?: ""
    var subtitle: String = product.subtitle ?: ""
    var slug = product.parentGroupAlias
    var price = product.priceDetail?.priceFromShort ?: ""
    /**
     * The person count goes through a string resource, so the application context must already be
     * available when an item is built.
     */
    var persons: String = MainApplication.getAppContext().getString(R.string.order_persons_short_format, "${product.persons}")
    var description = product.dayRange ?: ""
    var duration = "${product.preperationTime} min."
    val selected: Boolean = selected


    fun openMealboxDetails(view: View) {
        val intent = MealboxDetailsActivity.newIntent(view.context, product.id.toString(), product.parentGroupAlias)

        EventBus.getInstance().post(IntentEvent(intent, 2))
    }

    fun openMenuDetails(view: View) {
        val intent = MenuDetailsActivity.createIntent(view.context, product)

        EventBus.getInstance().post(IntentEvent(intent, 2))
    }

    override fun isSameAs(otherItem: MealItemViewModel): Boolean {
        return product.id == otherItem.product.id && selected == otherItem.selected
    }
}
