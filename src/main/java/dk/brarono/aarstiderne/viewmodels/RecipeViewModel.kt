/*
 * Wraps one Recipe for a list row: an optional 1-based position label, a non-null name, and a
 * click that either opens the recipe details through the event bus or, for recipes that are not
 * ready, shows a message dialog instead.
 */
package dk.brarono.aarstiderne.viewmodels

import android.view.View

import com.aarstiderne.android.R

import dk.brarono.aarstiderne.activities.RecipeDetailsActivity
import dk.brarono.aarstiderne.dialog.MessageDialog
import dk.brarono.aarstiderne.events.EventBus
import dk.brarono.aarstiderne.events.types.IntentEvent
import dk.brarono.aarstiderne.shared.entities.Recipe

class RecipeViewModel(
        val recipe: Recipe,
        private val index: Int? = null
) {
    companion object {
        /**
         * Both checks return false, so the diff list treats every new item as unrelated to every
         * old one and replaces all rows on each update.
         */
        val diffCallback = object : me.tatarka.bindingcollectionadapter2.collections.DiffObservableList.Callback<RecipeViewModel> {
            override fun areItemsTheSame(oldItem: RecipeViewModel, newItem: RecipeViewModel): Boolean = false

            override fun areContentsTheSame(oldItem: RecipeViewModel, newItem: RecipeViewModel): Boolean = false
        }
    }

    /**
     * Index 0 gives "1.", and a null index gives a null label.
     */
    val indexLabel = index?.let { "${it + 1}." }
    val name = recipe.name ?: ""
    /**
     * Only the READY and DRAFT states count as available; any other state leads to the not-ready
     * dialog.
     */
    val available = recipe.state == Recipe.RecipeState.READY || recipe.state == Recipe.RecipeState.DRAFT

    fun onClick(v: View) {
        if (available) {
            recipe.detailsUrl.let { detailsUrl ->
                val intent = RecipeDetailsActivity.newIntent(v.context, detailsUrl)
                // The intent is posted on the event bus rather than started here, with the value 2
                // passed as given.
                EventBus.getInstance().post(IntentEvent(intent, 2))
            }
        } else {
            MessageDialog(v.context,
                    R.string.dialog_recipe_not_ready_title,
                    R.string.dialog_recipe_not_ready_message,
                    R.string.dialog_recipe_not_ready_button_positive
            ).show()
        }
    }
}
