/*
 * Declares the abstract binding for the item_bottombar layout, exposing its icon ImageView and
 * label TextView as public fields and holding a bindable BottomBarTab. The inflate methods inflate
 * that layout unattached with no parent, using the default binding component unless one is
 * supplied.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

public abstract class ItemBottombarBinding extends ViewDataBinding {

        @Bindable
        protected dk.brarono.aarstiderne.viewmodels.bottombar.BottomBarTab mViewModel;
    /**
     * Public so callers can reach the icon and label directly; the subclass constructor sets them
     * once.
     */
    public final android.widget.ImageView itemIcon;
    public final android.widget.TextView itemText;

    protected ItemBottombarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView itemIcon
        , android.widget.TextView itemText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemIcon = itemIcon;
        this.itemText = itemText;
    }

    public static ItemBottombarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBottombarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return (ItemBottombarBinding)DataBindingUtil.<ItemBottombarBinding>inflate(inflater, R.layout.item_bottombar, null, false, bindingComponent);
    }
}
