/*
 * Base type of each page in the user-creation stack: each page builds its view and names its
 * toolbar title.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.view.LayoutInflater;
import android.view.View;

public abstract class ErrorInfo {

    public abstract View createView(LayoutInflater inflater);

    abstract int getTitleResource();

}
