package dk.brarono.aarstiderne.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel

/**
 * This activity is responsible for displaying the [CreateUserViewModel]. It closes once the new
 * user is logged in, and the sign-up campaign ([CampaignActivity]) opens in its place.
 */
class CreateUserActivity : BaseActivity(), CreateUserViewModel.CreateUserListener {

    private lateinit var viewModel: CreateUserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = CreateUserViewModel(this)
        // Set before loading starts, so onSuccess and onKeyMissing reach this activity.
        viewModel.setListener(this)
        setContentView(viewModel.createView(layoutInflater))
        viewModel.loadBoxOptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view model's context once the activity is gone.
        viewModel.clearContext()
    }

    override fun onSuccess() {
        // The campaign is started before finish. RESULT_OK makes an opener that is a BaseActivity
        // reload.
        startActivity(Intent(this, CampaignActivity::class.java))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onKeyMissing() {
        // The user is logged in here as well, so this ends the flow like onSuccess.
        onSuccess()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, CreateUserActivity::class.java)
        }
    }

}
