/*
 * Declares the abstract base for a meal overview card binding. It holds the bindable
 * MealItemViewModel and exposes five layout views (a bottom guideline, an image and three linear
 * layouts) as final fields that a subclass passes in through the constructor.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class OverviewCardBaseBinding extends ViewDataBinding  {

    @Bindable
    protected dk.brarono.aarstiderne.viewmodels.MealItemViewModel viewModel;

    public final android.support.constraint.Guideline guidelineBottom;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.LinearLayout linearLayout3;
    /**
     * localFieldCount tells the base ViewDataBinding how many observable slots the subclass will
     * register.
     */
    protected OverviewCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.constraint.Guideline guidelineBottom, android.widget.ImageView imageView, android.widget.LinearLayout linearLayout, android.widget.LinearLayout linearLayout2, android.widget.LinearLayout linearLayout3) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineBottom = guidelineBottom;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
    }
}
