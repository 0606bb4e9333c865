/*
 * Base for pages shown in the main pager and for nested pages. Each subclass builds its own view
 * in createView. Its hooks have defaults: onShow does nothing, the menu hooks decline,
 * canNavigateBack allows going back, and destroy clears disposables. A host sets a Listener to
 * receive content for a bottom sheet and requests to hide it.
 */
package dk.brarono.aarstiderne.viewmodels.meals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.BaseViewModel;

public abstract class PageViewModel<T> extends BaseViewModel {


    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return this.listener;
    }

    public abstract View createView(LayoutInflater inflater);

    public interface Listener {

        void onContentReady(View content, boolean dismissable);

        void onHide();
    }

    /**
     * Subclasses add their subscriptions here; clear in destroy disposes them but keeps the
     * container usable after a later onShow.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public void onShow() {
    }

    public void destroy() {
        disposables.clear();
        super.dispose();
    }

    boolean prepareMenu(Context context, Menu menu) {
        return false;
    }

    boolean handleMenuItem(MenuItem item) {
        return false;
    }

    public boolean canNavigateBack() {
        return true;
    }
}
