/*
 * Binds an OrderDeliveryOptionsViewModel to the meal-day selection layout: it watches ten
 * observable fields of the view model, records which ones changed as bits in mDirtyFlags, and on
 * each pass copies only the affected values into views, two included sub-bindings, a RecyclerView
 * and a SliderView. Setters and observable callbacks only set bits under the instance lock and
 * request a rebind; executeBindings takes and clears the bits, reads the view model, re-registers
 * on whichever observables it now returns, writes the views, and finally runs the included
 * bindings. Bit 0x800 marks a new view model and bit 0x1000 a full refresh; every section's mask
 * holds both, except the click-callback step, which needs 0x1000.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Product;

/**
 * Implements ItemClickListener.Callback so the two ItemClickListener instances made in the
 * constructor report to onItemClick.
 */
public class ItemOrderMealDaySelectBindingImpl extends ItemOrderMealDaySelectBinding implements dk.brarono.aarstiderne.listeners.ItemClickListener.Callback {

    /**
     * Together with sViewsWithIds, tells mapBindings where each view goes in the 29-slot bindings
     * array: slots 0 to 15 hold the views whose tags the constructor clears, 16 and 17 the
     * included bindings, and 18 to 28 views found by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(29);
        // The root in slot 0 contains item_error_view, whose binding lands in slot 16.
        sIncludes.setIncludes(0, 
            new String[] {"item_error_view"},
            new int[] {16},
            new int[] {com.aarstiderne.android.R.layout.item_error_view});
        // The FrameLayout in slot 10 contains dialog_order_alternative_date, whose binding lands
        // in slot 17.
        sIncludes.setIncludes(10, 
            new String[] {"dialog_order_alternative_date"},
            new int[] {17},
            new int[] {com.aarstiderne.android.R.layout.dialog_order_alternative_date});
        // These id-only views are passed to the superclass constructor; executeBindings writes
        // none of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aarstiderne.android.R.id.scrollView, 18);
        sViewsWithIds.put(com.aarstiderne.android.R.id.frequencyLogo, 19);
        sViewsWithIds.put(com.aarstiderne.android.R.id.frequencyTitle, 20);
        sViewsWithIds.put(com.aarstiderne.android.R.id.dateLogo, 21);
        sViewsWithIds.put(com.aarstiderne.android.R.id.dateTitle, 22);
        sViewsWithIds.put(com.aarstiderne.android.R.id.priceContainer, 23);
        sViewsWithIds.put(com.aarstiderne.android.R.id.priceFrom, 24);
        sViewsWithIds.put(com.aarstiderne.android.R.id.imageView, 25);
        sViewsWithIds.put(com.aarstiderne.android.R.id.imageView2, 26);
        sViewsWithIds.put(com.aarstiderne.android.R.id.guideline, 27);
        sViewsWithIds.put(com.aarstiderne.android.R.id.sliderContainer, 28);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Included binding from slot 16; invalidateAll, hasPendingBindings and executeBindings all
     * cover it together with this binding.
     */
    private final dk.brarono.aarstiderne.databinding.ToggleItemBinding mboundView16;
    private final android.support.v7.widget.CardView mboundView1;
    private final android.widget.FrameLayout mboundView10;
    /**
     * Included binding from slot 17; receives the view model's options value on each pass.
     */
    private final dk.brarono.aarstiderne.databinding.DialogHeaderBinding mboundView17;
    private final dk.brarono.sliderview.SliderView mboundView15;
    private final android.widget.FrameLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.support.v7.widget.CardView mboundView5;
    private final android.widget.TextView mboundView7;
    private final android.widget.FrameLayout mboundView8;
    /**
     * mCallback5 goes on mboundView8 and mCallback6 on cardView, and only during a full refresh.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private ViewModelClickListener mViewModelShowFrequencyDialogAndroidViewViewOnClickListener;
    private ViewModelSecondaryClickListener mViewModelOnRetryAndroidViewViewOnClickListener;
    private ViewModelSliderListener mViewModelConfirmOrderDkShapeSliderViewSliderViewSliderListener;

    /**
     * Looks up all 29 slots once from the inflated root, then hands the array to the private
     * constructor.
     */
    public ItemOrderMealDaySelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemOrderMealDaySelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable registrations, local field ids 0 to 9, shared by
        // updateRegistration in executeBindings and onFieldChange.
        super(bindingComponent, root, 10
            , (dk.brarono.aarstiderne.views.CustomCardView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.support.constraint.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (dk.brarono.allanaction.demo.FrameAnimationImageView) bindings[9]
            , (dk.brarono.aarstiderne.views.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.support.v4.widget.NestedScrollView) bindings[18]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag each bound view carried, so View.getTag returns null for these views
        // afterwards.
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        this.animationImage.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (dk.brarono.aarstiderne.databinding.ToggleItemBinding) bindings[16];
        // Makes the include a child of this binding, so its rebind requests pass through this
        // binding.
        setContainedBinding(this.mboundView16);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (dk.brarono.aarstiderne.databinding.DialogHeaderBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        this.mboundView15 = (dk.brarono.sliderview.SliderView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.v7.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.customText.setTag(null);
        this.priceLabel.setTag(null);
        this.subtitle.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback5 = new dk.brarono.aarstiderne.listeners.ItemClickListener(this, 1);
        mCallback6 = new dk.brarono.aarstiderne.listeners.ItemClickListener(this, 2);
        // Must come last: it touches mboundView16 and mboundView17, which are only assigned above,
        // and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value and any pending
                // bits; nothing is lost because 0x1000 is in every section mask, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x1000L;
        }
        // The includes are invalidated as well so a full refresh also reaches their own views.
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has dirty bits or either include has work waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 12 goes to setProduct and 16 to setViewModel; any other id is ignored and
        // reported with false.
        if (12 == variableId) {
            setProduct((Product) variable);
        }
        else if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings does
     * not read mProduct.
     */
    public void setProduct(Product Product) {
        this.mProduct = Product;
    }
    /**
     * Bit 0x800 is in every section mask but the click-callback one, so the next pass rereads
     * every view-model value and re-registers each observable; notifyPropertyChanged(16) informs
     * observers of this binding itself.
     */
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 selectedFrequency (bit 0x1), 1 state
        // (0x2), 2 infoText (0x4), 3 optionItems (0x8), 4 expanded (0x10), 5 isLoading (0x20), 6
        // hasMultipleFrequencies (0x40), 7 deliveryNote (0x80), 8 hasDeliveryOptions (0x100), 9
        // hasInfoText (0x200); a true result makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onProductChanged((android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount>) object, fieldId);
            case 1 :
                return onStateChanged((android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
            case 2 :
                return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onItemsChanged((android.databinding.ObservableList<Object>) object, fieldId);
            case 4 :
                return onSelectedChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onLoadingChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onHeaderChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onSwipeChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 9 changes nothing and asks for no rebind.
        return false;
    }
    /**
     * Field id 0 means the whole observable changed; any other field id is ignored and returns
     * false.
     */
    private boolean onProductChanged(android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount> ViewModelSelectedFrequency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<String> ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered on an ObservableList, so list changes reach this with field id 0 and mark bit
     * 0x8.
     */
    private boolean onItemsChanged(android.databinding.ObservableList<Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(android.databinding.ObservableBoolean ViewModelShowAlternativeDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(android.databinding.ObservableBoolean ViewModelIsLoadingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(android.databinding.ObservableBoolean ViewModelHasMultipleFrequenciesValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(android.databinding.ObservableField<String> ViewModelDeliveryNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(android.databinding.ObservableBoolean ViewModelHasDeliveryOptionsValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles hasInfoText, so bit 0x200 reruns the card translation step.
     */
    private boolean onSwipeChanged(android.databinding.ObservableBoolean ViewModelHasInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all sections use the same view model; when it is null, every local keeps
        // its default below: null texts and listeners, span count 0, false booleans.
        dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel viewModel = mViewModel;
        float viewModelHasInfoTextCardViewTranslation = 0.0F;
        dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExpandableItemViewModel.ClickHandler viewModelClickHandler = null;
        dk.brarono.aarstiderne.image.RecyclerConfig viewModelViewState = null;
        me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory viewModelDeliveryOptionsGridConfig = null;
        GridLayoutManager.SpanSizeLookup viewModelSpanSizeLookup = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        ViewModelSliderListener viewModelConfirmOrderListener = null;
        ViewModelClickListener viewModelShowFrequencyDialogListener = null;
        String viewModelCollapse = null;
        String viewModelPersonsText = null;
        String viewModelFrequencyMealQuantityName = null;
        String viewModelDeliveryNoteGet = null;
        String viewModelInfoTextGet = null;
        boolean viewModelStateGetStateDOWNLOADING = false;
        int viewModelStateNormalVisibility = 0;
        int viewModelStateDownloadErrorVisibility = 0;
        int viewModelHasDeliveryOptionsVisibility = 0;
        boolean viewModelStateGetStateDOWNLOADERROR = false;
        boolean viewModelShowAlternativeDateGet = false;
        boolean viewModelIsLoadingValueGet = false;
        boolean viewModelHasMultipleFrequenciesValueGet = false;
        int viewModelHasMultipleFrequenciesTextColor = 0;
        float viewModelHasMultipleFrequenciesTextAlpha = 0.0F;
        boolean viewModelDeliveryNoteGetJavaLangObjectNull = false;
        ViewModelSecondaryClickListener viewModelOnRetryListener = null;
        dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel viewModelAlternativeDateViewModel = null;

        // 0x1bff is the union of every bit the sections below test.
        if ((dirtyFlags & 0x1bffL) != 0) {

                // Runs for selectedFrequency, a new view model or a full refresh; the name stays
                // null if the field or its value is null.
                if ((dirtyFlags & 0x1801L) != 0) {
                        ObservableField<dk.brarono.aarstiderne.shared.entities.NamedCount> viewModelFrequencyMealQuantity = null;
                        if (viewModel != null) {
                            // read viewModel.selectedFrequency
                            viewModelFrequencyMealQuantity = viewModel.getSelectedFrequency();
                        }
                        // Points slot 0 at the current observable, or at none when it is null, so
                        // a replaced view model's old field no longer triggers rebinds.
                        updateRegistration(0, viewModelFrequencyMealQuantity);

                        dk.brarono.aarstiderne.shared.entities.NamedCount viewModelFrequencyMealQuantityGet = null;
                        if (viewModelFrequencyMealQuantity != null) {
                            viewModelFrequencyMealQuantityGet = viewModelFrequencyMealQuantity.get();
                        }
                        if (viewModelFrequencyMealQuantityGet != null) {
                            // read viewModel.selectedFrequency.name
                            viewModelFrequencyMealQuantityName = viewModelFrequencyMealQuantityGet.getName();
                        }
                }
                // These values come from plain getters with no watcher, so they refresh only when
                // the view model is replaced or on a full refresh.
                if ((dirtyFlags & 0x1800L) != 0) {
                        int viewModelSpanCount = 0;

                        if (viewModel != null) {
                            // read viewModel.spanCount
                            viewModelSpanCount = viewModel.getSpanCount();
                            // read viewModel.personsText
                            viewModelPersonsText = viewModel.getPersonsText();
                            // Each adapter is bound only inside this non-null check, so with a
                            // null view model the listener locals stay null and the views get no
                            // listener.
                            viewModelConfirmOrderListener = (((mViewModelConfirmOrderDkShapeSliderViewSliderViewSliderListener == null) ? (mViewModelConfirmOrderDkShapeSliderViewSliderViewSliderListener = new ViewModelSliderListener()) : mViewModelConfirmOrderDkShapeSliderViewSliderViewSliderListener).bind(viewModel));
                            // read viewModel.daysText
                            viewModelCollapse = viewModel.getDaysText();
                            // read viewModel.spanSizeLookup
                            viewModelSpanSizeLookup = viewModel.getSpanSizeLookup();
                            viewModelOnRetryListener = (((mViewModelOnRetryAndroidViewViewOnClickListener == null) ? (mViewModelOnRetryAndroidViewViewOnClickListener = new ViewModelSecondaryClickListener()) : mViewModelOnRetryAndroidViewViewOnClickListener).bind(viewModel));
                            viewModelAlternativeDateViewModel = viewModel.options;
                            viewModelShowFrequencyDialogListener = (((mViewModelShowFrequencyDialogAndroidViewViewOnClickListener == null) ? (mViewModelShowFrequencyDialogAndroidViewViewOnClickListener = new ViewModelClickListener()) : mViewModelShowFrequencyDialogAndroidViewViewOnClickListener).bind(viewModel));
                            // read viewModel.getViewState()
                            viewModelViewState = viewModel.getViewState();
                        }


                        // read me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(viewModelSpanCount)
                        viewModelDeliveryOptionsGridConfig = me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(viewModelSpanCount);
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> viewModelState = null;

                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.state;
                        }
                        // Re-registers slot 1 on the state observable of the current view model.
                        updateRegistration(1, viewModelState);

                        dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState viewModelStateGet = null;
                        if (viewModelState != null) {
                            // read viewModel.state.get()
                            viewModelStateGet = viewModelState.get();
                        }

                        // A null state matches none of the three constants, so all three booleans
                        // are false.
                        boolean viewModelStateGetStateNORMAL = ((viewModelStateGet) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_NORMAL));
                        viewModelStateGetStateDOWNLOADERROR = ((viewModelStateGet) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR));
                        viewModelStateGetStateDOWNLOADING = ((viewModelStateGet) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_DOWNLOADING));
                        // These branch bits go only into the local copy; mDirtyFlags is not
                        // touched.
                        if((dirtyFlags & 0x1802L) != 0) {
                            if(viewModelStateGetStateNORMAL) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        if((dirtyFlags & 0x1802L) != 0) {
                            if(viewModelStateGetStateDOWNLOADERROR) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }


                    // read viewModel.state.get() == STATE_NORMAL ? View.VISIBLE : View.GONE
                    viewModelStateNormalVisibility = ((viewModelStateGetStateNORMAL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state.get() == STATE_DOWNLOAD_ERROR ? View.GONE : View.VISIBLE
                    viewModelStateDownloadErrorVisibility = ((viewModelStateGetStateDOWNLOADERROR) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // infoText feeds customText; a null observable or value leaves the text null.
                if ((dirtyFlags & 0x1804L) != 0) {
                        ObservableField<String> viewModelInfoText = null;

                        if (viewModel != null) {
                            // read viewModel.infoText
                            viewModelInfoText = viewModel.getInfoText();
                        }
                        updateRegistration(2, viewModelInfoText);


                        if (viewModelInfoText != null) {
                            // read viewModel.infoText.get()
                            viewModelInfoTextGet = viewModelInfoText.get();
                        }
                }
                // itemBinding is read along with optionItems but is not watched; only the list is
                // registered, under slot 3.
                if ((dirtyFlags & 0x1808L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.optionItems
                            viewModelItems = viewModel.getOptionItems();
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.getItemBinding();
                        }
                        updateRegistration(3, viewModelItems);

                }
                // expanded drives the animated visibility of the slot 10 container that holds the
                // alternative-date include; a null observable reads as false.
                if ((dirtyFlags & 0x1810L) != 0) {
                        ObservableBoolean viewModelShowAlternativeDate = null;

                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelShowAlternativeDate = viewModel.expanded;
                        }
                        updateRegistration(4, viewModelShowAlternativeDate);


                        if (viewModelShowAlternativeDate != null) {
                            // read viewModel.expanded.get()
                            viewModelShowAlternativeDateGet = viewModelShowAlternativeDate.get();
                        }
                }
                // isLoading is handed to the SliderView in slot 15; a null observable reads as
                // false.
                if ((dirtyFlags & 0x1820L) != 0) {
                        ObservableBoolean viewModelIsLoadingValue = null;

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoadingValue = viewModel.isLoading();
                        }
                        updateRegistration(5, viewModelIsLoadingValue);


                        if (viewModelIsLoadingValue != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingValueGet = viewModelIsLoadingValue.get();
                        }
                }
                // hasMultipleFrequencies drives four properties of the frequency row: enabled
                // state, text color, text alpha and icon visibility.
                if ((dirtyFlags & 0x1840L) != 0) {
                        ObservableBoolean viewModelHasMultipleFrequenciesValue = null;

                        if (viewModel != null) {
                            // read viewModel.hasMultipleFrequencies
                            viewModelHasMultipleFrequenciesValue = viewModel.getHasMultipleFrequencies();
                        }
                        updateRegistration(6, viewModelHasMultipleFrequenciesValue);


                        if (viewModelHasMultipleFrequenciesValue != null) {
                            // read viewModel.hasMultipleFrequencies.get()
                            viewModelHasMultipleFrequenciesValueGet = viewModelHasMultipleFrequenciesValue.get();
                        }
                        if((dirtyFlags & 0x1840L) != 0) {
                            if(viewModelHasMultipleFrequenciesValueGet) {
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x80000L;
                            }
                        }


                    // read viewModel.hasMultipleFrequencies.get() ? @color/green_text_color : @color/dark_text_color
                    viewModelHasMultipleFrequenciesTextColor = ((viewModelHasMultipleFrequenciesValueGet) ? (getColorFromResource(mboundView3, R.color.green_text_color)) : (getColorFromResource(mboundView3, R.color.dark_text_color)));
                    // read viewModel.hasMultipleFrequencies.get() ? 1.0f : 0.4f
                    viewModelHasMultipleFrequenciesTextAlpha = ((viewModelHasMultipleFrequenciesValueGet) ? (1.0F) : (0.4F));
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                        ObservableField<String> viewModelDeliveryNote = null;

                        if (viewModel != null) {
                            // read viewModel.deliveryNote
                            viewModelDeliveryNote = viewModel.getDeliveryNote();
                        }
                        updateRegistration(7, viewModelDeliveryNote);


                        if (viewModelDeliveryNote != null) {
                            // read viewModel.deliveryNote.get()
                            viewModelDeliveryNoteGet = viewModelDeliveryNote.get();
                        }


                        // read null != viewModel.deliveryNote.get()
                        viewModelDeliveryNoteGetJavaLangObjectNull = (null) != (viewModelDeliveryNoteGet);
                }
                // clickListener is read along with hasInfoText but is not watched; it changes only
                // with the view model.
                if ((dirtyFlags & 0x1a00L) != 0) {
                        ObservableBoolean viewModelHasInfoText = null;

                        if (viewModel != null) {
                            // read viewModel.clickListener
                            viewModelClickHandler = viewModel.getClickListener();
                            // read viewModel.hasInfoText
                            viewModelHasInfoText = viewModel.getHasInfoText();
                        }
                        updateRegistration(9, viewModelHasInfoText);

                        // Defaults to false when the observable is null, which selects the
                        // swipe-to-buy offset below; with true the translation stays 0.0F.
                        boolean viewModelHasInfoTextGet = false;
                        if (viewModelHasInfoText != null) {
                            // read viewModel.hasInfoText.get()
                            viewModelHasInfoTextGet = viewModelHasInfoText.get();
                        }
                        if((dirtyFlags & 0x1a00L) != 0) {
                            if(viewModelHasInfoTextGet) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        // without info text the card is moved by the swipe-to-buy height
                        if (!viewModelHasInfoTextGet) {
                            viewModelHasInfoTextCardViewTranslation = cardView.getResources().getDimension(R.dimen.order_swipe_to_buy_height);
                        }
                }
                // hasDeliveryOptions decides the RecyclerView's visibility; a null observable
                // gives GONE.
                if ((dirtyFlags & 0x1900L) != 0) {
                        ObservableBoolean viewModelHasDeliveryOptionsValue = null;

                        if (viewModel != null) {
                            // read viewModel.hasDeliveryOptions
                            viewModelHasDeliveryOptionsValue = viewModel.getHasDeliveryOptions();
                        }
                        updateRegistration(8, viewModelHasDeliveryOptionsValue);

                        boolean viewModelHasDeliveryOptionsValueGet = false;
                        if (viewModelHasDeliveryOptionsValue != null) {
                            // read viewModel.hasDeliveryOptions.get()
                            viewModelHasDeliveryOptionsValueGet = viewModelHasDeliveryOptionsValue.get();
                        }
                        if((dirtyFlags & 0x1900L) != 0) {
                            if(viewModelHasDeliveryOptionsValueGet) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read viewModel.hasDeliveryOptions.get() ? View.VISIBLE : View.GONE
                        viewModelHasDeliveryOptionsVisibility = ((viewModelHasDeliveryOptionsValueGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Only a full refresh attaches the two fixed callbacks, since they do not depend on the
        // view model.
        if((dirtyFlags & 0x1000L) != 0) {

                this.cardView.setOnClickListener(mCallback6);
                this.mboundView8.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.cardView.setVisibility(viewModelStateDownloadErrorVisibility);
            // The loading animation runs and mboundView8 shows only in STATE_DOWNLOADING; the
            // error include is marked selected only in STATE_DOWNLOAD_ERROR.
            dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings.setIsLoading(this.animationImage, viewModelStateGetStateDOWNLOADING);
            this.mboundView16.setSelected(Boolean.valueOf(viewModelStateGetStateDOWNLOADERROR));
            this.mboundView1.setVisibility(viewModelStateNormalVisibility);
            this.mboundView5.setVisibility(viewModelStateNormalVisibility);
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.setVisible(this.mboundView8, Boolean.valueOf(viewModelStateGetStateDOWNLOADING));
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Passes the offset and the click handler together, so both change in the same call.
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.animateTranslationY(this.cardView, viewModelHasInfoTextCardViewTranslation, viewModelClickHandler);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.recyclerView.setVisibility(viewModelHasDeliveryOptionsVisibility);
        }
        // Writes the values that change only with the view model; the includes receive their
        // listener and view model here and apply them when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x1800L) != 0) {

            dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings.setItemDecoration(this.recyclerView, viewModelViewState);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, viewModelDeliveryOptionsGridConfig);
            dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings.setSpanSizeLookup2(this.recyclerView, viewModelSpanSizeLookup);
            this.mboundView16.setClickHandler(viewModelOnRetryListener);
            this.mboundView17.setViewModel(viewModelAlternativeDateViewModel);
            this.mboundView15.setListener(viewModelConfirmOrderListener);
            this.mboundView2.setOnClickListener(viewModelShowFrequencyDialogListener);
            TextViewBindingAdapter.setText(this.priceLabel, viewModelCollapse);
            TextViewBindingAdapter.setText(this.subtitle, viewModelPersonsText);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // The null adapter, item-ids and view-holder-factory arguments leave those choices to
            // BindingRecyclerViewAdapters.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.animateVisibility(this.mboundView10, viewModelShowAlternativeDateGet, true);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.mboundView15.setLoading(viewModelIsLoadingValueGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.mboundView2.setEnabled(viewModelHasMultipleFrequenciesValueGet);
            this.mboundView3.setTextColor(viewModelHasMultipleFrequenciesTextColor);
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.setVisible(this.mboundView4, Boolean.valueOf(viewModelHasMultipleFrequenciesValueGet));
            // View.setAlpha exists only from API 11, so on older platforms the text keeps full
            // opacity.
            if(getBuildSdkInt() >= 11) {
                this.mboundView3.setAlpha(viewModelHasMultipleFrequenciesTextAlpha);
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelFrequencyMealQuantityName);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelDeliveryNoteGet);
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.setVisible(this.mboundView7, Boolean.valueOf(viewModelDeliveryNoteGetJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Plain text is set first, then the same string goes to setTextWithBigTags, which
            // writes last.
            TextViewBindingAdapter.setText(this.customText, viewModelInfoTextGet);
            dk.brarono.aarstiderne.viewmodels.binding.CustomTextViewBindings.setTextWithBigTags(this.customText, viewModelInfoTextGet);
        }
        // Includes run after this binding's own writes so they bind the values just handed to
        // them.
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * The view model the adapter forwards to; onClick calls it directly, so the adapter is
         * attached only after a non-null bind.
         */
        private dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel value;
        public ViewModelClickListener bind(dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the view gets no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on mboundView2, with the clicked view, to showFrequencyDialog.
            this.value.showFrequencyDialog(arg0); 
        }
    }
    /**
     * Set as the click handler of the slot 16 include and forwards its clicks to onRetry.
     */
    public static class ViewModelSecondaryClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel value;
        public ViewModelSecondaryClickListener bind(dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetry(arg0); 
        }
    }
    /**
     * Set on the SliderView in slot 15 and forwards slider completion to confirmOrder.
     */
    public static class ViewModelSliderListener implements dk.brarono.sliderview.SliderView.SliderListener {
        private dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel value;
        public ViewModelSliderListener bind(dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderDeliveryOptionsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onSliderComplete(dk.brarono.sliderview.SliderView arg0) {
            this.value.confirmOrder(arg0); 
        }
    }
    /**
     * Receives id 1 when mboundView8 is clicked and id 2 when cardView is clicked.
     */
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
