/*
 * Abstract binding holding a @Bindable TakePictureViewModel field for subclasses to fill and read
 * during binding; it declares no views of its own.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.view.View;

public abstract class CategoryBaseBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.userimages.TakePictureViewModel viewModel;

    protected CategoryBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
