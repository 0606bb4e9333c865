/*
 * Declares the typed binding for the activity_create_user layout. It holds the bindable view model
 * and the loading animation view, while the concrete subclass implements setViewModel. The static
 * inflate methods build an instance through DataBindingUtil, using either the default binding
 * component or a given one. The layout is inflated with no parent and is not attached.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.createuser.CreateUserViewModel;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public abstract class CreateUserBinding extends ViewDataBinding {

    @Bindable
    protected CreateUserViewModel viewModel;
    public final FrameAnimationImageView loadingView;

    protected CreateUserBinding(DataBindingComponent _bindingComponent, View _root,
                                int _localFieldCount, FrameAnimationImageView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(CreateUserViewModel viewModel);

    public static CreateUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CreateUserBinding inflate(LayoutInflater inflater,
                                            DataBindingComponent component) {
        // With a null parent and false for attaching, the caller must add the binding's root view
        // to the hierarchy itself.
        return DataBindingUtil.<CreateUserBinding>inflate(
            inflater, R.layout.activity_create_user, null, false, component);
    }
}
