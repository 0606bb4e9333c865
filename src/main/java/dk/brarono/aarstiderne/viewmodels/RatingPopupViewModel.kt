/*
 * Drives the rating popup as a small step machine bound to the layout through observable fields.
 * show() enters INITIAL, and each step first copies its title and button labels into the fields,
 * then swaps in a new shared click listener for both buttons. In INITIAL, no leads to NEGATIVE and
 * yes leads to POSITIVE. From POSITIVE or NEGATIVE, any button click ends the flow. Every path
 * ends in DONE, which hides the popup and calls markRatingAsked on the Basket.
 */
package dk.brarono.aarstiderne.viewmodels

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.v7.widget.Toolbar
import android.view.View

import com.aarstiderne.android.R

import dk.brarono.aarstiderne.MainApplication
import dk.brarono.aarstiderne.fonts.Basket

class RatingPopupViewModel(
    val manager: Basket,
    val listener: RatingListener?
) {

    /**
     * listener may be null, so with no listener the yes buttons in POSITIVE and NEGATIVE still
     * mark the flow complete and close the popup, but trigger nothing else.
     */
    interface RatingListener {
        fun sendFeedbackEmail()
        fun openStoreListing()
    }

    val menuResId = R.menu.menu_rating_popup
    /**
     * Consumes every menu click by returning true, but only action_later closes the popup. Closing
     * this way calls markRatingAsked without markCompletedFlow.
     */
    val menuItemListener = Toolbar.OnMenuItemClickListener { item ->
        if (item.itemId == R.id.action_later) {
            showStep(RatingStep.DONE)
        }

        true
    }

    /**
     * Starts hidden. Only INITIAL sets it true, and only DONE sets it false.
     */
    val visible = ObservableBoolean(false)
    val title = ObservableField<String>()
    val yesLabel = ObservableField<String>()
    val noLabel = ObservableField<String>()

    /**
     * One handler serves both buttons and is replaced at each step, so the same button id means
     * something different per step. DONE does not replace it, so the last POSITIVE or NEGATIVE
     * handler stays set while the popup is hidden.
     */
    val clickListener = ObservableField<View.OnClickListener>()

    fun show() {
        showStep(RatingStep.INITIAL)
    }

    /**
     * Texts are set before the step's action, so entering DONE also clears them to empty strings.
     */
    private fun showStep(step: RatingStep) {
        title.set(step.title)
        yesLabel.set(step.yesLabel)
        noLabel.set(step.noLabel)

        when (step) {
            RatingStep.INITIAL -> {
                visible.set(true)
                clickListener.set(View.OnClickListener { v ->
                    when (v.id) {
                        // Clicks from any other view id are ignored here, and the popup stays on
                        // INITIAL.
                        R.id.button_no -> showStep(RatingStep.NEGATIVE)
                        R.id.button_yes -> showStep(RatingStep.POSITIVE)
                    }
                })
            }
            RatingStep.POSITIVE -> {
                // Any click here ends the flow. Only the yes button also opens the store listing.
                clickListener.set(View.OnClickListener { v ->
                    if (v.id == R.id.button_yes) {
                        listener?.openStoreListing()
                    }
                    // Marked answered before DONE, so an answered popup gets both markCompletedFlow
                    // and markRatingAsked.
                    manager.markCompletedFlow()
                    showStep(RatingStep.DONE)
                })
            }
            RatingStep.NEGATIVE -> {
                // Same shape as POSITIVE, but yes calls sendFeedbackEmail instead.
                clickListener.set(View.OnClickListener { v ->
                    if (v.id == R.id.button_yes) {
                        listener?.sendFeedbackEmail()
                    }
                    manager.markCompletedFlow()
                    showStep(RatingStep.DONE)
                })
            }
            RatingStep.DONE -> {
                visible.set(false)
                // Runs on every entry to DONE, including the action_later path, which never calls
                // markCompletedFlow.
                manager.markRatingAsked()
            }
        }
    }

    // Texts are looked up on every access
    enum class RatingStep {
        INITIAL {
            override val title: String
                get() = MainApplication.getAppContext().getString(R.string.dialog_rating_initial_title)
            override val yesLabel: String
                get() = MainApplication.getAppContext().getString(R.string.dialog_rating_initial_button_yes)
            override val noLabel: String
                get() = MainApplication.getAppContext().getString(R.string.dialog_rating_initial_button_no)
        },
        POSITIVE {
            override val title: String
                get() = MainApplication.getAppContext().getString(R.string.dialog_rating_positive_title)
            override val yesLabel: String
                get() = MainApplication.getAppContext().getString(R.string.dialog_rating_positive_button_yes)
            override val noLabel: String
                get() = MainApplication.getAppContext().getString(R.string.dialog_rating_positive_button_no)
        },
        NEGATIVE {
            override val title: String
                get() = MainApplication.getAppContext().getString(R.string.dialog_rating_negative_title)
            override val yesLabel: String
                get() = MainApplication.getAppContext().getString(R.string.dialog_rating_negative_button_yes)
            override val noLabel: String
                get() = MainApplication.getAppContext().getString(R.string.dialog_rating_negative_button_no)
        },
        /**
         * Returns empty strings, so the popup's texts are cleared while it is hidden.
         */
        DONE {
            override val title: String
                get() = ""
            override val yesLabel: String
                get() = ""
            override val noLabel: String
                get() = ""
        };

        /**
         * Each entry overrides these three, and showStep reads them on every step change.
         */
        abstract val title: String
        abstract val yesLabel: String
        abstract val noLabel: String
    }

}
