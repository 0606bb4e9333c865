/*
 * Turns one DeliveryOption into display strings for a list row and forwards clicks to a shared
 * listener. After any click the owning page updates every item's selected flag. Only the row whose
 * option equals the chosen one stays selected.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import android.databinding.ObservableBoolean;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.extensions.AndroidExtensionsKt;
import dk.brarono.aarstiderne.shared.entities.DeliveryOption;
import dk.brarono.aarstiderne.shared.util.StringUtils;

import java.text.SimpleDateFormat;

public final class DeliveryOptionItem
{
    public final String name;
    public final String subtitle;
    public final String price;
    public final boolean available;
    /**
     * Starts true, so every row appears selected until the first updateSelection call.
     */
    public ObservableBoolean selected = new ObservableBoolean(true);

    private final DeliveryOption option;
    private final OptionSelectedListener listener;

    public DeliveryOptionItem(final DeliveryOption option, final OptionSelectedListener listener)
    {
        this.option = option;
        this.listener = listener;
        name = option.getDayText();

        // A status of exactly "Soldout" replaces the date text with a sold-out message holding the
        // shipment's day of month.
        if (!StringUtils.isEmpty(option.getStatus()) && option.getStatus().contentEquals("Soldout")) {
            subtitle =
                    MainApplication.getAppContext().getString(
                            R.string.order_product_delivery_option_sold_out,
                            new SimpleDateFormat("d", AndroidExtensionsKt.getLocaleOrDanish()).format(option.getShipmentDate()));
        } else {
            subtitle = option.getDateText();
        }

        price = option.getNote();
        // Any non-empty status, not only the sold-out one, makes the option unavailable.
        available =  StringUtils.isEmpty(option.getStatus());
    }

    public void onClick(final View view)
    {
        listener.onSelected(view, option);
    }

    public void updateSelection(DeliveryOption selection) { this.selected.set(selection!=null && selection.equals(option)); }
    public interface OptionSelectedListener
    {
        void onSelected(View view, DeliveryOption option);
    }
}
