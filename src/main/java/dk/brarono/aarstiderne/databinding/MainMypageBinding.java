/*
 * Declares the main_mypage binding: one bindable MyPageViewModel slot, stored by subclass
 * setViewModel implementations such as MainMypageHeaderBinding's, and static factories that
 * inflate the layout detached from any parent.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.meals.MyPageViewModel;

public abstract class MainMypageBinding extends ViewDataBinding {

    @Bindable
    protected MyPageViewModel mViewModel;

    protected MainMypageBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable MyPageViewModel ViewModel);

    public static MainMypageBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses DataBindingUtil's current default component, which stays null unless the app set
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static MainMypageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The root comes back unattached, so the caller must add it to a container before it can
        // be shown.
        return DataBindingUtil.<MainMypageBinding>inflate(inflater, R.layout.main_mypage, null, false, bindingComponent);
    }

}
