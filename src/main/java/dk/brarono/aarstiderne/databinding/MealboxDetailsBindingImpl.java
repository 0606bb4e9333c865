/*
 * Binds a ProductDetailsViewModel to the mealbox details screen. A coordinator layout holds a
 * header, error view and price footer, a scrolling content column with five included sections, a
 * download indicator, a checkmark animation and a day and person bottom sheet. The view state
 * decides which of content, download indicator and error view shows, while showCheckmark and
 * hasMenus toggle the checkmark and the menus section. Observable callbacks and setViewModel only
 * set bits in mDirtyFlags. executeBindings applies the dirty parts, passes the view model down to
 * every included binding and then runs their pending bindings in the same pass.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;
import dk.brarono.aarstiderne.views.BottomSheetLayout;
import dk.brarono.aarstiderne.views.BottomSheetLayoutScrim;
import dk.brarono.aarstiderne.widgets.CallbackFrameAnimationImageView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public class MealboxDetailsBindingImpl extends MealboxDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 18 bound slots. Slot 2 (contentLayout) includes slots 10 to 14, slot 8
        // (bottomSheet) includes slot 17, and slot 0 (coordinator) includes slots 9, 15 and 16.
        // Each name pairs with the layout resource at the same position.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"activity_mealbox_details_topper", "activity_mealbox_details_menus", "activity_mealbox_details_chefs", "activity_mealbox_details_info", "activity_mealbox_details_ingredients"},
            new int[] {10, 11, 12, 13, 14},
            new int[] {R.layout.activity_mealbox_details_topper,
                R.layout.activity_mealbox_details_menus,
                R.layout.activity_mealbox_details_chefs,
                R.layout.activity_mealbox_details_info,
                R.layout.activity_mealbox_details_ingredients});
        sIncludes.setIncludes(8, 
            new String[] {"activity_mealbox_details_day_person_sheet"},
            new int[] {17},
            new int[] {R.layout.activity_mealbox_details_day_person_sheet});
        sIncludes.setIncludes(0, 
            new String[] {"activity_mealbox_details_header", "item_error_view", "activity_mealbox_details_price_footer"},
            new int[] {9, 15, 16},
            new int[] {R.layout.activity_mealbox_details_header,
                R.layout.item_error_view,
                R.layout.activity_mealbox_details_price_footer});
        sViewsWithIds = null;
    }
    /**
     * Both listener objects are created once and reused; setValue only swaps the view model they
     * forward to.
     */
    private AnimationEndListener animationListener1;
    private ActionClickListener clickListener1;
    /**
     * Bits: 0x1 state, 0x2 content binding, 0x4 showCheckmark, 0x8 hasMenus, 0x20 new view model,
     * 0x40 full rebind. Starts with all bits set until the constructor's invalidateAll and is
     * accessed only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final HeaderBinding headerBinding;
    private final CoordinatorLayout coordinator;
    private final ToggleItemBinding errorViewBinding;
    private final AbstractProductItemBinding priceFooterBinding;
    private final LinearLayout contentLayout;
    private final AbstractIconsBinding topperBinding;
    private final ChefsBaseBinding chefsBinding;
    private final ViewModelBinding infoBinding;
    private final FrameAnimationBinding ingredientsBinding;
    private final FrameLayout downloadContainer;
    private final FrameLayout checkmarkContainer;
    private final CallbackFrameAnimationImageView checkmarkView;
    private final BottomSheetLayoutScrim scrim;
    private final OptionsBaseBinding daySheetBinding;

    public MealboxDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all 18 slots, including the bindings of the included layouts, in the
        // index order that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MealboxDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable fields are tracked: state, content binding, showCheckmark and
        // hasMenus, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (BottomSheetLayout) bindings[8]
            , (FrameAnimationImageView) bindings[4]
            , (ProductListBinding) bindings[11]
            , (NestedScrollView) bindings[1]
            );
        // bottomSheet, image and scrollView are the superclass fields taken from slots 8, 4 and 1
        // in the super call; their tags are cleared like those of the local views.
        this.bottomSheet.setTag(null);
        this.image.setTag(null);
        this.headerBinding = (HeaderBinding) bindings[9];
        // setContainedBinding makes this binding the parent of each included binding, so rebind
        // requests from a child go through this binding.
        setContainedBinding(this.headerBinding);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.errorViewBinding = (ToggleItemBinding) bindings[15];
        setContainedBinding(this.errorViewBinding);
        this.priceFooterBinding = (AbstractProductItemBinding) bindings[16];
        setContainedBinding(this.priceFooterBinding);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.topperBinding = (AbstractIconsBinding) bindings[10];
        setContainedBinding(this.topperBinding);
        this.chefsBinding = (ChefsBaseBinding) bindings[12];
        setContainedBinding(this.chefsBinding);
        this.infoBinding = (ViewModelBinding) bindings[13];
        setContainedBinding(this.infoBinding);
        this.ingredientsBinding = (FrameAnimationBinding) bindings[14];
        setContainedBinding(this.ingredientsBinding);
        this.downloadContainer = (FrameLayout) bindings[3];
        this.downloadContainer.setTag(null);
        this.checkmarkContainer = (FrameLayout) bindings[5];
        this.checkmarkContainer.setTag(null);
        this.checkmarkView = (CallbackFrameAnimationImageView) bindings[6];
        this.checkmarkView.setTag(null);
        this.scrim = (BottomSheetLayoutScrim) bindings[7];
        this.scrim.setTag(null);
        this.daySheetBinding = (OptionsBaseBinding) bindings[17];
        setContainedBinding(this.daySheetBinding);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 selects every block in executeBindings, since each mask (0x61, 0x64, 0x68,
                // 0x60, 0x6d) contains it. The included bindings are invalidated too, so the whole
                // tree redraws.
                mDirtyFlags = 0x40L;
        }
        headerBinding.invalidateAll();
        topperBinding.invalidateAll();
        contentBinding.invalidateAll();
        chefsBinding.invalidateAll();
        infoBinding.invalidateAll();
        ingredientsBinding.invalidateAll();
        errorViewBinding.invalidateAll();
        priceFooterBinding.invalidateAll();
        daySheetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the children are asked afterwards, outside it,
            // and the first child with pending work makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (topperBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (chefsBinding.hasPendingBindings()) {
            return true;
        }
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        if (ingredientsBinding.hasPendingBindings()) {
            return true;
        }
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        if (priceFooterBinding.hasPendingBindings()) {
            return true;
        }
        if (daySheetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the id that setViewModel sends to notifyPropertyChanged; unknown ids return false.
        if (12 == variableId) {
            setProduct((Product) variable);
        }
        else if (16 == variableId) {
            setViewModel((ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(Product Product) {
        // Only stores the product; no dirty bit is set, and executeBindings here reads nothing
        // from it.
        this.product = Product;
    }
    @Override
    public void setViewModel(ProductDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 means a new view model: state, checkmark, menus and the view model of every
            // child are re-applied.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableField<BaseViewModel.ViewState>) object, fieldId);
            case 1 :
                return onChangeProductContentBindingContent((ProductListBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowCheckmark((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasMenus((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<BaseViewModel.ViewState> ViewModelState, int fieldId) {
        // fieldId 0 is the whole-value change reported by ObservableField.set and
        // ObservableBoolean.set; returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductContentBindingContent(ProductListBinding ProductContentBindingContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheckmark(ObservableBoolean ViewModelShowCheckmark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMenus(ObservableBoolean ViewModelHasMenus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during binding wait
            // for the next pass.
            mDirtyFlags = 0;
        }
        ProductDetailsViewModel viewModel = this.viewModel;
        ActionClickListener viewModelRetryClickListener = null;
        AnimationEndListener viewModelAnimationEndListener;
        boolean viewModelStateDownloading;
        int downloadContainerVisibility;
        boolean viewModelStateDownloadError;
        int scrollViewVisibility;
        int checkmarkContainerVisibility;
        boolean viewModelShowCheckmark;
        int contentVisibility;

        // 0x6d is the union of the masks tested below; when none of its bits are set, the else
        // branch gives every local a default value.
        if ((dirtyFlags & 0x6dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<BaseViewModel.ViewState> viewModelState;
                if (viewModel != null) {
                    // The state field is read directly, not through a getter.
                    viewModelState = viewModel.state;
                } else {
                    viewModelState = null;
                }
                // Registers the state field under local id 0 and replaces the previous one; a null
                // field unregisters it.
                updateRegistration(0, viewModelState);
                BaseViewModel.ViewState viewModelStateGet;
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                } else {
                    viewModelStateGet = null;
                }
                // Example: STATE_DOWNLOADING gives scrollView GONE, downloadContainer VISIBLE,
                // image loading true and the error view unselected. STATE_DOWNLOAD_ERROR gives
                // both containers GONE and the error view selected. A null state (no view model)
                // hides both containers and selects nothing.
                boolean viewModelStateInNormal = viewModelStateGet == BaseViewModel.ViewState.STATE_NORMAL;
                viewModelStateDownloadError = viewModelStateGet == BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR;
                viewModelStateDownloading = viewModelStateGet == BaseViewModel.ViewState.STATE_DOWNLOADING;
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelStateInNormal) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelStateDownloading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The content shows only in STATE_NORMAL; any other state, null included, hides
                // it.
                scrollViewVisibility = viewModelStateInNormal ? View.VISIBLE : View.GONE;
                downloadContainerVisibility = viewModelStateDownloading ? View.VISIBLE : View.GONE;
            } else {
                downloadContainerVisibility = 0;
                scrollViewVisibility = 0;
                viewModelStateDownloadError = false;
                viewModelStateDownloading = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean viewModelShowCheckmarkField;
                if (viewModel != null) {
                    viewModelShowCheckmarkField = viewModel.getShowCheckmark();
                    // The end listener is built lazily once and then pointed at the current view
                    // model.
                    if (animationListener1 == null) {
                        animationListener1 = new AnimationEndListener();
                    }
                    viewModelAnimationEndListener = animationListener1.setValue(viewModel);
                } else {
                    viewModelShowCheckmarkField = null;
                    viewModelAnimationEndListener = null;
                }
                // Local id 2 tracks showCheckmark; a missing field leaves the checkmark hidden.
                updateRegistration(2, viewModelShowCheckmarkField);
                if (viewModelShowCheckmarkField != null) {
                    viewModelShowCheckmark = viewModelShowCheckmarkField.get();
                } else {
                    viewModelShowCheckmark = false;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelShowCheckmark) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                checkmarkContainerVisibility = viewModelShowCheckmark ? View.VISIBLE : View.GONE;
            } else {
                viewModelAnimationEndListener = null;
                checkmarkContainerVisibility = 0;
                viewModelShowCheckmark = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelHasMenus;
                if (viewModel != null) {
                    viewModelHasMenus = viewModel.getHasMenus();
                } else {
                    viewModelHasMenus = null;
                }
                // Local id 3 tracks hasMenus; false, or no field at all, hides the menus section.
                updateRegistration(3, viewModelHasMenus);
                boolean viewModelHasMenusGet;
                if (viewModelHasMenus != null) {
                    viewModelHasMenusGet = viewModelHasMenus.get();
                } else {
                    viewModelHasMenusGet = false;
                }
                contentVisibility = viewModelHasMenusGet ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelHasMenusGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                contentVisibility = 0;
            }
            // The retry listener is refreshed only on a new view model or a full rebind. With no
            // view model it stays null, and the error view receives a null click handler.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                if (clickListener1 == null) {
                    clickListener1 = new ActionClickListener();
                }
                viewModelRetryClickListener = clickListener1.setValue(viewModel);
            }
        } else {
            viewModelRetryClickListener = null;
            viewModelAnimationEndListener = null;
            viewModelStateDownloading = false;
            downloadContainerVisibility = 0;
            viewModelStateDownloadError = false;
            scrollViewVisibility = 0;
            checkmarkContainerVisibility = 0;
            viewModelShowCheckmark = false;
            contentVisibility = 0;
        }
        // Applied only when the state part was recomputed, so the else-branch defaults above never
        // reach the views.
        if ((dirtyFlags & 0x61L) != 0) {
            FrameAnimationBindings.setIsLoading(this.image, viewModelStateDownloading);
            this.errorViewBinding.setSelected(Boolean.valueOf(viewModelStateDownloadError));
            this.downloadContainer.setVisibility(downloadContainerVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Every child receives the same view model, null included, whenever it is set or the
            // tree is invalidated.
            this.headerBinding.setViewModel(viewModel);
            this.errorViewBinding.setClickHandler(viewModelRetryClickListener);
            this.priceFooterBinding.setViewModel(viewModel);
            this.topperBinding.setViewModel(viewModel);
            this.chefsBinding.setViewModel(viewModel);
            this.infoBinding.setViewModel(viewModel);
            this.ingredientsBinding.setViewModel(viewModel);
            this.daySheetBinding.setViewModel(viewModel);
            this.contentBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full rebind (0x40), which the constructor triggers; the scrim is
            // linked to the bottom sheet here.
            LinearLayoutBindings.setEnabledTransitionType(this.contentLayout, 4);
            this.scrim.setBottomSheetLayout(bottomSheet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.checkmarkContainer.setVisibility(checkmarkContainerVisibility);
            // The checkmark animation follows the expanded flag. When it ends, the view model's
            // hideCheckmark is called through the end listener.
            FrameAnimationBindings.setAnimate(this.checkmarkView, viewModelShowCheckmark, R.raw.checkmark, viewModelAnimationEndListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // hasMenus toggles the root view of the menus section's binding, not a view of this
            // layout.
            this.contentBinding.getRoot().setVisibility(contentVisibility);
        }
        // Children are bound after their view models were set above, so they show the new model in
        // this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(topperBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(chefsBinding);
        executeBindingsOn(infoBinding);
        executeBindingsOn(ingredientsBinding);
        executeBindingsOn(errorViewBinding);
        executeBindingsOn(priceFooterBinding);
        executeBindingsOn(daySheetBinding);
    }
    /**
     * Forwards clicks to the view model's onRetryClick. setValue returns null for a null model, so
     * the result can be handed straight to the view.
     */
    public static class ActionClickListener implements View.OnClickListener{
        private ProductDetailsViewModel value;
        public ActionClickListener setValue(ProductDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRetryClick(arg0); 
        }
    }
    /**
     * Forwards the finished callback of the checkmark animation to hideCheckmark; setValue returns
     * null for a null model, the same way ActionClickListener's does.
     */
    public static class AnimationEndListener implements CallbackFrameAnimationImageView.FrameAnimationCallback{
        private ProductDetailsViewModel value;
        public AnimationEndListener setValue(ProductDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFinished() {
            this.value.hideCheckmark(); 
        }
    }
}
