/*
 * Declares what a component-details binding offers: two bindable slots, a ComponentViewModel and a
 * Component, which a concrete subclass fills through the abstract setters. Static factories
 * inflate the activity_component_details layout into such a binding.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Component;
import dk.brarono.aarstiderne.viewmodels.ComponentViewModel;

public abstract class ActivityComponentDetailsBinding extends ViewDataBinding {

    @Bindable
    protected ComponentViewModel mViewModel;
    @Bindable
    protected Component mComponent;

    protected ActivityComponentDetailsBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable ComponentViewModel ViewModel);
    public abstract void setComponent(@Nullable Component Component);

    public static ActivityComponentDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Falls back to whatever default DataBindingComponent DataBindingUtil currently holds,
        // which is null unless the app set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ActivityComponentDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent with attachToParent false returns a detached view tree, so the caller must
        // add the root view to a hierarchy itself.
        return DataBindingUtil.<ActivityComponentDetailsBinding>inflate(inflater, R.layout.activity_component_details, null, false, bindingComponent);
    }

}
