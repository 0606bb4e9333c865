/*
 * Binds a layout containing a WebView to a TermsViewModel. The WebView is found through its
 * R.id.webView entry in sViewsWithIds and handed to WebViewItemBinding, while the root
 * LinearLayout is captured here. setViewModel only stores the model, and no observable slots are
 * registered. onFieldChange always returns false, and executeBindings only clears the dirty bits,
 * so a bind pass sets no view properties.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.createuser.TermsViewModel;

public class WebPageBinding extends WebViewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the webView id to index 1, which the private constructor casts to WebView.
        sViewsWithIds.put(R.id.webView, 1);
    }

    private final LinearLayout mboundView0;

    @Override
    public void setViewModel(TermsViewModel viewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewModel = viewModel;
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public WebPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebPageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are registered, consistent with onFieldChange ignoring every change.
        super(bindingComponent, root, 0
                , (WebView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding ever sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; other ids return false.
        if (16 == variableId) {
            setViewModel((TermsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // After the bits are cleared, hasPendingBindings returns false until invalidateAll
            // runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
