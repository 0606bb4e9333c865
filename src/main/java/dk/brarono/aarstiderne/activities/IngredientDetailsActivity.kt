/*
 * Shows one Ingredient through an IngredientViewModel. The ingredient travels as a parcelable
 * extra that newIntent writes and the delegated property reads back.
 */
package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.extensions.ParcelableExtra
import dk.brarono.aarstiderne.shared.entities.Ingredient
import dk.brarono.aarstiderne.viewmodels.IngredientViewModel

/**
 * This activity is responsible for displaying the [IngredientViewModel] of one ingredient.
 */
class IngredientDetailsActivity : BaseActivity() {

    private val ingredient by ParcelableExtra<Ingredient>(EXTRA_INGREDIENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newIntent accepts a null ingredient, but onCreate does not. A missing ingredient makes
        // creation fail with IllegalArgumentException before any layout is inflated.
        val ingredient = ingredient ?: throw IllegalArgumentException("Ingredient details activity must be provided with an ingredient")
        setContentView(IngredientViewModel(ingredient).inflate(layoutInflater))
    }

    companion object {
        private const val EXTRA_INGREDIENT = "extra_ingredient"

        @JvmStatic
        fun newIntent(context: Context, ingredient: Ingredient?): Intent {
            val intent = Intent(context, IngredientDetailsActivity::class.java)
            intent.putExtra(EXTRA_INGREDIENT, ingredient)
            return intent
        }
    }

}
