/*
 * Binds a VideoTabViewModel and a Recipe2 onto the recipe details screen. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views whose inputs changed. Recipe values
 * fill the texts, the main image, the ingredient list and the user gallery, and show or hide the
 * video card and gallery. The view model's state switches between a loading view and the scroll
 * view with tabs, showingInfo and showingVideo toggle two panels, and its listeners drive the
 * toolbar back action and the video card click.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Recipe2;
import dk.brarono.aarstiderne.shared.entities.RecipeIngredient;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.VideoTabViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ViewBindings;
import dk.brarono.aarstiderne.views.PaddedToolbar;
import dk.brarono.aarstiderne.widgets.CustomParallaxScrollView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

import java.util.List;

public class ActivityRecipeDetailsBindingImpl extends ActivityRecipeDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but no binding expression to slots 15 to 18 of the bindings
     * array; there are no included layouts.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 15);
        sViewsWithIds.put(com.aarstiderne.android.R.id.details, 16);
        sViewsWithIds.put(com.aarstiderne.android.R.id.separator, 17);
        sViewsWithIds.put(com.aarstiderne.android.R.id.divider, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views reached only by their index in the bindings array; the number in each name is that
     * index.
     */
    private final dk.brarono.aarstiderne.views.CustomCardView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.FrameLayout mboundView13;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.LinearLayout mboundView9;
    private final dk.brarono.aarstiderne.views.PaddedToolbar toolbar;
    // variables
    private OnClickListenerImpl mViewModelClickListener;
    /**
     * Pending-work bits: 0x1 state changed, 0x2 showingInfo changed, 0x4 showingVideo changed, 0x8
     * recipe set, 0x10 view model set, 0x20 full refresh. The field starts with every bit set, and
     * the constructor's invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityRecipeDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 19-slot array (indices 0 to 18), which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRecipeDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching updateRegistration ids 0 to 2 (state,
        // showingInfo, showingVideo). The array indices here must line up with the parent
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[15]
            , (FrameAnimationImageView) bindings[14]
            , (CustomParallaxScrollView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.support.design.widget.TabLayout) bindings[5]
            );
        // Each captured view has its tag cleared once it is held in a field; mboundView0 is the
        // root LinearLayout.
        this.loadingStateImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (dk.brarono.aarstiderne.views.PaddedToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.mboundView10 = (dk.brarono.aarstiderne.views.CustomCardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollview.setTag(null);
        this.tabs.setTag(null);
        // Links the root view to this binding, then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces a full refresh because every mask tested in executeBindings
                // includes it. Assigning rather than OR-ing drops any narrower bits already
                // pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 and 16 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false, so the caller can tell the variable does
        // not belong to this layout.
        if (14 == variableId) {
            setRecipe((Recipe2) variable);
        }
        else if (16 == variableId) {
            setViewModel((VideoTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipe(Recipe2 Recipe) {
        // The field is written before the flag so the next executeBindings reads the new recipe.
        // Bit 0x8 selects only the recipe-driven views.
        this.mRecipe = Recipe;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(VideoTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Bit 0x10 makes the next pass re-read listeners and all three observables and move their
        // registrations to this model.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true marks the binding
        // dirty so a rebind follows; false means the change is not relevant here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelShowingInfo((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowingVideo((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> ViewModelState, int fieldId) {
        // ObservableField and ObservableBoolean report a set() as property id 0; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowingInfo(android.databinding.ObservableBoolean ViewModelShowingInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowingVideo(android.databinding.ObservableBoolean ViewModelShowingVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Recipe2 recipe = mRecipe;
        VideoTabViewModel viewModel = mViewModel;
        // 0x28 means the recipe was set (0x8) or a full refresh is pending (0x20).
        long recipeDirtyFlags = dirtyFlags & 0x28L;
        String recipeDescription;
        String recipeName;
        String recipeUserImageUrl;
        List<RecipeIngredient> recipeIngredients;
        int recipeVideoUrlIsEmptyViewGONEViewVISIBLE;
        int recipeUserImageUrlIsEmptyViewGONEViewVISIBLE;
        String recipeDescriptionByAuthor;
        String recipeImageUrl;

        if (recipeDirtyFlags != 0) {
                    String recipeVideoUrl;
                    // A null recipe sends null for every value to the views and adapters below.
                    if (recipe != null) {
                        // read recipe.videoUri
                        recipeVideoUrl = recipe.getVideoUri();
                        // read recipe.description
                        recipeDescription = recipe.getDescription();
                        // read recipe.name
                        recipeName = recipe.getName();
                        // read recipe.userImages
                        recipeUserImageUrl = recipe.getUserImages();
                        // read recipe.recipeIngredients
                        recipeIngredients = recipe.getIngredients();
                        // read recipe.descriptionByAuthor
                        recipeDescriptionByAuthor = recipe.getDescriptionByAuthor();
                        // read recipe.imageUri
                        recipeImageUrl = recipe.getImageUri();
                    }
                    else {
                        recipeUserImageUrl = null;
                        recipeVideoUrl = null;
                        recipeDescription = null;
                        recipeName = null;
                        recipeImageUrl = null;
                        recipeIngredients = null;
                        recipeDescriptionByAuthor = null;
                    }

                    // read recipe.videoUrl.isEmpty()
                    boolean recipeVideoUrlIsEmpty = StringUtils.isEmpty(recipeVideoUrl);
                    // read recipe.userImageUrl.isEmpty()
                    boolean recipeUserImageUrlIsEmpty = StringUtils.isEmpty(recipeUserImageUrl);
                if(recipeDirtyFlags != 0) {
                    if(recipeVideoUrlIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(recipeUserImageUrlIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read recipe.videoUrl.isEmpty() ? View.GONE : View.VISIBLE
                    recipeVideoUrlIsEmptyViewGONEViewVISIBLE = ((recipeVideoUrlIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read recipe.userImageUrl.isEmpty() ? View.GONE : View.VISIBLE
                    recipeUserImageUrlIsEmptyViewGONEViewVISIBLE = ((recipeUserImageUrlIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            // Placeholders only: the 0x28 guard near the end keeps them from reaching any view.
            recipeDescription = null;
            recipeName = null;
            recipeUserImageUrl = null;
            recipeIngredients = null;
            recipeVideoUrlIsEmptyViewGONEViewVISIBLE = 0;
            recipeUserImageUrlIsEmptyViewGONEViewVISIBLE = 0;
            recipeDescriptionByAuthor = null;
            recipeImageUrl = null;
        }

        boolean viewModelStateGetStateDownloading;
        int viewModelStateGetStateNormalViewVISIBLEViewGONE;
        OnClickListenerImpl viewModelPlayVideoAndroidViewView;
        PaddedToolbar.BackListener viewModelBackListener;
        int viewModelStateGetStateDownloadingViewVISIBLEViewGONE;
        boolean viewModelShowingVideo;
        boolean viewModelShowingInfo;
        // 0x37 covers every view-model input: state, showingInfo, showingVideo, a new view model
        // and a full refresh.
        if ((dirtyFlags & 0x37L) != 0) {
            // Listeners are re-read only when the view model is replaced or on a full refresh. A
            // null view model leaves both null, which clears the toolbar back action and the video
            // card click.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read ViewModel.toolbarListener
                    viewModelBackListener = viewModel.toolbarListener;
                    // read ViewModel::playVideo
                    if (mViewModelClickListener == null) {
                        mViewModelClickListener = new OnClickListenerImpl();
                    }
                    // The same listener instance is reused and only its target is switched;
                    // setValue returns null for a null model.
                    viewModelPlayVideoAndroidViewView = mViewModelClickListener.setValue(viewModel);
            }
            else {
                viewModelPlayVideoAndroidViewView = null;
                viewModelBackListener = null;
            }
            // 0x31 means a state change, a new view model or a full refresh.
            long stateDirtyFlags = dirtyFlags & 0x31L;
            if (stateDirtyFlags != 0) {
                    ObservableField<BaseViewModel.ViewState> viewModelState;
                    if (viewModel != null) {
                        // read ViewModel.state
                        viewModelState = viewModel.state;
                    }
                    else {
                        viewModelState = null;
                    }
                    // Moves observation of slot 0 to the current view model's state field and
                    // drops any earlier one, so state changes on a replaced model no longer set
                    // 0x1.
                    updateRegistration(0, viewModelState);
                    BaseViewModel.ViewState viewModelStateGet;
                    if (viewModelState != null) {
                        // read ViewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
                    else {
                        viewModelStateGet = null;
                    }
                    // A null field or null value matches neither constant, so the scroll view,
                    // tabs and loading container all end up GONE.
                    boolean viewModelStateGetStateNormal = viewModelStateGet == BaseViewModel.ViewState.STATE_NORMAL;
                    viewModelStateGetStateDownloading = viewModelStateGet == BaseViewModel.ViewState.STATE_DOWNLOADING;
                if(stateDirtyFlags != 0) {
                    if(viewModelStateGetStateNormal) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read ViewModel.state.get() == STATE_NORMAL ? View.VISIBLE : View.GONE
                    viewModelStateGetStateNormalViewVISIBLEViewGONE = ((viewModelStateGetStateNormal) ? (View.VISIBLE) : (View.GONE));
                    // read ViewModel.state.get() == STATE_DOWNLOADING ? View.VISIBLE : View.GONE
                    viewModelStateGetStateDownloadingViewVISIBLEViewGONE = ((viewModelStateGetStateDownloading) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelStateGetStateDownloading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            else {
                // Defaults for a pass where only showingInfo or showingVideo changed; the 0x31
                // guard below skips the views that would use them.
                viewModelStateGetStateDownloading = false;
                viewModelStateGetStateNormalViewVISIBLEViewGONE = 0;
                viewModelStateGetStateDownloadingViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableBoolean viewModelShowingInfoField;
                    if (viewModel != null) {
                        // read ViewModel.showingInfo
                        viewModelShowingInfoField = viewModel.showingInfo;
                    }
                    else {
                        viewModelShowingInfoField = null;
                    }
                    // Slot 1 follows showingInfo the same way; a missing field reads as false.
                    updateRegistration(1, viewModelShowingInfoField);
                    if (viewModelShowingInfoField != null) {
                        viewModelShowingInfo = viewModelShowingInfoField.get();
                    }
                    else {
                        viewModelShowingInfo = false;
                    }
            }
            else {
                viewModelShowingInfo = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableBoolean viewModelShowingVideoField;
                    if (viewModel != null) {
                        // read ViewModel.showingVideo
                        viewModelShowingVideoField = viewModel.showingVideo;
                    }
                    else {
                        viewModelShowingVideoField = null;
                    }
                    // Slot 2 follows showingVideo; a missing field reads as false.
                    updateRegistration(2, viewModelShowingVideoField);
                    if (viewModelShowingVideoField != null) {
                        viewModelShowingVideo = viewModelShowingVideoField.get();
                    }
                    else {
                        viewModelShowingVideo = false;
                    }
            }
            else {
                viewModelShowingVideo = false;
            }
        }
        else {
            viewModelStateGetStateDownloading = false;
            viewModelStateGetStateNormalViewVISIBLEViewGONE = 0;
            viewModelShowingInfo = false;
            viewModelPlayVideoAndroidViewView = null;
            viewModelBackListener = null;
            viewModelStateGetStateDownloadingViewVISIBLEViewGONE = 0;
            viewModelShowingVideo = false;
        }

        // Example: setting state to STATE_DOWNLOADING sets 0x1, so only this block runs. The
        // loading animation turns on, mboundView13 becomes VISIBLE, and the scroll view and tabs
        // become GONE.
        if (((dirtyFlags & 0x31L) != 0)) {
                FrameAnimationBindings.setIsLoading(this.loadingStateImage, viewModelStateGetStateDownloading);
                this.mboundView13.setVisibility(viewModelStateGetStateDownloadingViewVISIBLEViewGONE);
                this.scrollview.setVisibility(viewModelStateGetStateNormalViewVISIBLEViewGONE);
                this.tabs.setVisibility(viewModelStateGetStateNormalViewVISIBLEViewGONE);
        }
        if (((dirtyFlags & 0x30L) != 0)) {
                this.toolbar.setBackListener(viewModelBackListener);
                this.mboundView10.setOnClickListener(viewModelPlayVideoAndroidViewView);
        }
        // Constant toolbar setup, applied only on a full refresh because none of it depends on a
        // variable.
        if (((dirtyFlags & 0x20L) != 0)) {
                this.toolbar.setMenuItemColor(com.aarstiderne.android.R.color.white);
                this.toolbar.setBackButtonVisible(true);
                this.toolbar.setText(com.aarstiderne.android.R.string.toolbar_recipe_details);
                this.toolbar.setTextColor(com.aarstiderne.android.R.color.white);
        }
        // Recipe views update together when the recipe is set or on a full refresh; setting only
        // the view model leaves them as they were.
        if (((dirtyFlags & 0x28L) != 0)) {
                // Example: when StringUtils.isEmpty reports the video URI empty, the video card
                // gets View.GONE, otherwise View.VISIBLE. The user image URI drives the gallery
                // mboundView12 the same way.
                this.mboundView10.setVisibility(recipeVideoUrlIsEmptyViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.mboundView11, recipeDescriptionByAuthor);
                this.mboundView12.setVisibility(recipeUserImageUrlIsEmptyViewGONEViewVISIBLE);
                LinearLayoutBindings.setUserGalleryUrl(this.mboundView12, recipeUserImageUrl);
                ImageViewBindings.bindImageUrl(this.mboundView3, recipeImageUrl, false, false);
                TextViewBindingAdapter.setText(this.mboundView4, recipeName);
                TextViewBindingAdapter.setText(this.mboundView7, recipeDescription);
                LinearLayoutBindings.setRecipeIngredients(this.mboundView8, recipeIngredients);
        }
        if (((dirtyFlags & 0x32L) != 0)) {
                // Boxed because the adapter takes a Boolean; mboundView6 follows showingInfo.
                ViewBindings.setVisible(this.mboundView6, Boolean.valueOf(viewModelShowingInfo));
        }
        if (((dirtyFlags & 0x34L) != 0)) {
                // mboundView9 follows showingVideo.
                ViewBindings.setVisible(this.mboundView9, Boolean.valueOf(viewModelShowingVideo));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that receives the click; it is reassigned on each rebind that reads listeners.
         */
        private VideoTabViewModel value;
        public OnClickListenerImpl setValue(VideoTabViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener rather
            // than attach one that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to playVideo on the current model.
            this.value.playVideo(arg0);
        }
    }
}
