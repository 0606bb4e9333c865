/*
 * Declares the typed binding for the activity_extra_products layout. It holds the bindable
 * ExtrasViewModel and the loading animation view, while the concrete subclass implements
 * setViewModel. The static inflate methods build an instance through DataBindingUtil, using either
 * the default binding component or a given one. The layout is inflated with no parent and is not
 * attached.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.ExtrasViewModel;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class ExtraProductsBinding extends ViewDataBinding {

    @Bindable
    protected ExtrasViewModel viewModel;
    public final FrameAnimationImageView loadingView;

    protected ExtraProductsBinding(DataBindingComponent _bindingComponent, View _root,
                                   int _localFieldCount, FrameAnimationImageView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(ExtrasViewModel viewModel);

    public static ExtraProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ExtraProductsBinding inflate(LayoutInflater inflater,
                                               DataBindingComponent component) {
        // With a null parent and false for attaching, the caller must add the binding's root view
        // to the hierarchy itself.
        return DataBindingUtil.<ExtraProductsBinding>inflate(
            inflater, R.layout.activity_extra_products, null, false, component);
    }
}
