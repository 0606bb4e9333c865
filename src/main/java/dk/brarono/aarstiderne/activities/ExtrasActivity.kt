/*
 * Shows the products of one extras category through an ExtrasViewModel bound into the
 * ExtraProductsBinding layout. newIntent passes only the category's name, not the category itself.
 * onCreate builds the view model from that name, and onStart tells it to start each time the
 * screen starts.
 */
package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.databinding.ExtraProductsBinding
import dk.brarono.aarstiderne.extensions.activityStringExtra
import dk.brarono.aarstiderne.shared.entities.ProductCategory
import dk.brarono.aarstiderne.viewmodels.ExtrasViewModel

/**
 * This activity is responsible for displaying the [ExtrasViewModel] of one extras category.
 */
class ExtrasActivity : BaseActivity() {

    private lateinit var viewModel: ExtrasViewModel
    private val categoryName: String? by activityStringExtra(EXTRA_CATEGORY_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ExtrasViewModel(categoryName)
        val binding = ExtraProductsBinding.inflate(layoutInflater)
        // The layout's binding expressions read the view model from this variable, so it is set
        // before the root view becomes the content.
        binding.setViewModel(viewModel)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    companion object {
        private const val EXTRA_CATEGORY_NAME = "extra_category_name"

        @JvmStatic
        fun newIntent(context: Context, category: ProductCategory): Intent {
            val intent = Intent(context, ExtrasActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_NAME, category.name)
            return intent
        }
    }

}
