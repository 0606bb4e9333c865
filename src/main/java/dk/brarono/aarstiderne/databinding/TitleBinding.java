/*
 * Abstract binding with no exposed views, holding only a bindable list item view model.
 * TitleBindingImpl supplies the views and binds the model's key into a text view.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.ListItemViewModel;

public abstract class TitleBinding extends ViewDataBinding {
    @Bindable
    protected ListItemViewModel viewModel;

    protected TitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        
    }
}
