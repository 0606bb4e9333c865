/*
 * Holds the four child views and the current item that ItemDetailBinding reads in executeBindings
 * and writes in setItem. The views are public and fixed at construction, so callers reach them
 * directly. mItem starts null. localFieldCount goes straight to ViewDataBinding as the number of
 * observables the binding may watch.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExtraOptionItemViewModel;

public abstract class ItemDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected ExtraOptionItemViewModel mItem;

    protected ItemDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    LottieAnimationView animationView, TextView titleText, FrameLayout buttonContainer, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.titleText = titleText;
        this.buttonContainer = buttonContainer;
        this.subtitleText = subtitleText;
    }

}
