/*
 * Backs one extra product in a list that the user can toggle on and off. A click flips its own
 * selected flag and then reports the product to the owner's callback. A details action opens the
 * product info in a bottom sheet.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions

import android.databinding.DataBindingUtil
import android.databinding.ObservableBoolean
import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import com.aarstiderne.android.BR
import com.aarstiderne.android.R
import dk.brarono.aarstiderne.databinding.TextPairBinding
import dk.brarono.aarstiderne.shared.entities.ProductEntry

data class ExtraOptionItemViewModel(
        val extraOption: ProductEntry,
        private val onSelected: (ProductEntry) -> Unit
) {
    val title = extraOption.details.name
    val subtitle = extraOption.details.description
    val hasSubtitle = !subtitle.isNullOrBlank()
    val subtitleVisible = hasSubtitle
    val selected = ObservableBoolean()

    init {
        setSelected(false)
    }

    fun setSelected(selected: Boolean) {
        this.selected.set(selected)
    }

    val isSelected: Boolean
        get() = selected.get()

    /**
     * The flag is flipped before the callback runs, so the callback already sees the new state
     * through isSelected.
     */
    fun onClick(view: View) {
        setSelected(selected.get().not())
        onSelected(extraOption)
    }

    fun showDetails(view: View) {
        // Inflated without a parent because the bottom sheet becomes its container, and the layout
        // gets an ExtraTypeViewModel as its viewModel variable.
        val binding = DataBindingUtil.inflate<TextPairBinding>(
                LayoutInflater.from(view.context),
                R.layout.dialog_order_extra_info,
                null,
                false)
        binding.setVariable(BR.viewModel, ExtraTypeViewModel(extraOption.details))
        BottomSheetDialog(view.context, R.style.RoundedCornerBottomSheetDialog).apply {
            setContentView(binding.root)
        }.show()
    }
}
