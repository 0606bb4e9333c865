package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.extensions.activityStringExtra
import dk.brarono.aarstiderne.viewmodels.VideoTabViewModel

/**
 * This activity is responsible for displaying the [VideoTabViewModel] of one recipe.
 */
class RecipeDetailsActivity : BaseActivity() {

    private lateinit var viewModel: VideoTabViewModel
    private val detailsUrl: String? by activityStringExtra(EXTRA_DETAILS_URL)
    /**
     * Read when the photo result arrives. viewModel is set in onCreate, before any photo can be
     * taken.
     */
    override val photoRecipeId: String?
        get() = viewModel.recipeId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model starts loading at once, and binds the recipe into the view inflated here.
        viewModel = VideoTabViewModel(detailsUrl)
        setContentView(viewModel.inflate(layoutInflater))
    }

    companion object {
        private const val EXTRA_DETAILS_URL = "extra_details_url"

        fun newIntent(context: Context, detailsUrl: String?): Intent {
            val intent = Intent(context, RecipeDetailsActivity::class.java)
            intent.putExtra(EXTRA_DETAILS_URL, detailsUrl)
            return intent
        }
    }

}
