/*
 * Animated dialog for cancelling a Subscription, with its content and buttons supplied by
 * CancelSubscriptionViewModel. The view model receives onDeleted and onCancel as callbacks:
 * deletion runs the caller's onDelete and then dismisses, while cancel only dismisses. The
 * binding's container and cardView are handed to AnimatedDialog for animation.
 */
package dk.brarono.aarstiderne.dialog

import android.content.Context
import android.view.LayoutInflater

import dk.brarono.aarstiderne.shared.entities.Subscription
import dk.brarono.aarstiderne.viewmodels.dialogs.CancelSubscriptionViewModel

class SubscriptionDialog(
        context: Context,
        subscription: Subscription,
        private val onDelete: () -> Unit
) : AnimatedDialog(context) {

    init {
        val viewModel = CancelSubscriptionViewModel(subscription, this::onDeleted, this::onCancel)
        val inflater = LayoutInflater.from(context)

        val binding = viewModel.inflate(inflater)
        setContentView(binding.root)
        setAnimatedViews(binding.container, binding.cardView)
    }

    fun onDeleted() {
        onDelete.invoke()
        dismiss()
    }

    private fun onCancel() {
        this.dismiss()
    }
}
