/*
 * Holds the loading state shared by the screen view models: a bindable state field and an item
 * list. StateObserver moves that state through downloading, normal, empty and error as an Rx
 * stream starts, emits, fails and completes. Each StateObserver is an inner class, so it must be
 * created through an outer instance (viewModel.super()). On creation it registers itself as the
 * one disposable that dispose() cancels, so a newer observer replaces the handle of an older one.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import dk.brarono.aarstiderne.shared.util.LogUtil;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public abstract class BaseViewModel {

    public final ObservableField<ViewState> state = new ObservableField<>(ViewState.STATE_NORMAL);
    public final ObservableList<Object> items = new ObservableArrayList<>();
    /**
     * Holds only the most recently created StateObserver. dispose() cancels it and clears the
     * reference, and does nothing if it is null or already disposed.
     */
    private io.reactivex.disposables.Disposable disposables;

    protected void dispose() {
        LogUtil.logInfo(this, "DataObservable was disposed");
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void setState(ViewState newState) {
        LogUtil.logDebug(this, newState.toString());
        state.set(newState);
        // ObservableField.set only notifies when the value changes, so notifyChange() makes
        // bindings re-run even when the same state is set twice.
        state.notifyChange();
    }

    protected void setLoading() {
        setState(ViewState.STATE_DOWNLOADING);
    }

    protected void setNormal() {
        setState(ViewState.STATE_NORMAL);
    }

    protected void setEmpty() {
        setState(ViewState.STATE_EMPTY);
    }

    protected void setError(Throwable e) {
        LogUtil.logError(this, "error with " + e.getMessage());
        setState(ViewState.STATE_DOWNLOAD_ERROR);
    }

    public class StateObserver<V> extends DisposableObserver<V> {

        protected StateObserver() {
            disposables = this;
        }

        // Called when the subscription starts
        @Override
        protected void onStart() {
            // Shows downloading only when there is nothing to display yet; with items already
            // present, a refresh keeps them visible in the normal state.
            setState(items.isEmpty() ? ViewState.STATE_DOWNLOADING : ViewState.STATE_NORMAL);
        }

        @Override
        public void onNext(V value) {
            // Only an empty ArrayList counts as empty, and other values leave the state alone.
            // Subclasses that override onNext without calling super skip this check entirely.
            if (value instanceof ArrayList && ((ArrayList) value).isEmpty()) {
                setState(ViewState.STATE_EMPTY);
            }
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.logError(BaseViewModel.this, "error with " + e.getMessage());
            setState(ViewState.STATE_DOWNLOAD_ERROR);
        }

        @Override
        public void onComplete() {
            // Keeps the empty state set by onNext, and otherwise returns to normal. After onError
            // the stream ends without completing, so the error state stays.
            if (state.get() != ViewState.STATE_EMPTY) {
                setState(ViewState.STATE_NORMAL);
            }
        }
    }

    public enum ViewState {
        STATE_NORMAL, STATE_DOWNLOADING, STATE_DOWNLOAD_ERROR, STATE_EMPTY
    }
}
