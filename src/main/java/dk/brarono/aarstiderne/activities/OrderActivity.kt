/*
 * Shows an order screen driven by OrderViewModel, built either from a product-details URL or from
 * a Product. Callers should use createDetailsIntent or createProductIntent so the extras go under
 * the same keys the property delegates read. onStart calls the view model's onResume, and back
 * presses go wholly to the view model.
 */
package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.extensions.ParcelableExtra
import dk.brarono.aarstiderne.extensions.activityBooleanExtra
import dk.brarono.aarstiderne.extensions.activityStringExtra
import dk.brarono.aarstiderne.shared.entities.Product
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderViewModel

/**
 * This activity is responsible for displaying the [OrderViewModel].
 */
class OrderActivity : BaseActivity() {

    // region Properties

    private lateinit var viewModel: OrderViewModel
    private val detailsUrl: String? by activityStringExtra(EXTRA_DETAILS_URL)
    private val product: Product? by ParcelableExtra<Product>(EXTRA_PRODUCT)
    private val isModal: Boolean by activityBooleanExtra(EXTRA_IS_MODAL, true)

    // endregion

    // region Lifecycle

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = when {
            // A URL wins when both extras are present; only the product branch reads isModal, and
            // the URL branch ignores it.
            detailsUrl != null -> OrderViewModel(detailsUrl!!)
            product != null -> OrderViewModel(product!!, isModal)
            else -> throw IllegalStateException("OrderActivity was not provided the necessary extras")
        }
        setContentView(viewModel.createView(layoutInflater))
    }

    override fun onStart() {
        super.onStart()
        viewModel.onResume()
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so closing the activity on back is left to the view
        // model.
        viewModel.onBack()
    }

    // endregion

    // region Public

    companion object {

        private const val EXTRA_DETAILS_URL = "EXTRA_DETAIlS_URL"
        private const val EXTRA_PRODUCT = "EXTRA_PRODUCT"
        private const val EXTRA_IS_MODAL = "EXTRA_IS_MODAL"

        @JvmStatic
        fun createDetailsIntent(context: Context, productDetailsUrl: String): Intent {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra(EXTRA_DETAILS_URL, productDetailsUrl)
            return intent
        }

        /**
         * isModal defaults to true here; only this factory writes EXTRA_IS_MODAL, so URL intents
         * never carry it.
         */
        fun createProductIntent(context: Context, product: Product, isModal: Boolean = true): Intent {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT, product)
            intent.putExtra(EXTRA_IS_MODAL, isModal)
            return intent
        }

    }

    // endregion

}
