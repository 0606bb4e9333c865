package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.extensions.ParcelableExtra
import dk.brarono.aarstiderne.extensions.activityStringExtra
import dk.brarono.aarstiderne.shared.entities.DeliveryWindow
import dk.brarono.aarstiderne.shared.entities.OrderLine
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3

/**
 * This activity is responsible for displaying the [ProductDetailsViewModel3] of one product, read
 * from its details URL.
 */
class ProductDetailsActivity : BaseActivity() {

    // region Properties

    private lateinit var viewModel: ProductDetailsViewModel3
    private val detailsUrl: String? by activityStringExtra(EXTRA_DETAILS_URL)
    /**
     * Set when the product is opened from an order line; the line is then kept as the product's
     * delivery, and the product can not be ordered again from here.
     */
    private val orderLine: OrderLine.Product? by ParcelableExtra<OrderLine.Product>(EXTRA_ORDER_LINE)

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A local copy, because a delegated property can't be smart-cast to non-null.
        val orderLine = orderLine
        viewModel = if (orderLine != null) {
            // The line's description fills both the second and the fifth field.
            val delivery = DeliveryWindow(
                    orderLine.itemNo,
                    orderLine.description,
                    orderLine.lineId,
                    orderLine.subscriptionId,
                    orderLine.description,
                    orderLine.shipmentDate,
                    orderLine.isBox
            )
            // false: a product opened from an order line can't be ordered from here.
            ProductDetailsViewModel3(orderLine.detailsUrl, false, delivery)
        } else {
            // Opened from a details URL, the product can be ordered, and no delivery is given.
            ProductDetailsViewModel3(detailsUrl, true)
        }
        setContentView(viewModel.inflate(layoutInflater))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. What it does is up to ensureLoaded.
        viewModel.ensureLoaded()
    }

    // endregion

    companion object {
        private const val EXTRA_DETAILS_URL = "extra_details_url"
        private const val EXTRA_ORDER_LINE = "extra_order_line"

        @JvmStatic
        fun newIntent(context: Context, detailsUrl: String?): Intent {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra(EXTRA_DETAILS_URL, detailsUrl)
            return intent
        }

        /**
         * Each overload sets only its own extra. onCreate checks the order line first.
         */
        @JvmStatic
        fun newIntent(context: Context, orderLine: OrderLine.Product): Intent {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra(EXTRA_ORDER_LINE, orderLine)
            return intent
        }
    }

}
