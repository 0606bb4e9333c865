/*
 * Bottom sheet that lists delivery frequencies through ProductListViewModel, starting from the
 * given position, and reports one choice. The dialog registers itself as the view model's listener
 * before inflating the binding and setting its root as content. A selection is passed to
 * onDeliverySelected first, and then the sheet dismisses itself.
 */
package dk.brarono.aarstiderne.dialog

import android.content.Context
import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater

import com.aarstiderne.android.R

import dk.brarono.aarstiderne.databinding.DialogDeliveryFrequencyBinding
import dk.brarono.aarstiderne.shared.entities.NamedCount
import dk.brarono.aarstiderne.viewmodels.dialogs.ProductListViewModel

class DeliveryFrequencyDialog(
        context: Context,
        deliveryFrequencies: List<NamedCount>,
        position: Int,
        private val onDeliverySelected: (NamedCount) -> Unit
) : BottomSheetDialog(context, R.style.RoundedCornerBottomSheetDialog), ProductListViewModel.ProductSelectionListener {

    private val _viewModel: ProductListViewModel = ProductListViewModel(deliveryFrequencies, position)
    private val binding: DialogDeliveryFrequencyBinding

    init {
        _viewModel.setListener(this)
        binding = _viewModel.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onProductSelected(deliveryFrequency: NamedCount) {
        onDeliverySelected(deliveryFrequency)
        dismiss()
    }
}
