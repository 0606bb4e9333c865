/*
 * Abstract binding base that adds no views or variables; it only forwards the component, root view
 * and observed-field count to ViewDataBinding.
 */
package dk.brarono.aarstiderne.databinding;

import android.view.View;

public abstract class BaseBinding extends android.databinding.ViewDataBinding {

    protected BaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
