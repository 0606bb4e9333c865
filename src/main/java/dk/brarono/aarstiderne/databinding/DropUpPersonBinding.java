/*
 * Declares the abstract binding for the drop_up_person layout with a bindable CategoryViewModel
 * and an abstract setViewModel for subclasses. The inflate methods inflate that layout unattached
 * and without a parent, falling back to the default binding component.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

public abstract class DropUpPersonBinding extends ViewDataBinding {

        @Bindable
        protected dk.brarono.aarstiderne.viewmodels.CategoryViewModel mViewModel;

    protected DropUpPersonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(dk.brarono.aarstiderne.viewmodels.CategoryViewModel ViewModel);

    public static DropUpPersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DropUpPersonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing a null parent with attach set to false leaves the caller to add the returned
        // root to a view hierarchy.
        return (DropUpPersonBinding)DataBindingUtil.<DropUpPersonBinding>inflate(inflater, R.layout.drop_up_person, null, false, bindingComponent);
    }
}
