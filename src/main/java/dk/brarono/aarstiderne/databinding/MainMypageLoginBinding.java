/*
 * Declares the main_mypage_login binding. It exposes the VideoPlayerView as a public field and has
 * one bindable LoginViewModel slot, which MainMypageLoginBindingImpl fills. The static inflate
 * methods build the view tree without attaching it to a parent.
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

import dk.brarono.aarstiderne.viewmodels.meals.LoginViewModel;
import dk.brarono.aarstiderne.views.VideoPlayerView;

public abstract class MainMypageLoginBinding extends ViewDataBinding {

    @NonNull
    public final VideoPlayerView videoPlayer;
    @Bindable
    protected LoginViewModel mViewModel;

    protected MainMypageLoginBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
        , final VideoPlayerView videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once from the view the subclass constructor passes in, so callers can drive the
        // player directly without a view lookup.
        this.videoPlayer = videoPlayer;
    }
    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

    public static MainMypageLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static MainMypageLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent with attach false means the caller must add the returned root to its own
        // hierarchy.
        return DataBindingUtil.<MainMypageLoginBinding>inflate(inflater, R.layout.main_mypage_login, null, false, bindingComponent);
    }

}
