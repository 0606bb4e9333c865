package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.extensions.activityStringExtra
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel

/**
 * This activity is responsible for displaying the [ProductDetailsViewModel] of one meal box.
 */
class MealboxDetailsActivity : BaseActivity() {

    // region Properties

    private lateinit var viewModel: ProductDetailsViewModel
    private val productId: String? by activityStringExtra(EXTRA_PRODUCT_ID)
    private val productName: String? by activityStringExtra(EXTRA_PRODUCT_NAME)

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id is left to the view model, which shows its download error for it.
        viewModel = ProductDetailsViewModel(productId.orEmpty(), productName)
        setContentView(viewModel.createView(layoutInflater))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. It is paired with clearDisposables in onStop.
        viewModel.loadProductIfMissing()
    }

    override fun onStop() {
        super.onStop()
        // Work started while the screen is visible is dropped when it stops. onStart loads again
        // if needed.
        viewModel.clearDisposables()
    }

    override fun onBackPressed() {
        // A back press while the option sheet is open only closes the sheet.
        if (viewModel.dismissSheetIfOpen()) {
            return
        }
        super.onBackPressed()
    }

    // endregion

    companion object {
        private const val EXTRA_PRODUCT_ID = "extra_product_id"
        private const val EXTRA_PRODUCT_NAME = "extra_product_name"

        fun newIntent(context: Context, productId: String, productName: String?): Intent {
            val intent = Intent(context, MealboxDetailsActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            intent.putExtra(EXTRA_PRODUCT_NAME, productName)
            return intent
        }
    }

}
