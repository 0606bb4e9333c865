/*
 * Declares the abstract binding for the drop_up_meals_type layout, exposing its FlexboxLayout as
 * mealTypes and a bindable FamilyTypeViewModel that subclasses must accept through setViewModel.
 * The static inflate methods inflate that layout with no parent and without attaching it, using
 * the default binding component unless one is given, and cast the result to this type.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

public abstract class DropUpMealsTypeBinding extends ViewDataBinding {

        @Bindable
        protected dk.brarono.aarstiderne.viewmodels.FamilyTypeViewModel mViewModel;
    public final com.google.android.flexbox.FlexboxLayout mealTypes;

    protected DropUpMealsTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.flexbox.FlexboxLayout mealTypes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mealTypes = mealTypes;
    }
    public abstract void setViewModel(dk.brarono.aarstiderne.viewmodels.FamilyTypeViewModel ViewModel);

    public static DropUpMealsTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DropUpMealsTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return (DropUpMealsTypeBinding)DataBindingUtil.<DropUpMealsTypeBinding>inflate(inflater, R.layout.drop_up_meals_type, null, false, bindingComponent);
    }
}
