/*
 * Declares the binding type for the item_create_user_webview layout. It exposes the WebView, holds
 * a TermsViewModel for subclasses to bind, and inflates the layout through DataBindingUtil.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.createuser.TermsViewModel;

public abstract class WebViewItemBinding extends ViewDataBinding {
    public final WebView webView;
    @Bindable
    protected TermsViewModel mViewModel;

    protected WebViewItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static WebViewItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attach, so the caller adds the returned root to its
        // own view hierarchy.
        return (WebViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_create_user_webview, null, false, bindingComponent);
    }

    public abstract void setViewModel(TermsViewModel viewModel);

}
