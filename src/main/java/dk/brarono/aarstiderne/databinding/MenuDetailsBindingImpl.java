/*
 * Binds the menu details screen to a ProductDetailsViewModel2. The constructor maps the layout's
 * 21 views once. The view model's observable fields are registered so that their changes set bits
 * in mDirtyFlags, and executeBindings later reads the current values and writes them into the
 * views. A change to state, description, checkmark flag, recipe items, price or day counts touches
 * only the views that depend on it, while a new view model or a full invalidation refreshes all of
 * them. An included binding is invalidated, checked and executed together with this one, and four
 * small listener classes forward view events to the view model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.image.RecyclerDividerDecoration;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel2;
import dk.brarono.aarstiderne.viewmodels.RecipeViewModel;
import dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.AppBarBindings;
import dk.brarono.aarstiderne.viewmodels.binding.CropImageViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.CustomTextViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.FrameLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings2;
import dk.brarono.aarstiderne.viewmodels.binding.MealBoxImageType;
import dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ViewGroupBindings;
import dk.brarono.aarstiderne.viewmodels.products.ProductViewModel;
import dk.brarono.aarstiderne.views.CropImageView;
import dk.brarono.aarstiderne.views.CustomTextView;
import dk.brarono.aarstiderne.widgets.CallbackFrameAnimationImageView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public class MenuDetailsBindingImpl extends ActivityMenuDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at index 12 hosts the included item_error_view layout, whose binding fills slot
        // 19 of the 21-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(12, 
            new String[] {"item_error_view"},
            new int[] {19},
            new int[] {R.layout.item_error_view});
        sViewsWithIds = new SparseIntArray();
        // priceFrom is located by its id and stored in slot 20 of the bindings array.
        sViewsWithIds.put(R.id.priceFrom, 20);
    }
    // views
    private final CoordinatorLayout mboundView0;
    private final AppBarLayout mboundView1;
    private final FrameLayout mboundView10;
    private final FrameLayout mboundView12;
    private final TextView mboundView15;
    private final CardView mboundView16;
    private final FrameLayout mboundView17;
    private final CallbackFrameAnimationImageView mboundView18;
    private final ToggleItemBinding mboundView19;
    private final CropImageView mboundView2;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final Toolbar mboundView5;
    // listeners
    private BuyClickListener mViewModelBuyClickAndroidViewViewOnClickListener;
    private AnimationEndListener mViewModelOnAnimationFinishedDkShapeAarstiderneWidgetsCallbackFrameAnimationImageViewFrameAnimationCallback;
    private RetryClickListener mViewModelRetryClickAndroidViewViewOnClickListener;
    private NavigationClickListener mViewModelNavigationClickAndroidViewViewOnClickListener;

    public MenuDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root hierarchy once and returns an array indexed as sIncludes and
        // sViewsWithIds describe; the private constructor then casts it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MenuDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observables this binding can register, matching local ids 0 to 5 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (CardView) bindings[13]
            , (FrameAnimationImageView) bindings[11]
            , (CardView) bindings[8]
            , (CustomTextView) bindings[14]
            , (TextView) bindings[20]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[7]
            );
        // Clearing the tags that mapping used leaves them free for other code; every view must be
        // assigned before invalidateAll schedules the first bind.
        this.cardSummary.setTag(null);
        this.loadingAnimation.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView19 = (ToggleItemBinding) bindings[19];
        // Makes this binding the container of the included one, so a rebind that the included
        // binding requests is routed through this binding.
        setContainedBinding(this.mboundView19);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (CardView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (CallbackFrameAnimationImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (CropImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Toolbar) bindings[5];
        this.mboundView5.setTag(null);
        this.cardDetails.setTag(null);
        this.descriptionText.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.infoFrame.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Schedules the first full bind; no view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 7 alone. Every section mask in
                // executeBindings contains 0x80, so this still refreshes every view and also runs
                // the one-time setup block.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding has a dirty bit or the included binding still has
        // bindings to run.
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is recognised and is routed to setViewModel. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (16 == variableId) {
            setViewModel((ProductDetailsViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProductDetailsViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 marks a replaced view model. Every section mask (0xc1, 0xc2 and so on)
            // includes it, so a new view model makes each observable be read and registered again.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own view model property; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so each case
        // maps one registered observable to one dirty bit, from 0x1 for slot 0 up to 0x20 for slot
        // 5. A true result asks the base class for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableField<BaseViewModel.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowCheckmark((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<RecipeViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelDayCounts((ObservableArrayList<ProductViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<BaseViewModel.ViewState> ViewModelState, int fieldId) {
        // Only a notification with field id 0, which is how ObservableField reports set(), marks
        // bit 0x1; other ids return false and request no rebind. The five handlers below follow
        // the same rule for bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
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
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<RecipeViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelDayCounts(ObservableArrayList<ProductViewModel> ViewModelDayCounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any view is touched, so a change
        // arriving during this pass sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works against a single view model.
        ProductDetailsViewModel2 viewModel = mViewModel;
        String viewModelMealBoxAlias = null;
        String viewModelTitle = null;
        RecyclerDividerDecoration viewModelItemDecoration = null;
        RetryClickListener viewModelRetryClickAndroidViewViewOnClickListener = null;
        NavigationClickListener viewModelNavigationClickAndroidViewViewOnClickListener = null;
        BuyClickListener viewModelBuyClickAndroidViewViewOnClickListener = null;
        String viewModelDescriptionGet = null;
        String viewModelPriceGet = null;
        AnimationEndListener viewModelOnAnimationFinishedDkShapeAarstiderneWidgetsCallbackFrameAnimationImageViewFrameAnimationCallback = null;
        ObservableArrayList<ProductViewModel> viewModelDayCounts = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ProductViewModel> viewModelDayCountItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelRecipeItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelItems = null;
        int viewModelStateDownloadingVisibility = 0;
        boolean viewModelStateGetSTATE_DOWNLOADING = false;
        int viewModelDescriptionVisibility = 0;
        boolean viewModelStateGetSTATE_DOWNLOAD_ERROR = false;
        int viewModelShowCheckmarkVisibility = 0;
        boolean viewModelShowCheckmarkGet = false;
        WeekPickerViewModel viewModelWeekSelector = null;

        // The first phase only reads values and refreshes registrations, and views are written
        // afterwards. Each section runs for its own bit or for bits 6 and 7. For example, a price
        // change leaves only 0x10, so only the 0xd0 section rereads anything.
        if ((dirtyFlags & 0xffL) != 0) {


            // Plain getters are read only for a new view model or a full rebind. With a null view
            // model they all stay null, so the views below get null text and null listeners.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {

                    // Each listener object is created once and reused; setValue points it at the
                    // current view model and returns null when that is null.
                    viewModelRetryClickAndroidViewViewOnClickListener = (mViewModelRetryClickAndroidViewViewOnClickListener == null
                            ? (mViewModelRetryClickAndroidViewViewOnClickListener = new RetryClickListener())
                            : mViewModelRetryClickAndroidViewViewOnClickListener).setValue(viewModel);
                    viewModelMealBoxAlias = viewModel.getMealBoxAlias();
                    viewModelTitle = viewModel.getTitle();
                    viewModelWeekSelector = viewModel.getWeekSelector();
                    viewModelItemDecoration = viewModel.getItemDecoration();
                    viewModelNavigationClickAndroidViewViewOnClickListener = (mViewModelNavigationClickAndroidViewViewOnClickListener == null
                            ? (mViewModelNavigationClickAndroidViewViewOnClickListener = new NavigationClickListener())
                            : mViewModelNavigationClickAndroidViewViewOnClickListener).setValue(viewModel);
                    viewModelBuyClickAndroidViewViewOnClickListener = (mViewModelBuyClickAndroidViewViewOnClickListener == null
                            ? (mViewModelBuyClickAndroidViewViewOnClickListener = new BuyClickListener())
                            : mViewModelBuyClickAndroidViewViewOnClickListener).setValue(viewModel);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dayCountItemBinding
                    viewModelDayCountItemBinding = viewModel.getDayCountItemBinding();
                    // read viewModel.dayCounts
                    viewModelDayCounts = viewModel.getDayCounts();
                }

                // updateRegistration moves the change listener from the previous list to this one,
                // or drops it for null, so later dayCounts changes arrive as slot 5.
                updateRegistration(5, viewModelDayCounts);
            }
            // STATE_DOWNLOADING drives the loading animation and mboundView10's visibility, and
            // STATE_DOWNLOAD_ERROR drives the included view's selected state.
            if ((dirtyFlags & 0xc1L) != 0) {


                // read viewModel.state
                ObservableField<BaseViewModel.ViewState> viewModelState = (viewModel != null) ? viewModel.state : null;


                updateRegistration(0, viewModelState);


                    // read viewModel.state.get()
                    BaseViewModel.ViewState viewModelStateGet = (viewModelState != null) ? viewModelState.get() : null;


                    // A null state, or a null view model, makes both flags false, which gives GONE
                    // for mboundView10 and a selected value of false.
                    viewModelStateGetSTATE_DOWNLOAD_ERROR = (viewModelStateGet) == (BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR);
                    viewModelStateGetSTATE_DOWNLOADING = (viewModelStateGet) == (BaseViewModel.ViewState.STATE_DOWNLOADING);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelStateGetSTATE_DOWNLOADING) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.state.get() == STATE_DOWNLOADING ? View.VISIBLE : View.GONE
                    viewModelStateDownloadingVisibility = ((viewModelStateGetSTATE_DOWNLOADING) ? (View.VISIBLE) : (View.GONE));
            }
            // The description sets both the text and the summary card's visibility. Any non-null
            // string, even an empty one, makes cardSummary VISIBLE, while null gives GONE.
            if ((dirtyFlags & 0xc2L) != 0) {


                // read viewModel.description
                ObservableField<String> viewModelDescription = (viewModel != null) ? viewModel.getDescription() : null;


                updateRegistration(1, viewModelDescription);


                    viewModelDescriptionGet = (viewModelDescription != null) ? viewModelDescription.get() : null;
                    // read viewModel.description.get() != null
                    boolean viewModelDescriptionGetJavaLangObjectNotNull = (viewModelDescriptionGet) != (null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelDescriptionGetJavaLangObjectNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.description.get() != null ? View.VISIBLE : View.GONE
                    viewModelDescriptionVisibility = ((viewModelDescriptionGetJavaLangObjectNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            // The animation-end callback is refreshed here rather than in the 0xc0 block because
            // it is passed to setAnimate together with the checkmark flag.
            if ((dirtyFlags & 0xc4L) != 0) {


                ObservableBoolean viewModelShowCheckmark = null;
                if (viewModel != null) {
                    // read viewModel.showCheckmark
                    viewModelShowCheckmark = viewModel.getShowCheckmark();
                    viewModelOnAnimationFinishedDkShapeAarstiderneWidgetsCallbackFrameAnimationImageViewFrameAnimationCallback = (mViewModelOnAnimationFinishedDkShapeAarstiderneWidgetsCallbackFrameAnimationImageViewFrameAnimationCallback == null
                            ? (mViewModelOnAnimationFinishedDkShapeAarstiderneWidgetsCallbackFrameAnimationImageViewFrameAnimationCallback = new AnimationEndListener())
                            : mViewModelOnAnimationFinishedDkShapeAarstiderneWidgetsCallbackFrameAnimationImageViewFrameAnimationCallback).setValue(viewModel);
                }


                updateRegistration(2, viewModelShowCheckmark);


                    // A missing ObservableBoolean counts as false, which hides mboundView17 and
                    // passes false to setAnimate.
                    viewModelShowCheckmarkGet = (viewModelShowCheckmark != null) ? viewModelShowCheckmark.get() : false;
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelShowCheckmarkGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.showCheckmark ? View.VISIBLE : View.GONE
                    viewModelShowCheckmarkVisibility = ((viewModelShowCheckmarkGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The items and their ItemBinding are read together because setAdapter needs both;
            // registering slot 3 makes list changes set 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recipeItems
                    viewModelItems = viewModel.getRecipeItems();
                    // read viewModel.recipeItemBinding
                    viewModelRecipeItemBinding = viewModel.getRecipeItemBinding();
                }


                updateRegistration(3, viewModelItems);
            }
            // Only mboundView15 depends on this bit, so a price update leaves the rest of the
            // screen untouched.
            if ((dirtyFlags & 0xd0L) != 0) {


                // read viewModel.price
                ObservableField<String> viewModelPrice = (viewModel != null) ? viewModel.getPrice() : null;


                updateRegistration(4, viewModelPrice);


                    viewModelPriceGet = (viewModelPrice != null) ? viewModelPrice.get() : null;
            }
        }
        // In the second phase, each block writes the views for the values computed above using the
        // same mask, so a view is written only when a value it depends on was read again.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.cardSummary.setVisibility(viewModelDescriptionVisibility);
            CustomTextViewBindings.setTextWithBigTags(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            FrameAnimationBindings.setIsLoading(this.loadingAnimation, viewModelStateGetSTATE_DOWNLOADING);
            this.mboundView10.setVisibility(viewModelStateDownloadingVisibility);
            this.mboundView19.setSelected(Boolean.valueOf(viewModelStateGetSTATE_DOWNLOAD_ERROR));
        }
        // Bit 7 alone runs setup that does not depend on the view model, such as a 0.5 and 0.0
        // crop offset, dp12 item spacing and a linear layout manager. setViewModel sets only bit
        // 6, so this block does not repeat for a new view model.
        if ((dirtyFlags & 0x80L) != 0) {

            AppBarBindings.bindShowTitleWhenCollapsed(this.mboundView1, this.subtitleText);
            CropImageViewBindings.bindCropOffset(this.mboundView2, 0.5f, 0.0f);
            LinearLayoutBindings2.bindItemSpacing(this.mboundView4, this.mboundView4.getResources().getDimension(R.dimen.dp12));
            ViewGroupBindings.bindEnableTransitionType(this.cardDetails, 4);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // The title feeds both mboundView3 and subtitleText. The same block sets the meal box
        // image alias, the three click listeners, the item decoration and the week selector.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView19.setClickHandler(viewModelRetryClickAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(viewModelBuyClickAndroidViewViewOnClickListener);
            ImageViewBindings.bindMealBoxImage(this.mboundView2, viewModelMealBoxAlias, MealBoxImageType.MOBILE_DETAILS, false, (Drawable) null);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            this.mboundView5.setNavigationOnClickListener(viewModelNavigationClickAndroidViewViewOnClickListener);
            RecyclerViewBindings.setItemDecoration(this.recyclerView, viewModelItemDecoration);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
            FrameLayoutBindings.setViewModel(this.infoFrame, viewModelWeekSelector);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView17.setVisibility(viewModelShowCheckmarkVisibility);
            // R.raw.checkmark plays when the flag is true, and the callback lets the view model
            // run hideLoading once the animation finishes.
            FrameAnimationBindings.setAnimate(this.mboundView18, viewModelShowCheckmarkGet, R.raw.checkmark, viewModelOnAnimationFinishedDkShapeAarstiderneWidgetsCallbackFrameAnimationImageViewFrameAnimationCallback);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Fills mboundView4 from dayCounts through its ItemBinding; the slot 5 registration
            // makes list changes rerun this call.
            ViewGroupBindings.bindItems(this.mboundView4, viewModelDayCounts, viewModelDayCountItemBinding);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The three null arguments leave the adapter, item ids and view holder factory to the
            // library's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelRecipeItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs after the selected state and click handler have been handed to the included
        // binding, so it applies them in this same pass.
        executeBindingsOn(mboundView19);
    }
    // Listener Stub Implementations
    public static class BuyClickListener implements View.OnClickListener{
        private ProductDetailsViewModel2 value;
        @Override
        public void onClick(View arg0) {
            // Forwards a click on mboundView16 to onBuyClick of the view model that setValue last
            // stored.
            this.value.onBuyClick(arg0); 
        }

        public BuyClickListener setValue(ProductDetailsViewModel2 value) {
            this.value = value; 
            // Returning null for a null view model means the view gets no listener at all, rather
            // than one without a target.
            return value == null ? null : this; }
    }
    public static class AnimationEndListener implements CallbackFrameAnimationImageView.FrameAnimationCallback{
        private ProductDetailsViewModel2 value;
        @Override
        public void onFinished() {
            // Invoked when the checkmark animation on mboundView18 ends, and asks the view model
            // to hide its loading state.
            this.value.hideLoading(); 
        }

        public AnimationEndListener setValue(ProductDetailsViewModel2 value) {
            this.value = value; 
            return value == null ? null : this; }
    }
    public static class NavigationClickListener implements View.OnClickListener{
        private ProductDetailsViewModel2 value;
        @Override
        public void onClick(View arg0) {
            // Attached as the toolbar's navigation click listener; it forwards to onBackClick.
            this.value.onBackClick(arg0); 
        }

        public NavigationClickListener setValue(ProductDetailsViewModel2 value) {
            this.value = value; 
            return value == null ? null : this; }
    }
    public static class RetryClickListener implements View.OnClickListener{
        private ProductDetailsViewModel2 value;
        @Override
        public void onClick(View arg0) {
            // Handed to the included binding as its click handler; it forwards to onRetryClick.
            this.value.onRetryClick(arg0); 
        }

        public RetryClickListener setValue(ProductDetailsViewModel2 value) {
            this.value = value; 
            return value == null ? null : this; }
    }
    // dirty flag: bits 0-5 observable fields, bit 6 the view model, bit 7 the initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
