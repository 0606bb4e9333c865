/*
 * Backs a drop-up of family types shown as rectangular single-option rows, each keyed by alias and
 * labelled by name. A row starts selected when its alias equals currentSelection. onTypeSelected
 * either moves the selection or, for that initial alias, clears every row, then passes the new
 * alias or null to the listener. inflate reuses one cached binding and flushes pending bindings
 * before returning the root.
 */
package dk.brarono.aarstiderne.viewmodels

import android.view.LayoutInflater
import android.view.View
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.aarstiderne.android.BR
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.databinding.DropUpMealsTypeBinding
import dk.brarono.aarstiderne.shared.entities.FamilyCategorie
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel

class FamilyTypeViewModel(
    types: List<FamilyCategorie>,
    private val currentSelection: String,
    private val selectionListener: (type: String?) -> Unit
) {
    val items: List<SingleOptionItemViewModel<String>>
    val itemBinding: ItemBinding<SingleOptionItemViewModel<String>> = ItemBinding.of(BR.viewModel, R.layout.item_single_option_rectangle)

    init {
        items = types.map {
            SingleOptionItemViewModel(it.alias, it.name, this::onTypeSelected)
                .apply {
                    // Inside apply, key is the row's own key, which is the alias passed above.
                    setSelected(key == currentSelection)
                }
        }
    }

    private var binding: DropUpMealsTypeBinding? = null

    fun inflate(inflater: LayoutInflater): View {
        val binding = this.binding ?: DropUpMealsTypeBinding.inflate(inflater).apply {
            setViewModel(this@FamilyTypeViewModel)
            this@FamilyTypeViewModel.binding = this
        }

        // Flushing here makes the rows show their current selection before the view is returned.
        binding.executePendingBindings()
        return binding.root
    }

    fun onTypeSelected(type: String) {
        // Choosing the current type again clears the selection
        if (type == currentSelection) {
            items.forEach { it.setSelected(false) }
            selectionListener(null)
        } else {
            items.forEach { it.setSelected(it.key == type) }
            selectionListener(type)
        }
    }
}
