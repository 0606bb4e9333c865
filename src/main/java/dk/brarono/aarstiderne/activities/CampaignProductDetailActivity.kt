package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.viewmodels.CampaignProductDeliveryViewModel

/**
 * This activity is responsible for displaying the [CampaignProductDeliveryViewModel] of the
 * campaign recipe stored before it was started.
 */
class CampaignProductDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model starts loading at once, and binds the result into the view inflated here.
        setContentView(CampaignProductDeliveryViewModel().inflate(layoutInflater))
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            // Carries no extras. What is shown does not depend on the intent.
            return Intent(context, CampaignProductDetailActivity::class.java)
        }
    }

}
