/*
 * Shows details for one ListProduct passed through the launch intent, with
 * ProductDetailsViewModel2 supplying the view. The product must be stored under EXTRA_PRODUCT,
 * which createIntent does; without it onCreate throws. Menus are ensured on each start and
 * subscriptions disposed on each stop, so the two calls pair up across the visible lifetime.
 */
package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.extensions.ParcelableExtra
import dk.brarono.aarstiderne.shared.entities.ListProduct
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel2

class MenuDetailsActivity : BaseActivity() {

    // region Properties

    private lateinit var viewModel: ProductDetailsViewModel2
    private val product by ParcelableExtra<ListProduct>(EXTRA_PRODUCT)

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails with IllegalArgumentException when the intent lacks the extra, before any view
        // model exists.
        val product = product ?: throw IllegalArgumentException("Menu details activity must be provided with a product")
        viewModel = ProductDetailsViewModel2(product)
        setContentView(viewModel.createView(layoutInflater))
    }

    override fun onStart() {
        super.onStart()
        viewModel.ensureMenusLoaded()
    }

    override fun onReload() {
        viewModel.showLoading()
    }

    override fun onStop() {
        super.onStop()
        viewModel.disposeSubscriptions()
    }

    // endregion

    companion object {
        private const val EXTRA_PRODUCT = "extra_product"
        fun createIntent(context: Context, listProduct: ListProduct): Intent {
            val intent = Intent(context, MenuDetailsActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT, listProduct)
            return intent
        }
    }

}
