/*
 * Abstract binding for the item_qaitem layout holding an InfoSection; the static inflate methods
 * obtain the concrete binding through DataBindingUtil, and subclasses implement setItem.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.InfoSection;

public abstract class QaItemBinding extends ViewDataBinding {

    public static QaItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToParent false, so the caller must add the returned
     * root view to a container; the one-argument form supplies the default component.
     */
    public static QaItemBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return DataBindingUtil.<QaItemBinding>inflate(inflater
                , R.layout.item_qaitem, null, false, component);
    }

    @Bindable
    protected InfoSection item;

    protected QaItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(InfoSection item);
}
