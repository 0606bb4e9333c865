/*
 * Abstract binding holding a @Bindable UserImageViewModel field for subclasses to set and read
 * during binding; it declares no views.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.view.View;

public abstract class TileBaseBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.userimages.UserImageViewModel viewModel;

    protected TileBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
