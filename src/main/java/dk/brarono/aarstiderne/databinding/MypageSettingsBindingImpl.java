/*
 * Pushes an OrderOverviewViewModel onto the main_mypage_settings views: three lists with their
 * adapters and decorations, tab and content visibility, the loading and empty frames, and an order
 * button click handler. Changes enter through setViewModel or through onFieldChange for the
 * observables registered in slots 0–9; each one sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, rereads only the view-model
 * members whose bits are set, re-registers their observers and writes the results to the views
 * before running the included header binding. The flag map at the end of the class names each bit.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.listeners.ItemClickListener;
import dk.brarono.aarstiderne.image.SeparatorDecoration;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ViewBindings;
import dk.brarono.aarstiderne.viewmodels.meals.OrderOverviewViewModel;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState;

public class MypageSettingsBindingImpl extends MypageSettingsBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. Slot 3, the content LinearLayout, includes the header recipe
        // layout, whose binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, 
            new String[] {"item_header_recipe"},
            new int[] {10},
            new int[] {R.layout.item_header_recipe});
        // The orders tab has no binding expression, so mapBindings finds it by its id and puts it
        // in slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_orders, 11);
    }
    // views
    private final android.widget.FrameLayout headerFrame;
    /**
     * Slot 3. Its visibility follows viewModel.recipesVisible, and it is the parent of the
     * included header layout.
     */
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.FrameLayout emptyFrame;
    private final android.widget.FrameLayout orderButtonFrame;
    private final android.widget.FrameLayout loadingFrame;
    /**
     * Created once in the constructor with command id 1 and routed to onItemClick. It is set on
     * loadingFrame only during a full invalidate.
     */
    private final android.view.View.OnClickListener mCallback1;
    // variables
    private ViewModelClickListener listener;
    // listeners

    public MypageSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Resolves the root's tagged and id-mapped views into a 12-element array, indexed by the
        // slots declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MypageSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields match the observer slots 0–9 used by updateRegistration and switched on
        // in onFieldChange. The array indices fix which view becomes which field; for example,
        // slot 1 is thirdList and slot 5 is firstList.
        super(bindingComponent, root, 10
            , (dk.brarono.aarstiderne.databinding.EmptyBinding) bindings[10]
            , (dk.brarono.allanaction.demo.FrameAnimationImageView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.design.widget.TabItem) bindings[11]
            );
        // Each located view's binding tag is cleared once mapBindings has used it to find the
        // view.
        this.loadingImage.setTag(null);
        this.headerFrame = (android.widget.FrameLayout) bindings[0];
        this.headerFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.emptyFrame = (android.widget.FrameLayout) bindings[6];
        this.emptyFrame.setTag(null);
        this.orderButtonFrame = (android.widget.FrameLayout) bindings[7];
        this.orderButtonFrame.setTag(null);
        this.loadingFrame = (android.widget.FrameLayout) bindings[8];
        this.loadingFrame.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.thirdList.setTag(null);
        this.tabs.setTag(null);
        // Marks the root as owned by this binding so DataBindingUtil can find the binding again
        // from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // The first invalidate sets 0x800, which every group mask contains, so the first
        // executeBindings writes all views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 rather than ORing it in. Every group mask in executeBindings
     * contains 0x800, so this one bit forces all values to be reread and reruns the one-time setup
     * guarded by 0x800. The header binding is invalidated too, since its pending work runs at the
     * end of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        itemHeaderRecipe.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the included header binding has pending
     * bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemHeaderRecipe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 16 is the viewModel variable, the same id setViewModel notifies. Any other id returns
     * false, so the caller can tell the layout has no such variable; the cast throws
     * ClassCastException for a wrong type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.meals.OrderOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x400, which is in every view-model group mask (0xc01 through 0xe00), so the next pass
     * rereads each member of the new view model and moves every observer registration onto it.
     * Registrations change only in executeBindings, so the old view model's observables keep
     * notifying until that pass runs.
     */
    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.meals.OrderOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, so each case maps one observable to
     * its dirty bit. Returning true tells the base class to request a rebind; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPlaceholder((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelState((android.databinding.ObservableField<ViewState>) object, fieldId);
            case 2 :
                return onChangeViewModelRecipeAdapter((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeItemHeaderRecipe((dk.brarono.aarstiderne.databinding.EmptyBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSubscriptionAdapter((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<java.lang.Object>) object, fieldId);
            case 5 :
                return onChangeViewModelOrderAdapter((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<java.lang.Object>) object, fieldId);
            case 6 :
                return onChangeViewModelHasOrderLines((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelOrdersVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelRecipesVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelSubscriptionsVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1, which drives the tabs' visibility; this is the whole-object
     * change that ObservableBoolean.set sends. Other ids are ignored.
     */
    private boolean onChangeViewModelShowPlaceholder(android.databinding.ObservableBoolean ViewModelShowPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the loading image, the loading frame and the empty frame.
     */
    private boolean onChangeViewModelState(android.databinding.ObservableField<ViewState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the recipe list sets 0x4, so secondList's setAdapter is called again with the
     * list.
     */
    private boolean onChangeViewModelRecipeAdapter(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<java.lang.Object> ViewModelRecipeAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeaderRecipe(EmptyBinding ItemHeaderRecipe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns thirdList's setAdapter.
     */
    private boolean onChangeViewModelSubscriptionAdapter(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<java.lang.Object> ViewModelSubscriptionAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns firstList's setAdapter.
     */
    private boolean onChangeViewModelOrderAdapter(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<java.lang.Object> ViewModelOrderAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the visibility of the included header's root view.
     */
    private boolean onChangeViewModelHasOrderLines(android.databinding.ObservableBoolean ViewModelHasOrderLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes firstList's visibility.
     */
    private boolean onChangeViewModelOrdersVisible(android.databinding.ObservableBoolean ViewModelOrdersVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the content layout's visibility.
     */
    private boolean onChangeViewModelRecipesVisible(android.databinding.ObservableBoolean ViewModelRecipesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes thirdList's visibility.
     */
    private boolean onChangeViewModelSubscriptionsVisible(android.databinding.ObservableBoolean ViewModelSubscriptionsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives clicks from mCallback1, the listener set on loadingFrame. Setting any click
     * listener makes the frame clickable, so taps on it are consumed while it is shown.
     */
    @Override
    public final void onItemClick(int commandId, View v) {
        // no action is bound to this callback
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a change that arrives while views are
     * being written sets fresh bits and causes another pass instead of being lost. For example, if
     * only ordersVisible changed, the flags are 0x80: only the 0xc80 group reads the observable,
     * and only firstList's visibility is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderOverviewViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelShowPlaceholder = null;
        boolean viewModelShowPlaceholderGet = false;
        int viewModelShowPlaceholderViewVISIBLEViewGONE = 0;
        ObservableField<ViewState> viewModelState = null;
        ViewState viewModelStateGetValue = null;
        boolean viewModelStateStateDownloading = false;
        boolean viewModelStateStateEmpty = false;
        int viewModelStateStateEmptyViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRecipeBindings = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelRecipeAdapter = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelSubscriptionAdapter = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelSubscriptionBindings = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelOrderAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableBoolean viewModelHasOrderLines = null;
        boolean viewModelHasOrderLinesGet = false;
        int viewModelHasOrderLinesViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelOrdersVisible = null;
        boolean viewModelOrdersVisibleGet = false;
        ObservableBoolean viewModelRecipesVisible = null;
        boolean viewModelRecipesVisibleGet = false;
        ObservableBoolean viewModelSubscriptionsVisible = null;
        boolean viewModelSubscriptionsVisibleGet = false;
        SeparatorDecoration viewModelRecipeDecoration = null;
        SeparatorDecoration viewModelHeaderDecoration = null;
        ViewModelClickListener itemListenerCallback = null;

        // 0xff7 covers bits 0–11 except bit 3. When only the header binding changed (0x8), every
        // read is skipped and only executeBindingsOn below runs.
        if ((dirtyFlags & 0xff7L) != 0) {


            // Each group mask is its own observable bit plus 0x400 (new view model) and 0x800
            // (full invalidate). With a null view model the observable stays null, so
            // updateRegistration drops the slot's observer and the flag stays false, which leaves
            // the tabs GONE.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPlaceholder
                        viewModelShowPlaceholder = viewModel.getShowPlaceholder();
                    }
                    updateRegistration(0, viewModelShowPlaceholder);


                    if (viewModelShowPlaceholder != null) {
                        // read viewModel.showPlaceholder.get()
                        viewModelShowPlaceholderGet = viewModelShowPlaceholder.get();
                    }

                if ((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelShowPlaceholderGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.showPlaceholder.get() ? View.VISIBLE : View.GONE
                    viewModelShowPlaceholderViewVISIBLEViewGONE = ((viewModelShowPlaceholderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A null view model or null state makes both comparisons false, so the empty frame is
            // GONE and loading is off. STATE_EMPTY shows the empty frame; STATE_DOWNLOADING starts
            // the loading animation.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.state;
                    }
                    updateRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGetValue = viewModelState.get();
                    }


                    // read viewModel.state.get() == ViewState.STATE_DOWNLOADING
                    viewModelStateStateDownloading = (viewModelStateGetValue) == (ViewState.STATE_DOWNLOADING);
                    // read viewModel.state.get() == ViewState.STATE_EMPTY
                    viewModelStateStateEmpty = (viewModelStateGetValue) == (ViewState.STATE_EMPTY);

                if ((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelStateStateEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.state.get() == ViewState.STATE_EMPTY ? View.VISIBLE : View.GONE
                viewModelStateStateEmptyViewVISIBLEViewGONE = ((viewModelStateStateEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // recipeBindings is read alongside the list but is not observed. Only list changes
            // (slot 2), a new view model or a full invalidate refresh secondList.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipeBindings
                        viewModelRecipeBindings = viewModel.getRecipeBindings();
                        // read viewModel.recipeAdapter
                        viewModelRecipeAdapter = viewModel.getRecipeAdapter();
                    }
                    // Registering the list means any insert, remove or change on it reaches
                    // onFieldChange as slot 2.
                    updateRegistration(2, viewModelRecipeAdapter);
            }
            // The same pattern applies to thirdList: the adapter list is observed in slot 4, but
            // its item bindings are not.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscriptionAdapter
                        viewModelSubscriptionAdapter = viewModel.getSubscriptionAdapter();
                        // read viewModel.subscriptionBindings
                        viewModelSubscriptionBindings = viewModel.getSubscriptionBindings();
                    }
                    updateRegistration(4, viewModelSubscriptionAdapter);
            }
            // firstList's list is observed in slot 5; viewModel.itemBinding is read without
            // observation.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderAdapter
                        viewModelOrderAdapter = viewModel.getOrderAdapter();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    updateRegistration(5, viewModelOrderAdapter);
            }
            // hasOrderLines decides whether the included header's root is VISIBLE or GONE. A false
            // value, including the one a null view model produces, hides it.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasOrderLines
                        viewModelHasOrderLines = viewModel.getHasOrderLines();
                    }
                    updateRegistration(6, viewModelHasOrderLines);


                    if (viewModelHasOrderLines != null) {
                        // read viewModel.hasOrderLines.get()
                        viewModelHasOrderLinesGet = viewModelHasOrderLines.get();
                    }


                    // read viewModel.hasOrderLines.get() ? View.VISIBLE : View.GONE
                    viewModelHasOrderLinesViewVISIBLEViewGONE = ((viewModelHasOrderLinesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if ((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelHasOrderLinesGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // ordersVisible feeds firstList's visibility. A null view model or null observable
            // leaves it false.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ordersVisible
                        viewModelOrdersVisible = viewModel.getOrdersVisible();
                    }
                    updateRegistration(7, viewModelOrdersVisible);


                    if (viewModelOrdersVisible != null) {
                        // read viewModel.ordersVisible.get()
                        viewModelOrdersVisibleGet = viewModelOrdersVisible.get();
                    }
            }
            // 0xd00 is bit 0x100 plus 0x400 and 0x800. recipesVisible feeds the content layout's
            // visibility.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipesVisible
                        viewModelRecipesVisible = viewModel.getRecipesVisible();
                    }
                    updateRegistration(8, viewModelRecipesVisible);


                    if (viewModelRecipesVisible != null) {
                        // read viewModel.recipesVisible.get()
                        viewModelRecipesVisibleGet = viewModelRecipesVisible.get();
                    }
            }
            // 0xe00 is bit 0x200 plus 0x400 and 0x800. subscriptionsVisible feeds thirdList's
            // visibility.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscriptionsVisible
                        viewModelSubscriptionsVisible = viewModel.getSubscriptionsVisible();
                    }
                    updateRegistration(9, viewModelSubscriptionsVisible);


                    if (viewModelSubscriptionsVisible != null) {
                        // read viewModel.subscriptionsVisible.get()
                        viewModelSubscriptionsVisibleGet = viewModelSubscriptionsVisible.get();
                    }
            }
            // The decorations and the order button listener are read only when the view model is
            // replaced or everything is invalidated, and only for a non-null view model. Otherwise
            // they stay null, and the button's listener is set to null below.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                        // read viewModel.categoryDecoration
                        viewModelRecipeDecoration = viewModel.getCategoryDecoration();


                        // One ViewModelClickListener is created lazily and reused; setValue only
                        // retargets it at the current view model.
                        if ((listener) == (null)) {

                                listener = new ViewModelClickListener();
                        }

                        // read listener::onClick
                        itemListenerCallback = listener.setValue(viewModel);
                        // read viewModel.headerDecoration
                        viewModelHeaderDecoration = viewModel.getHeaderDecoration();
            }
        }
            // Visibility is set on the included binding's root view, not on a view owned by this
            // layout.
            if ((dirtyFlags & 0xc40L) != 0) {

                this.itemHeaderRecipe.getRoot().setVisibility(viewModelHasOrderLinesViewVISIBLEViewGONE);
            }
            // The frame animation and the loading frame both follow STATE_DOWNLOADING, while the
            // empty frame follows STATE_EMPTY, so all three refresh together on a state change.
            if ((dirtyFlags & 0xc02L) != 0) {

                FrameAnimationBindings.setIsLoading(this.loadingImage, viewModelStateStateDownloading);
                this.emptyFrame.setVisibility(viewModelStateStateEmptyViewVISIBLEViewGONE);
                // The loading frame fades in while state is STATE_DOWNLOADING.
                ViewBindings.animateVisibleAlpha(this.loadingFrame, viewModelStateStateDownloading);
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                ViewBindings.setVisible(this.contentLayout, Boolean.valueOf(viewModelRecipesVisibleGet));
            }
            // secondList takes categoryDecoration and thirdList takes headerDecoration. Both
            // decorations and the button listener are null when there is no view model.
            if ((dirtyFlags & 0xc00L) != 0) {

                this.orderButtonFrame.setOnClickListener(itemListenerCallback);
                RecyclerViewBindings.setItemDecoration(this.secondList, viewModelRecipeDecoration);
                RecyclerViewBindings.setItemDecoration(this.thirdList, viewModelHeaderDecoration);
            }
            // Runs only on a full invalidate, such as the one from the constructor, and not on
            // setViewModel. The loading frame listener and the three linear layout managers do not
            // depend on the view model.
            if ((dirtyFlags & 0x800L) != 0) {

                this.loadingFrame.setOnClickListener(mCallback1);
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.firstList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.secondList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.thirdList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                ViewBindings.setVisible(this.firstList, Boolean.valueOf(viewModelOrdersVisibleGet));
            }
            // firstList uses the view model's ItemBinding as it is. The null adapter, item-id and
            // view-holder-factory arguments leave those choices to the library's defaults.
            if ((dirtyFlags & 0xc20L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.firstList, viewModelItemBinding, viewModelOrderAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
            // Unlike firstList, secondList's OnItemBindClass is converted with toItemBinding
            // before use.
            if ((dirtyFlags & 0xc04L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.secondList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRecipeBindings), viewModelRecipeAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                ViewBindings.setVisible(this.thirdList, Boolean.valueOf(viewModelSubscriptionsVisibleGet));
            }
            // thirdList gets the subscription list and its converted bindings on bit 0x10, a new
            // view model or a full invalidate.
            if ((dirtyFlags & 0xc10L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.thirdList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelSubscriptionBindings), viewModelSubscriptionAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
            // The tabs are VISIBLE only while showPlaceholder is true.
            if ((dirtyFlags & 0xc01L) != 0) {

                this.tabs.setVisibility(viewModelShowPlaceholderViewVISIBLEViewGONE);
            }
        // Runs the included header's own pending bindings after this layout's views are written,
        // including when only bit 0x8 was set.
        executeBindingsOn(itemHeaderRecipe);
    }
    /**
     * Forwards clicks to the view model's onClick. setValue returns null for a null view model, so
     * the binding installs no listener rather than one with nothing to forward to.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.meals.OrderOverviewViewModel value;
        public ViewModelClickListener setValue(dk.brarono.aarstiderne.viewmodels.meals.OrderOverviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set through setValue before this instance is handed out as a listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showPlaceholder
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.recipeAdapter
        flag 3 (0x8L): itemHeaderRecipe
        flag 4 (0x10L): viewModel.subscriptionAdapter
        flag 5 (0x20L): viewModel.orderAdapter
        flag 6 (0x40L): viewModel.hasOrderLines
        flag 7 (0x80L): viewModel.ordersVisible
        flag 8 (0x100L): viewModel.recipesVisible
        flag 9 (0x200L): viewModel.subscriptionsVisible
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.showPlaceholder.get() is false
        flag 13 (0x2000L): viewModel.showPlaceholder.get() is true
        flag 14 (0x4000L): viewModel.state.get() != ViewState.STATE_EMPTY
        flag 15 (0x8000L): viewModel.state.get() == ViewState.STATE_EMPTY
        flag 16 (0x10000L): viewModel.hasOrderLines.get() is false
        flag 17 (0x20000L): viewModel.hasOrderLines.get() is true
    flag mapping end*/
}
