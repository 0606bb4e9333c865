/*
 * Binds a MealsViewModel to a subscription page. Two button cards take their text and colours from
 * the view model, and a RecyclerView lists meal items. A loading animation and a progress frame
 * show while downloading, and an included error view is marked on download error and carries a
 * retry handler. Six view-model observables are each registered in a local slot n; a change sets
 * dirty bit 1<<n, setViewModel sets 0x40, and invalidateAll sets 0x80. executeBindings reads only
 * the groups whose masks overlap the dirty bits, writes the matching views, then runs the included
 * binding.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.allanaction.demo.FrameAnimationImageView;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.MealItemViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ViewBindings;
import dk.brarono.aarstiderne.viewmodels.meals.MealsViewModel;

public class MypageSubscriptionBinding extends MainMealsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares 12 binding slots; the root at index 0 includes item_error_view, whose binding
        // is placed in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"item_error_view"},
            new int[] {11},
            new int[] {R.layout.item_error_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootContainer;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final FrameLayout primaryButtonContainer;
    @NonNull
    private final TextView primaryButtonText;
    @NonNull
    private final FrameLayout secondaryButtonContainer;
    @NonNull
    private final TextView secondaryButtonText;
    @NonNull
    private final FrameLayout progressContainer;
    @NonNull
    private final ToggleItemBinding itemErrorView;
    private ActionTwoListenerImpl mAction2Listener;
    private ActionFourListenerImpl mAction4Listener;
    private ActionThreeListenerImpl mAction3Listener;
    private ActionOneListenerImpl mAction1Listener;

    public MypageSubscriptionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slot map: 0 root frame, 1 action layout, 2 first card, 3 primary container, 4 primary
        // text, 5 second card, 6 secondary container, 7 secondary text, 8 recycler, 9 progress
        // frame, 10 loading animation, 11 included error-view binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MypageSubscriptionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 6 observable slots, numbered as in onFieldChange; the four views passed up are kept by
        // the superclass and used below as loadingAnimation, firstCard, secondCard and
        // mealsRecyclerView.
        super(bindingComponent, root, 6
            , (FrameAnimationImageView) bindings[10]
            , (CardView) bindings[2]
            , (CardView) bindings[5]
            , (RecyclerView) bindings[8]
            );
        this.loadingAnimation.setTag(null);
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        // The include comes back as a ToggleItemBinding rather than a view; setContainedBinding
        // registers it as a child of this binding, so its rebind requests go through this one.
        this.itemErrorView = (ToggleItemBinding) bindings[11];
        setContainedBinding(this.itemErrorView);
        this.actionLayout = (LinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.primaryButtonContainer = (FrameLayout) bindings[3];
        this.primaryButtonContainer.setTag(null);
        this.primaryButtonText = (TextView) bindings[4];
        this.primaryButtonText.setTag(null);
        this.secondaryButtonContainer = (FrameLayout) bindings[6];
        this.secondaryButtonContainer.setTag(null);
        this.secondaryButtonText = (TextView) bindings[7];
        this.secondaryButtonText.setTag(null);
        this.progressContainer = (FrameLayout) bindings[9];
        this.progressContainer.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.mealsRecyclerView.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the one-time setup under bit 0x80 always runs once, whether or
        // not a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included error view is invalidated too, so a full invalidation also refreshes its
        // own bindings.
        itemErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, because executeBindings runs it at
        // the end.
        if (itemErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((MealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final MealsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every group mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new view
            // model re-reads all six fields and rebuilds the listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoggedIn((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelState((ObservableField<BaseViewModel.ViewState>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelList((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<MealItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoggedIn(ObservableBoolean ViewModelLoggedIn, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableBoolean or ObservableField sends
        // from set, marks the bit; the same rule holds in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableField<BaseViewModel.ViewState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<MealItemViewModel> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks bit 0x10 for the adapter list in slot 4, which is the only part of the
                    // RecyclerView binding that is observed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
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
        synchronized(this) {
            // The flags are taken and cleared under the lock; anything that changes during the
            // bind sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MealsViewModel viewModel = mViewModel;
        String viewModelPersonCountGet = null;
        ActionTwoListenerImpl viewModelOnBoxTypeClick = null;
        ActionFourListenerImpl viewModelOnDoneClick = null;
        ActionThreeListenerImpl viewModelOnRetry = null;
        ActionOneListenerImpl viewModelOnCategoryClick = null;
        String viewModelBoxTypeGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelAdapter = null;
        boolean viewModelStateViewModelViewStateSTATEDOWNLOADING1 = false;
        int viewModelPersonCountChangedViewPrimaryButtonTextAndroidColorWhiteViewPrimaryButtonTextR_color_white_transparent_text_button_color = 0;
        boolean viewModelStateViewModelViewStateSTATEDOWNLOADERROR1 = false;
        int viewModelPersonCountChangedViewFirstCardR_color_green_button_colorViewFirstCardR_color_grey_transparent_button_color = 0;
        int viewModelStateViewModelViewStateSTATENORMALViewMealsRecyclerViewVISIBLEViewMealsRecyclerViewGONE = 0;
        int viewModelStateViewModelViewStateSTATEDOWNLOADING = 0;
        int viewModelBoxTypeChangedViewSecondaryButtonTextAndroidColorWhiteViewSecondaryButtonTextR_color_white_transparent_text_button_color = 0;
        int viewModelBoxTypeChangedViewSecondCardR_color_green_button_colorViewSecondCardR_color_grey_transparent_button_color = 0;

        // 0xff covers all eight tracked bits. If none is set, nothing is read, and every group
        // write below is skipped except the included binding's run.
        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners depend only on the view model reference, so they are rebuilt on the
            // view-model or setup bit. They stay null for a null view model, which clears the four
            // click handlers written later.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel::onBoxTypeClick
                viewModelOnBoxTypeClick = (((mAction2Listener == null) ? (mAction2Listener = new ActionTwoListenerImpl()) : mAction2Listener).setValue(viewModel));
                // read viewModel::onDoneClick
                viewModelOnDoneClick = (((mAction4Listener == null) ? (mAction4Listener = new ActionFourListenerImpl()) : mAction4Listener).setValue(viewModel));
                // read viewModel::onRetry
                viewModelOnRetry = (((mAction3Listener == null) ? (mAction3Listener = new ActionThreeListenerImpl()) : mAction3Listener).setValue(viewModel));
                // read viewModel::onCategoryClick
                viewModelOnCategoryClick = (((mAction1Listener == null) ? (mAction1Listener = new ActionOneListenerImpl()) : mAction1Listener).setValue(viewModel));
            }

            // 0xc1 is boxTypeChanged (0x1), the view model (0x40) and initial setup (0x80); the
            // same union pattern is used for every field below.
            long boxTypeChangedDirtyFlags = dirtyFlags & 0xc1L;
            if (boxTypeChangedDirtyFlags != 0) {
                ObservableBoolean viewModelBoxTypeChanged = null;
                if (viewModel != null) {
                    // read viewModel.boxTypeChanged
                    viewModelBoxTypeChanged = viewModel.getBoxTypeChanged();
                }
                // Re-registers slot 0 on the field now held, or unregisters it when that is null,
                // so a previous view model's field no longer triggers rebinds.
                updateRegistration(0, viewModelBoxTypeChanged);
                // A null view model or null field falls back to false, which selects the grey and
                // white-transparent colours for the second card and secondary text.
                boolean viewModelBoxTypeChangedGet = false;
                if (viewModelBoxTypeChanged != null) {
                    // read viewModel.boxTypeChanged.get()
                    viewModelBoxTypeChangedGet = viewModelBoxTypeChanged.get();
                }
                if (boxTypeChangedDirtyFlags != 0) {
                    dirtyFlags |= viewModelBoxTypeChangedGet ? (0x2000L | 0x8000L) : (0x1000L | 0x4000L);
                }
                // read viewModel.boxTypeChanged.get() ? @android:color/white : @color/white_transparent_text_button_color
                viewModelBoxTypeChangedViewSecondaryButtonTextAndroidColorWhiteViewSecondaryButtonTextR_color_white_transparent_text_button_color = ((viewModelBoxTypeChangedGet) ? (getColorFromResource(secondaryButtonText, android.R.color.white)) : (getColorFromResource(secondaryButtonText, R.color.white_transparent_text_button_color)));
                // read viewModel.boxTypeChanged.get() ? @color/green_button_color : @color/grey_transparent_button_color
                viewModelBoxTypeChangedViewSecondCardR_color_green_button_colorViewSecondCardR_color_grey_transparent_button_color = ((viewModelBoxTypeChangedGet) ? (getColorFromResource(secondCard, R.color.green_button_color)) : (getColorFromResource(secondCard, R.color.grey_transparent_button_color)));
            }

            // Example: state set to STATE_DOWNLOADING marks 0x2, and 0x2 & 0xc2 is nonzero, so
            // this group runs. It gives progress VISIBLE, recycler GONE, loading true and error
            // false.
            long stateDirtyFlags = dirtyFlags & 0xc2L;
            if (stateDirtyFlags != 0) {
                ObservableField<BaseViewModel.ViewState> viewModelState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                updateRegistration(1, viewModelState);
                // A null state matches none of the three constants, so the recycler and progress
                // frame get GONE and both the loading animation and error marker are off.
                BaseViewModel.ViewState viewModelStateGet = null;
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }
                // Visibility is derived from equality with the enum constants; any state other
                // than STATE_NORMAL hides the recycler.
                boolean viewModelStateViewModelViewStateSTATENORMAL = viewModelStateGet == BaseViewModel.ViewState.STATE_NORMAL;
                viewModelStateViewModelViewStateSTATEDOWNLOADERROR1 = viewModelStateGet == BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR;
                viewModelStateViewModelViewStateSTATEDOWNLOADING1 = viewModelStateGet == BaseViewModel.ViewState.STATE_DOWNLOADING;
                if (stateDirtyFlags != 0) {
                    if(viewModelStateViewModelViewStateSTATENORMAL) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelStateViewModelViewStateSTATEDOWNLOADING1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.state.get() == ViewState.STATE_NORMAL ? View.VISIBLE : View.GONE
                viewModelStateViewModelViewStateSTATENORMALViewMealsRecyclerViewVISIBLEViewMealsRecyclerViewGONE = ((viewModelStateViewModelViewStateSTATENORMAL) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.state.get() == ViewState.STATE_DOWNLOADING ? View.VISIBLE : View.GONE
                viewModelStateViewModelViewStateSTATEDOWNLOADING = ((viewModelStateViewModelViewStateSTATEDOWNLOADING1) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> viewModelPersonCount = null;
                if (viewModel != null) {
                    // read viewModel.personCount
                    viewModelPersonCount = viewModel.getPersonCount();
                }
                // Slot 2 watches personCount, whose string becomes the primary button's text; it
                // stays null when the view model or field is null.
                updateRegistration(2, viewModelPersonCount);
                if (viewModelPersonCount != null) {
                    // read viewModel.personCount.get()
                    viewModelPersonCountGet = viewModelPersonCount.get();
                }
            }

            // 0xd0 is the adapter bit 0x10 plus the view-model and setup bits; the item binding
            // and list are read together because setAdapter needs both.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
                // Only the list is observed; the item binding is not registered, so changing it
                // alone on the view model does not trigger a rebind.
                updateRegistration(4, viewModelAdapter);
            }

            long personCountChangedDirtyFlags = dirtyFlags & 0xc8L;
            // Slot 3 (0x8) drives the first card's background and the primary text colour: true
            // gives green and white, false gives grey and white-transparent.
            if (personCountChangedDirtyFlags != 0) {
                ObservableBoolean viewModelPersonCountChanged = null;
                if (viewModel != null) {
                    // read viewModel.personCountChanged
                    viewModelPersonCountChanged = viewModel.getPersonCountChanged();
                }
                // Same re-registration rule as slot 0: the observer follows the field held by the
                // current view model.
                updateRegistration(3, viewModelPersonCountChanged);
                boolean viewModelPersonCountChangedGet = false;
                if (viewModelPersonCountChanged != null) {
                    // read viewModel.personCountChanged.get()
                    viewModelPersonCountChangedGet = viewModelPersonCountChanged.get();
                }
                if (personCountChangedDirtyFlags != 0) {
                    dirtyFlags |= viewModelPersonCountChangedGet ? (0x200L | 0x20000L) : (0x100L | 0x10000L);
                }
                // read viewModel.personCountChanged.get() ? @color/green_button_color : @color/grey_transparent_button_color
                viewModelPersonCountChangedViewFirstCardR_color_green_button_colorViewFirstCardR_color_grey_transparent_button_color = ((viewModelPersonCountChangedGet) ? (getColorFromResource(firstCard, R.color.green_button_color)) : (getColorFromResource(firstCard, R.color.grey_transparent_button_color)));
                // read viewModel.personCountChanged.get() ? @color/white : @color/white_transparent_text_button_color
                viewModelPersonCountChangedViewPrimaryButtonTextAndroidColorWhiteViewPrimaryButtonTextR_color_white_transparent_text_button_color = ((viewModelPersonCountChangedGet) ? (getColorFromResource(primaryButtonText, R.color.white)) : (getColorFromResource(primaryButtonText, R.color.white_transparent_text_button_color)));
            }

            // Slot 5 (0x20) supplies the secondary button text; a null view model or field leaves
            // it null.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelBoxType = null;
                if (viewModel != null) {
                    // read viewModel.boxType
                    viewModelBoxType = viewModel.getBoxType();
                }
                updateRegistration(5, viewModelBoxType);
                if (viewModelBoxType != null) {
                    // read viewModel.boxType.get()
                    viewModelBoxTypeGet = viewModelBoxType.get();
                }
            }
        }
        // Writes follow all reads, and each write block uses the same mask as the group that
        // computed its values, so a value computed above is written in the same pass.
        if ((dirtyFlags & 0xc2L) != 0) {
            FrameAnimationBindings.setIsLoading(this.loadingAnimation, viewModelStateViewModelViewStateSTATEDOWNLOADING1);
            // The error view is marked selected only when the state is STATE_DOWNLOAD_ERROR.
            this.itemErrorView.setSelected(Boolean.valueOf(viewModelStateViewModelViewStateSTATEDOWNLOADERROR1));
            this.progressContainer.setVisibility(viewModelStateViewModelViewStateSTATEDOWNLOADING);
            this.mealsRecyclerView.setVisibility(viewModelStateViewModelViewStateSTATENORMALViewMealsRecyclerViewVISIBLEViewMealsRecyclerViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Retry reaches the included binding as its click handler, while done is attached to
            // the whole action layout rather than a single button.
            this.itemErrorView.setClickHandler(viewModelOnRetry);
            this.actionLayout.setOnClickListener(viewModelOnDoneClick);
            this.primaryButtonContainer.setOnClickListener(viewModelOnCategoryClick);
            this.secondaryButtonContainer.setOnClickListener(viewModelOnBoxTypeClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.primaryButtonText, viewModelPersonCountGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.primaryButtonText.setTextColor(viewModelPersonCountChangedViewPrimaryButtonTextAndroidColorWhiteViewPrimaryButtonTextR_color_white_transparent_text_button_color);
            this.firstCard.setCardBackgroundColor(viewModelPersonCountChangedViewFirstCardR_color_green_button_colorViewFirstCardR_color_grey_transparent_button_color);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButtonText, viewModelBoxTypeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.secondaryButtonText.setTextColor(viewModelBoxTypeChangedViewSecondaryButtonTextAndroidColorWhiteViewSecondaryButtonTextR_color_white_transparent_text_button_color);
            this.secondCard.setCardBackgroundColor(viewModelBoxTypeChangedViewSecondCardR_color_green_button_colorViewSecondCardR_color_grey_transparent_button_color);
        }
        // Setup-only work under 0x80: it hides the second card when isSwedish is true and installs
        // a linear layout manager once, because neither depends on the view model.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindings.setVisible(this.secondCard, Boolean.valueOf(!this.secondCard.getResources().getBoolean(R.bool.isSwedish)));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mealsRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Passes null for the adapter, item ids and view-holder factory, leaving the binding
            // library to supply its own adapter for the item binding and list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mealsRecyclerView, viewModelItemBinding, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the included error view's pending bindings last, after its selected state and click
        // handler were set above, so it shows them in this same pass.
        executeBindingsOn(itemErrorView);
    }
    // Listener Stub Implementations
    public static class ActionOneListenerImpl implements View.OnClickListener {
        private MealsViewModel value;
        public ActionOneListenerImpl setValue(MealsViewModel value) {
            this.value = value;
            // A null view model yields a null listener, which clears the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onCategoryClick on the view model last given to setValue.
            this.value.onCategoryClick(arg0);
        }
    }
    public static class ActionThreeListenerImpl implements View.OnClickListener {
        private MealsViewModel value;
        public ActionThreeListenerImpl setValue(MealsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onRetry on the view model last given to setValue.
            this.value.onRetry(arg0);
        }
    }
    public static class ActionFourListenerImpl implements View.OnClickListener {
        private MealsViewModel value;
        public ActionFourListenerImpl setValue(MealsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onDoneClick on the view model last given to setValue.
            this.value.onDoneClick(arg0);
        }
    }
    public static class ActionTwoListenerImpl implements View.OnClickListener {
        private MealsViewModel value;
        public ActionTwoListenerImpl setValue(MealsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onBoxTypeClick on the view model last given to setValue.
            this.value.onBoxTypeClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.boxTypeChanged
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.personCount
        flag 3 (0x8L): viewModel.personCountChanged
        flag 4 (0x10L): viewModel.adapter
        flag 5 (0x20L): viewModel.boxType
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
