/*
 * Abstract tab holder that supplies a tab's view and switches its selected look.
 */
package dk.brarono.aarstiderne.viewmodels.bottombar;

import android.view.View;

public abstract class BottomBarHolder {
    public abstract View getView();
    public abstract void setSelected(boolean selected);
}
