/*
 * Declares the typed binding for the activity_ingredient_details layout, with two bindable
 * variables, an IngredientViewModel and an Ingredient, each given an abstract setter for the
 * concrete subclass. It exposes no view fields. The static inflate methods build it through
 * DataBindingUtil, using either the default binding component or a given one, and inflate without
 * a parent and without attaching the root.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Ingredient;
import dk.brarono.aarstiderne.viewmodels.IngredientViewModel;

public abstract class IngredientDetailsBinding extends ViewDataBinding {

    @Bindable
    protected IngredientViewModel viewModel;
    @Bindable
    protected Ingredient ingredient;

    protected IngredientDetailsBinding(DataBindingComponent _bindingComponent, View _root,
                                       int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(IngredientViewModel viewModel);

    public abstract void setIngredient(Ingredient ingredient);

    public static IngredientDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IngredientDetailsBinding inflate(LayoutInflater inflater,
                                                   DataBindingComponent component) {
        // Since no parent is given, the caller must attach the binding's root view itself, and
        // layout params from a parent are not applied.
        return DataBindingUtil.<IngredientDetailsBinding>inflate(
            inflater, R.layout.activity_ingredient_details, null, false, component);
    }
}
