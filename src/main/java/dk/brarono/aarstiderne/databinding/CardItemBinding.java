/*
 * Declares the abstract binding for a product card, holding the bindable ProductCardViewModel that
 * a concrete subclass reads when it pushes values into the card views.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CardItemBinding extends ViewDataBinding {

        @Bindable
        protected dk.brarono.aarstiderne.viewmodels.ProductCardViewModel mViewModel;

    protected CardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
