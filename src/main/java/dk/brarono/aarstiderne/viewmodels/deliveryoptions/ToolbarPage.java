/*
 * Base for the order screen's stacked pages, each giving a title, navigation icon and view.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions;

import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.BaseViewModel;

public abstract class ToolbarPage extends BaseViewModel {
    abstract String getTitle();
    abstract int getNavigationIcon();
    public abstract View createView(LayoutInflater inflater);
    /**
     * OrderViewModel calls this on the outgoing page when pushing or popping.
     */
    public void onResume()
    {
        super.dispose();
    }
    public void onAttach()
    {

    }
}
