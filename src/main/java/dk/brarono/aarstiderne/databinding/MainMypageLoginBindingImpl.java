/*
 * Connects a LoginViewModel to the login page. Two cards forward clicks to the view model's login
 * and create-user handlers. The second card is hidden when the isSwedish boolean resource is true,
 * and the video player is switched to fullscreen mode. Only the view model reference is tracked:
 * setViewModel sets bit 0x1, invalidateAll sets the setup bit 0x2, and executeBindings consumes
 * both. The click listeners are cached objects that are reused across binds and are pointed at the
 * current view model each time.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.binding.ViewBindings;
import dk.brarono.aarstiderne.viewmodels.meals.LoginViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.aarstiderne.views.VideoPlayerView;

public class MainMypageLoginBindingImpl extends MainMypageLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final CustomCardView firstCard;
    @NonNull
    private final CustomCardView secondCard;
    /**
     * Created on the first bind that has a non-null view model, then reused; later binds only swap
     * the view model it calls.
     */
    private SecondClickListenerImpl mSecondListener;
    private FirstClickListenerImpl mFirstListener;

    public MainMypageLoginBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 4 slots: container at 0, video player at 1, and the two cards at 2 and
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainMypageLoginBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observable slots: nothing inside the view model is watched, so only a new view
        // model reference causes a rebind.
        super(bindingComponent, root, 0
            , (VideoPlayerView) bindings[1]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.firstCard = (CustomCardView) bindings[2];
        this.firstCard.setTag(null);
        this.secondCard = (CustomCardView) bindings[3];
        this.secondCard.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // Forces the first bind, which applies the one-time setup even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setup bit only; on this pass executeBindings applies both the listener group
                // (mask 0x3) and the one-time group (mask 0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final LoginViewModel ViewModel) {
        // Assigned before bit 0x1 is set, so the requested rebind wires the listeners to this view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirstClickListenerImpl viewModelFirstClick = null;
        LoginViewModel viewModel = mViewModel;
        SecondClickListenerImpl viewModelSecondClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both listeners stay null, and the writes below remove the
                // cards' click listeners.
                if (viewModel != null) {
                    // read viewModel::onCreateUserClick
                    viewModelSecondClick = (((mSecondListener == null) ? (mSecondListener = new SecondClickListenerImpl()) : mSecondListener).setValue(viewModel));
                    // read viewModel::onLoginClick
                    viewModelFirstClick = (((mFirstListener == null) ? (mFirstListener = new FirstClickListenerImpl()) : mFirstListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstCard.setOnClickListener(viewModelFirstClick);
            this.secondCard.setOnClickListener(viewModelSecondClick);
        }
        // Runs only on the setup bit. Example: setViewModel alone gives 0x1, and 0x1 & 0x2 is 0,
        // so the resource check and fullscreen call are skipped because neither depends on the
        // view model.
        if ((dirtyFlags & 0x2L) != 0) {
            // When isSwedish resolves true the value passed is false, so ViewBindings.setVisible
            // is asked to hide the second card.
            ViewBindings.setVisible(this.secondCard, Boolean.valueOf(!this.secondCard.getResources().getBoolean(R.bool.isSwedish)));
            this.videoPlayer.setFullscreenMode(true);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListenerImpl implements View.OnClickListener{
        private LoginViewModel value;
        public FirstClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click listener
            // instead of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onLoginClick on the view model last given to setValue.
            this.value.onLoginClick(arg0);
        }
    }
    public static class SecondClickListenerImpl implements View.OnClickListener{
        private LoginViewModel value;
        public SecondClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onCreateUserClick on the view model last given to
            // setValue.
            this.value.onCreateUserClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
