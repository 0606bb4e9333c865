/*
 * Backs a drop-up list where one product category is chosen, showing each category as a
 * single-option row labelled with its person count. The constructor builds the row view models and
 * marks the one whose name matches currentSelection. inflate creates the layout once and binds it
 * to this instance. A row tap goes through onCategorySelected, which re-marks the rows and then
 * reports the category to the caller's listener.
 */
package dk.brarono.aarstiderne.viewmodels

import android.view.LayoutInflater
import android.view.View
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.aarstiderne.android.BR
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.databinding.DropUpPersonBinding
import dk.brarono.aarstiderne.shared.entities.ProductCategory
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel

class CategoryViewModel(
        categories: List<ProductCategory>,
        currentSelection: String,
        private val selectionListener: (category: ProductCategory) -> Unit
) {

    val items: List<SingleOptionItemViewModel<ProductCategory>>
    val itemBinding: ItemBinding<SingleOptionItemViewModel<ProductCategory>> = ItemBinding.of(BR.viewModel, R.layout.item_single_option)

    init {
        items = categories.map {
            // The category itself is the row key, so onCategorySelected compares each row's key
            // with the tapped category.
            SingleOptionItemViewModel(it, it.persons.toString(), this::onCategorySelected)
                    .apply {
                        // The initial match is by name, not by key; if no name equals
                        // currentSelection, no row starts selected and isEmpty returns true.
                        setSelected(it.name == currentSelection)
                    }
        }
    }

    private var binding: DropUpPersonBinding? = null

    fun inflate(inflater: LayoutInflater): View {
        // The binding is cached, so later calls return the same root view instead of inflating a
        // new one.
        val binding = this.binding ?: DropUpPersonBinding.inflate(inflater).apply {
            setViewModel(this@CategoryViewModel)
            this@CategoryViewModel.binding = this
        }

        return binding.root
    }

    /**
     * True while no category is selected.
     */
    fun isEmpty(): Boolean = items.none { it.selected.get() }

    fun onCategorySelected(category: ProductCategory) {
        // Tapping the already selected category keeps it selected and still notifies the listener.
        items.forEach { it.setSelected(it.key == category) }
        selectionListener(category)
    }
}
