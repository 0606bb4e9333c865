/*
 * Shows one chef's details through a ChefViewModel built from the details URL carried in the
 * starting intent. newIntent writes the URL under the extra key and the delegated property reads
 * it back. onCreate inflates the layout from the view model, and onStart tells the view model to
 * start each time the screen starts.
 */
package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.extensions.activityStringExtra
import dk.brarono.aarstiderne.viewmodels.ChefViewModel

/**
 * This activity is responsible for displaying the [ChefViewModel] of one chef.
 */
class ChefDetailsActivity : BaseActivity() {

    private lateinit var viewModel: ChefViewModel
    private val detailsUrl: String? by activityStringExtra(EXTRA_DETAILS_URL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URL is passed in once here, before the layout is inflated from the view model.
        viewModel = ChefViewModel(detailsUrl)
        setContentView(viewModel.inflate(layoutInflater))
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    companion object {
        private const val EXTRA_DETAILS_URL = "extra_details_url"

        @JvmStatic
        fun newIntent(context: Context, detailsUrl: String?): Intent {
            val intent = Intent(context, ChefDetailsActivity::class.java)
            intent.putExtra(EXTRA_DETAILS_URL, detailsUrl)
            return intent
        }
    }

}
