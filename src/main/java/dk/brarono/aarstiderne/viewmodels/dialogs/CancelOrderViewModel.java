/*
 * Backs the cancel dialog for a delivery. The constructor reads the DeliveryWindow to decide
 * whether a whole order or a single product line is being cancelled and whether it belongs to a
 * subscription, and it picks the matching title and message. A confirm tap logs an analytics event
 * and calls the session service, either unsubscribing or deleting the order line. When that call
 * completes, the listener is told through notifyCancelled, while dismiss taps go straight to the
 * listener.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.databinding.DialogCancelOrderBinding;
import dk.brarono.aarstiderne.shared.entities.DeliveryWindow;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;

public final class CancelOrderViewModel extends BaseViewModel {

    private final DeliveryWindow order;
    public boolean isSingleOrder;
    public boolean isOrderCancel;
    public final String title;
    public final String message;
    private final SessionService orderRepository = RepositoryProvider.getInstance().getAuthRepository();
    private CancelOrderListener listener;

    public CancelOrderViewModel(DeliveryWindow order) {
        this.order = order;
        // An empty or null subscription id counts as a single order. onCancelOrderClick also passes
        // this id to unsubscribe.
        this.isSingleOrder = StringUtils.isNullOrEmpty(order.getSubscriptionId());
        // A box means the whole order is cancelled, otherwise only a product.
        this.isOrderCancel = order.isBox();

        // Example: a box with a subscription id gets the order title and the plain order message,
        // and a box without one gets the single-order message. Both messages are formatted with
        // the order's description.
        if(isOrderCancel) {
            title = MainApplication.getAppContext().getString(R.string.dialog_cancel_order_title);
            message = MainApplication.getAppContext().getString(isSingleOrder ? R.string.dialog_cancel_order_message_single : R.string.dialog_cancel_order_message, order.getDescription());
        } else {
            title = MainApplication.getAppContext().getString(R.string.dialog_cancel_order_product_title);
            // For a product on a one-off order the message is null, so only the title is set.
            message = !isSingleOrder ? MainApplication.getAppContext().getString(R.string.dialog_cancel_order_product_message, order.getDescription()) : null;
        }
    }

    public void setListener(final CancelOrderListener listener) {
        this.listener = listener;
    }

    public DialogCancelOrderBinding inflate(final LayoutInflater inflater) {
        DialogCancelOrderBinding binding = DialogCancelOrderBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding;
    }

    public void onDismissClick(final View view) {
        if (this.listener != null) {
            this.listener.onDismissRequested();
        }
    }

    /**
     * Called from the completion callbacks below; without a listener, a finished cancel is not
     * reported.
     */
    final void notifyCancelled() {
        if (this.listener != null) {
            this.listener.onCancelled();
        }
    }

    public void onCancelOrderClick(final View view) {
        // The third argument is true when the delivery is part of a subscription.
        AnalyticsEvents.logDeleteDelivery(order.getItemNo(), order.getProductName(), !isSingleOrder);
        // The call runs on an IO thread and its completion is observed on the main thread, so the
        // listener can touch views. Only onComplete is overridden, and every other event is left
        // to StateObserver.
        this.orderRepository.unsubscribe(order.getSubscriptionId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new StateObserver<Void>() {
                    @Override
                    public void onComplete() {
                        notifyCancelled();
                    }
                });
    }

    public void onCancelProductClick(final View view) {
        AnalyticsEvents.logDeleteDelivery(order.getItemNo(), order.getProductName(), !isSingleOrder);
        this.orderRepository.deleteOrderLine(order.getLineId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new StateObserver<Void>() {
                    @Override
                    public void onComplete() {
                        notifyCancelled();
                    }
                });
    }

    public interface CancelOrderListener {
        void onDismissRequested();

        void onCancelled();
    }
}
