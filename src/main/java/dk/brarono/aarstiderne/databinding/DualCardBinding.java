/*
 * Abstract base for bindings whose two cards are driven by a RatingPopupViewModel. It stores the
 * two card views handed in by the subclass and keeps the view model field that the subclass's
 * setViewModel fills and its executeBindings reads.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;

import dk.brarono.aarstiderne.viewmodels.RatingPopupViewModel;

public abstract class DualCardBinding extends ViewDataBinding {
    public final CardView firstCard;
    public final CardView secondCard;
    @Bindable
    protected RatingPopupViewModel mViewModel;

    protected DualCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CardView firstCard
        , CardView secondCard
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }
    public abstract void setViewModel(RatingPopupViewModel ViewModel);
}
