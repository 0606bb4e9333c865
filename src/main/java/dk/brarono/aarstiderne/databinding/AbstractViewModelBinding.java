/*
 * Base for bindings driven by an OrderLineFeeViewModel; it holds only the bindable view model,
 * while subclasses such as TitleCardBinding own the views and the setter that fills this field.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.OrderLineFeeViewModel;

public abstract class AbstractViewModelBinding extends ViewDataBinding {

    @Bindable
    protected OrderLineFeeViewModel viewModel;

    protected AbstractViewModelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
