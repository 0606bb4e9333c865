/*
 * Adds a details panel to a toolbar page, opened when the selected delivery's shipment date
 * differs from its normal date. refresh fills the DeliveryDayViewModel with the deviation title,
 * text and day and calls showDetails. Otherwise, and on resume, collapse hides the panel; collapse
 * is also handed to the DeliveryDayViewModel. pendingRefresh lets a later option click re-run
 * refresh.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import android.databinding.ObservableBoolean;
import android.view.View;

import dk.brarono.aarstiderne.shared.entities.DeliveryOption;
import dk.brarono.aarstiderne.shared.entities.OrderOption;
import dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel;

public abstract class ExpandableItemViewModel extends ToolbarPage {
    protected DeliveryOption selection;
    protected OrderOption details;
    public DeliveryDayViewModel options = new DeliveryDayViewModel(this::collapse);
    public ObservableBoolean expanded = new ObservableBoolean();
    boolean pendingRefresh = false;

    @Override public void onResume()
    {
        super.onResume();
        collapse();
        pendingRefresh = false;
    }
    abstract void showDetails();
    abstract void hideDetails();

    void refresh()
    {
        // With no selection yet, or equal dates, the panel collapses.
        if(selection!=null && !selection.getShipmentDate().equals(selection.getNormalShipmentDate())) {
            options.getHeader().set(details.getDeviationTitle());
            options.setTemplate(details.getDeviationText());
            options.formatDay(selection.getDayText());
            expanded.set(true);
            showDetails();
        }
        else
        {
            collapse();
        }
    }
    private void collapse()
    {
        expanded.set(false);
        hideDetails();
    }
    public interface ClickHandler
    {
        void onClick(View view);
    }
}
