/*
 * Base for card bindings that show a SubscriptionViewModel in three text views; the subclass
 * constructor hands over the three views, and its binding pass fills them from the view model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.SubscriptionViewModel;

public abstract class AbstractTextCardBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setViewModel, which reports the change and schedules a rebind; a
     * null value makes the next pass set the texts to null.
     */
    @Bindable
    protected SubscriptionViewModel viewModel;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected AbstractTextCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView firstText
            , TextView secondText
            , TextView thirdText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
