package dk.brarono.aarstiderne.activities

import android.os.Bundle

import dk.brarono.aarstiderne.viewmodels.CampaignProductListViewModel

/**
 * This activity is responsible for displaying the [CampaignProductListViewModel]: the sign-up
 * campaign and its recipes.
 */
class CampaignActivity : BaseActivity() {

    // region Properties

    private lateinit var viewModel: CampaignProductListViewModel

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before onStart, which loads through it.
        viewModel = CampaignProductListViewModel()
        // The binding must exist before the campaign arrives, since its pager gets the page
        // listener then.
        setContentView(viewModel.inflate(layoutInflater))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen loads the products again.
        viewModel.loadProducts()
    }

    // endregion

}
