/*
 * Abstract binding for the main activity layout. It exposes the bottom sheet and toolbar views and
 * declares a bindable HomeViewModel whose setter a subclass implements. The inflate methods build
 * it from activity_main.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.meals.HomeViewModel;
import dk.brarono.aarstiderne.views.BottomSheetLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final BottomSheetLayout bottomSheet;
    public final Toolbar toolbar;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BottomSheetLayout bottomSheet, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.bottomSheet = bottomSheet;
        this.toolbar = toolbar;
    }

    @Bindable
    protected HomeViewModel viewModel;

    public abstract void setViewModel(HomeViewModel viewModel);

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attach set to false, the inflated root is not attached, so the
        // caller must add it to the view hierarchy.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
}
