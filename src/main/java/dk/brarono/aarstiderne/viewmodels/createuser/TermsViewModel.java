/*
 * Page model that shows the page at the URL given at construction in a WebView. createView
 * inflates the binding, installs plain WebChromeClient and WebViewClient instances so links load
 * inside the WebView, and starts loading. The toolbar title comes from a string resource.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.databinding.WebViewItemBinding;

public final class TermsViewModel extends ErrorInfo {
  private final String url;

  TermsViewModel(String url) {
    this.url = url;
  }

  @Override public View createView(LayoutInflater inflater) {
    WebViewItemBinding binding = WebViewItemBinding.inflate(inflater);
    binding.setViewModel(this);
    binding.webView.setWebChromeClient(new WebChromeClient());
    binding.webView.setWebViewClient(new WebViewClient());
    binding.webView.loadUrl(url);
    return binding.getRoot();
  }

  @Override int getTitleResource() {
    return R.string.toolbar_create_user_terms;
  }
}
