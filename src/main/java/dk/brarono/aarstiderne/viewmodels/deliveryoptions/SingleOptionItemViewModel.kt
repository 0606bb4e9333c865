/*
 * A selectable choice keyed by a value of type T. A click only reports the key, so the owner must
 * call setSelected on each item to move the highlight.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions

import android.databinding.ObservableBoolean
import android.databinding.ObservableFloat
import android.view.View
import dk.brarono.aarstiderne.extensions.dpToPxFloat

data class SingleOptionItemViewModel<T>(
        val key: T,
        val text: String,
        private val onSelected: (T) -> Unit
) {
    private val borderWidth = ObservableFloat(0f.dpToPxFloat())
    val selected = ObservableBoolean(false)

    fun setSelected(selected: Boolean) {
        // A selected item gets a 2dp border converted to pixels, and any other item gets zero.
        borderWidth.set((if (selected) 2f else 0f).dpToPxFloat())
        this.selected.set(selected)
    }

    fun onClick(view: View) {
        onSelected(key)
    }
}
