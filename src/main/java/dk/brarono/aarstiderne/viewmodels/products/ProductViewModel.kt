/*
 * A selectable product row whose click passes only the product id to the callback, while the
 * selected flag is set from outside through setSelected.
 */
package dk.brarono.aarstiderne.viewmodels.products

import android.databinding.ObservableBoolean
import android.view.View

class ProductViewModel(
        val productId: String,
        val label: String,
        private val onClick: (String) -> Unit) {
    val selected = ObservableBoolean(false)

    fun setSelected(selected: Boolean) {
        this.selected.set(selected)
    }

    fun onClick(view: View) {
        onClick(productId)
    }
}
