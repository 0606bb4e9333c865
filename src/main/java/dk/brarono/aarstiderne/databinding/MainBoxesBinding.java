/*
 * Abstract binding exposing a FrameAnimationImageView and a @Bindable BoxesViewModel, with static
 * helpers that inflate the main_boxes layout; subclasses must implement setViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.view.View;

import com.aarstiderne.android.R;

public abstract class MainBoxesBinding extends android.databinding.ViewDataBinding {
    // views
    public final dk.brarono.allanaction.demo.FrameAnimationImageView boxes;

    protected MainBoxesBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , dk.brarono.allanaction.demo.FrameAnimationImageView boxes
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.boxes = boxes;
    }
    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.meals.BoxesViewModel viewModel;
    public abstract void setViewModel (dk.brarono.aarstiderne.viewmodels.meals.BoxesViewModel viewModel);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    public static MainBoxesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainBoxesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToParent false, so the returned binding's root is
        // detached and the caller must add it to a hierarchy.
        return android.databinding.DataBindingUtil.<MainBoxesBinding>inflate(inflater, R.layout.main_boxes, null, false, bindingComponent);
    }
}
