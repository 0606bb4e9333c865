/*
 * Backs a confirmation dialog for cancelling one subscription. The dialog binding is inflated with
 * this view model attached. The cancel button only calls onCancel. The delete button logs an
 * analytics event, then asks the auth repository to unsubscribe by the subscription's id, with the
 * work on the io scheduler and the result handled on the main thread. onDeleted runs only when
 * that call completes.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs

import android.view.LayoutInflater
import android.view.View
import dk.brarono.aarstiderne.analytics.AnalyticsEvents
import dk.brarono.aarstiderne.data.RepositoryProvider
import dk.brarono.aarstiderne.databinding.CancelSubscriptionDialogBinding
import dk.brarono.aarstiderne.shared.entities.Subscription
import dk.brarono.aarstiderne.viewmodels.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CancelSubscriptionViewModel(
        private val _subscription: Subscription,
        val onDeleted: () -> Unit,
        private val onCancel: () -> Unit
) : BaseViewModel() {

    private val component = RepositoryProvider.getInstance().authRepository

    @Suppress("UNUSED_PARAMETER")
    fun onCancelClick(view: View) {
        onCancel()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onDeleteClick(view: View) {
        AnalyticsEvents.logDeleteDelivery(_subscription.id, _subscription.title, _subscription.subscription)
        component.unsubscribe(_subscription.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CancelSubscriptionObserver())
    }

    fun inflate(layoutInflater: LayoutInflater): CancelSubscriptionDialogBinding {
        val binding = CancelSubscriptionDialogBinding.inflate(layoutInflater)!!.apply {
            setViewModel(this@CancelSubscriptionViewModel)
        }
        return binding
    }

    /**
     * An inner class, so onComplete can call this dialog's onDeleted callback. There is no onNext
     * override because the stream carries no values and only completion matters.
     */
    inner class CancelSubscriptionObserver : StateObserver<Void>() {
        override fun onComplete() {
            onDeleted()
        }
    }
}
