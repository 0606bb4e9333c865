/*
 * Binds an order-extras screen to an OrderProductExtrasViewModel. It sets the scroll position,
 * four text targets and a horizontal RecyclerView, and fills two item lists into linear layouts.
 * It also fades in a card when extras exist and drives a confirm card whose colours, enabled
 * state, label and progress bar follow the day-count selection and extras loading flags.
 * setViewModel and the eleven observable callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings takes the bits, re-reads and re-registers only the dirty sections, and
 * writes each value to its view under the same mask, so a change to one observable rebinds only
 * the views that depend on it.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.image.DividerItemDecoration;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExtraOptionItemViewModel;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderProductExtrasViewModel;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.aarstiderne.views.CustomTextView;

public class ProductDetailBinding extends OrderExtrasSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // The divider and priceFrom views are found by id and placed in slots 13 and 14 of the
        // bindings array. The other slots come from tagged views.
        viewIdIndexes.put(R.id.divider, 13);
        viewIdIndexes.put(R.id.priceFrom, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final NestedScrollView scrollView;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final TextView buttonText;

    @NonNull
    private final ProgressBar progressBar;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final RecyclerView recyclerView;

    @NonNull
    private final TextView subtitleView;

    @NonNull
    private final LinearLayout itemsContainer;

    @NonNull
    private final TextView priceView;

    @NonNull
    private final CustomCardView selectableCard;

    @NonNull
    private final LinearLayout listContainer;

    @Nullable
    private ProductDetailBinding.ViewModelClickListener clickListener;

    /**
     * Bits 0x1 to 0x400 match local fields 0 to 10. Bit 0x800 means the view model was set, and
     * 0x1000 means a full invalidate. Higher bits are set inside executeBindings during a pass,
     * and of these only 0x100000 is tested.
     */
    private long dirtyFlags = -1L;

    public ProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 12 are tagged views and 13 and 14 come from viewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdIndexes));
    }

    private ProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 11 is the number of observables this binding can watch, matching cases 0 to 10 in
        // onFieldChange. Slots 13, 9 and 14 go to the base class.
        super(bindingComponent,
                root,
                11,
                (LinearLayout) bindings[13],
                (CustomTextView) bindings[9],
                (TextView) bindings[14]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.cardView = (CardView) bindings[10];
        this.cardView.setTag(null);
        this.buttonText = (TextView) bindings[11];
        this.buttonText.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.itemsContainer = (LinearLayout) bindings[5];
        this.itemsContainer.setTag(null);
        this.priceView = (TextView) bindings[6];
        this.priceView.setTag(null);
        this.selectableCard = (CustomCardView) bindings[7];
        this.selectableCard.setTag(null);
        this.listContainer = (LinearLayout) bindings[8];
        this.listContainer.setTag(null);
        // Slots 13 and 14 are found by id rather than by tag, so only the tagged views, including
        // the one the base class holds as mDescriptionView, have their tags cleared.
        this.mDescriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1000 is included in every section mask below, and it alone also runs the
            // one-time layout manager and item spacing setup.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is handled. Any other id returns false, so the caller knows this
        // binding does not own it.
        if (16 == variableId) {
            setViewModel((OrderProductExtrasViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderProductExtrasViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x800 is in every section mask except the 0x1000-only setup, so a new view model
            // re-reads all observables and listeners without redoing the layout manager.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is the scroll
        // target, 1 the day-count text, 2 the subtitle, 3 the day-count items, 4 the extra items,
        // 5 the day-count selected flag, 6 the total price, 7 the person-count items, 8 the
        // person-count text, 9 the has-extras flag and 10 the extras loading flag. The handler
        // names do not always match these roles.
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onPricesChanged((ObservableArrayList<SingleOptionItemViewModel<Integer>>) object, fieldId);
            case 4:
                return onItemsChanged((ObservableArrayList<ExtraOptionItemViewModel>) object, fieldId);
            case 5:
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onSelectedChanged((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<SingleOptionItemViewModel<Integer>>) object, fieldId);
            case 8:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCountChanged(ObservableInt fieldObservable, int fieldId) {
        // Each handler below follows this pattern: only field id 0 sets its bit and returns true,
        // and any other id is ignored. This one tracks the scroll target.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks the day-count text, local field 1.
     */
    private boolean onTitleChanged(ObservableField<String> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPricesChanged(ObservableArrayList<SingleOptionItemViewModel<Integer>> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemsChanged(ObservableArrayList<ExtraOptionItemViewModel> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks the day-count selected flag, local field 5, not the loading flag.
     */
    private boolean onLoadingChanged(ObservableField<Boolean> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onPriceChanged(ObservableField<String> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks the person-count items list, local field 7.
     */
    private boolean onSelectedChanged(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<SingleOptionItemViewModel<Integer>> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks the person-count text, local field 8.
     */
    private boolean onDescriptionChanged(ObservableField<String> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks the has-extras flag, local field 9.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracks the extras loading flag, local field 10.
     */
    private boolean onVisibleChanged(ObservableField<Boolean> fieldObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets a change made during this pass set
            // fresh bits for the next pass. The local copy may gain higher bits below, and those
            // never reach the field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderProductExtrasViewModel viewModel = this.mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<SingleOptionItemViewModel<Integer>> viewModelDayCountItemBinding;
        DividerItemDecoration viewModelDividerDecoration;
        String viewModelPersonCountText;
        String viewModelDayCountText;
        ProductDetailBinding.ViewModelClickListener viewModelClickAction;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelPersonCountItemBinding;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelPersonCountItems;
        ObservableField<Boolean> viewModelExtrasLoading;
        String viewModelSubtitleGetValue;
        ObservableArrayList<ExtraOptionItemViewModel> viewModelExtraItems;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ExtraOptionItemViewModel> viewModelExtraItemBinding;
        String viewModelTotalPriceGetValue;
        int cardColor;
        int buttonTextColor;
        int scrollTarget;
        boolean buttonTextVisible;
        boolean viewModelDayCountSelectedGetValue;
        ObservableArrayList<SingleOptionItemViewModel<Integer>> viewModelDayCountItems;
        Boolean viewModelExtrasLoadingGetValue;
        boolean viewModelHasExtrasGetValue;

        // 0x1fff covers bits 0x1 to 0x1000. With none of them set, every value falls to the
        // defaults in the else branch and only branches tied to higher bits could run.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each section tests its own field bit plus 0x1800, so it also reruns when the view
            // model is set or everything is invalidated. Here 0x1801 pairs bit 0x1 with those two.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableInt viewModelScrollTarget;
                if (viewModel != null) {
                    viewModelScrollTarget = viewModel.getScrollTarget();
                } else {
                    viewModelScrollTarget = null;
                }
                // Re-registering swaps the watched observable for local field 0 to the current
                // view model's, and clears the watch when the view model is null.
                updateRegistration(0, viewModelScrollTarget);
                if (viewModelScrollTarget != null) {
                    scrollTarget = viewModelScrollTarget.get();
                } else {
                    // A null view model or a null observable yields scroll target 0.
                    scrollTarget = 0;
                }
            } else {
                scrollTarget = 0;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> viewModelDayCountTextField;
                if (viewModel != null) {
                    viewModelDayCountTextField = viewModel.getDayCountText();
                } else {
                    viewModelDayCountTextField = null;
                }
                updateRegistration(1, viewModelDayCountTextField);
                if (viewModelDayCountTextField != null) {
                    viewModelDayCountText = viewModelDayCountTextField.get();
                } else {
                    viewModelDayCountText = null;
                }
            } else {
                viewModelDayCountText = null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGetValue = null;
                }
            } else {
                viewModelSubtitleGetValue = null;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    viewModelDayCountItems = viewModel.getDayCountItems();
                    viewModelDayCountItemBinding = viewModel.getDayCountItemBinding();
                } else {
                    viewModelDayCountItems = null;
                    viewModelDayCountItemBinding = null;
                }
                // The list itself is watched, so changes to its contents set bit 0x8 and the
                // day-count items are rebound.
                updateRegistration(3, viewModelDayCountItems);
            } else {
                viewModelDayCountItems = null;
                viewModelDayCountItemBinding = null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    viewModelExtraItems = viewModel.getExtraItems();
                    viewModelExtraItemBinding = viewModel.getExtraItemBinding();
                } else {
                    viewModelExtraItems = null;
                    viewModelExtraItemBinding = null;
                }
                updateRegistration(4, viewModelExtraItems);
            } else {
                viewModelExtraItems = null;
                viewModelExtraItemBinding = null;
            }
            // 0x1c20 adds the loading bit 0x400 to the selected bit 0x20. The card's enabled state
            // needs both values, so a loading change also re-reads the selected flag.
            if ((dirtyFlags & 0x1c20L) != 0) {
                ObservableField<Boolean> viewModelDayCountSelected;
                if (viewModel != null) {
                    viewModelDayCountSelected = viewModel.getDayCountSelected();
                } else {
                    viewModelDayCountSelected = null;
                }
                updateRegistration(5, viewModelDayCountSelected);
                // safeUnbox turns a null Boolean, or a missing field, into false.
                viewModelDayCountSelectedGetValue = ViewDataBinding.safeUnbox(viewModelDayCountSelected != null ? viewModelDayCountSelected.get() : null);
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModelDayCountSelectedGetValue) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1c20L) != 0) {
                    // 0x100000 marks a true selection so the block after this section re-reads the
                    // loading flag and can enable the card. With a false selection, 0x80000 is set
                    // instead and the card stays disabled.
                    dirtyFlags = viewModelDayCountSelectedGetValue ? dirtyFlags | 0x100000L : dirtyFlags | 0x80000L;
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                    // Colours are only recomputed for 0x1820: a selected day count gives
                    // colorPrimary with white text, and otherwise the disabled background and text
                    // colours are used. A loading-only change leaves these at 0 and they are not
                    // applied.
                    if (viewModelDayCountSelectedGetValue) {
                        cardColor = getColorFromResource(this.cardView, R.color.colorPrimary);
                    } else {
                        cardColor = getColorFromResource(this.cardView, R.color.button_disabled_background);
                    }
                    int buttonTextColorRes;
                    if (viewModelDayCountSelectedGetValue) {
                        buttonTextColorRes = android.R.color.white;
                    } else {
                        buttonTextColorRes = R.color.button_disabled_text;
                    }
                    buttonTextColor = getColorFromResource(this.buttonText, buttonTextColorRes);
                } else {
                    cardColor = 0;
                    buttonTextColor = 0;
                }
            } else {
                cardColor = 0;
                buttonTextColor = 0;
                viewModelDayCountSelectedGetValue = false;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<String> viewModelTotalPrice;
                if (viewModel != null) {
                    viewModelTotalPrice = viewModel.getTotalPrice();
                } else {
                    viewModelTotalPrice = null;
                }
                updateRegistration(6, viewModelTotalPrice);
                if (viewModelTotalPrice != null) {
                    viewModelTotalPriceGetValue = viewModelTotalPrice.get();
                } else {
                    viewModelTotalPriceGetValue = null;
                }
            } else {
                viewModelTotalPriceGetValue = null;
            }
            // The listener is created once and retargeted. The divider decoration is read only
            // when the view model is set or on a full invalidate, never on a single field change.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                ProductDetailBinding.ViewModelClickListener listener;
                if (this.clickListener == null) {
                    listener = new ProductDetailBinding.ViewModelClickListener();
                    this.clickListener = listener;
                } else {
                    listener = this.clickListener;
                }
                viewModelClickAction = listener.setValue(viewModel);
                viewModelDividerDecoration = viewModel.getDividerDecoration();
            } else {
                viewModelClickAction = null;
                viewModelDividerDecoration = null;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    viewModelPersonCountItems = viewModel.getPersonCountItems();
                    viewModelPersonCountItemBinding = viewModel.getPersonCountItemBinding();
                } else {
                    viewModelPersonCountItems = null;
                    viewModelPersonCountItemBinding = null;
                }
                // Watches the person-count list so its changes set bit 0x80 and the RecyclerView
                // adapter is reset.
                updateRegistration(7, viewModelPersonCountItems);
            } else {
                viewModelPersonCountItems = null;
                viewModelPersonCountItemBinding = null;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> viewModelPersonCountTextField;
                if (viewModel != null) {
                    viewModelPersonCountTextField = viewModel.getPersonCountText();
                } else {
                    viewModelPersonCountTextField = null;
                }
                updateRegistration(8, viewModelPersonCountTextField);
                if (viewModelPersonCountTextField != null) {
                    viewModelPersonCountText = viewModelPersonCountTextField.get();
                } else {
                    viewModelPersonCountText = null;
                }
            } else {
                viewModelPersonCountText = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<Boolean> viewModelHasExtras;
                if (viewModel != null) {
                    viewModelHasExtras = viewModel.getHasExtras();
                } else {
                    viewModelHasExtras = null;
                }
                updateRegistration(9, viewModelHasExtras);
                viewModelHasExtrasGetValue = ViewDataBinding.safeUnbox(viewModelHasExtras != null ? viewModelHasExtras.get() : null);
            } else {
                viewModelHasExtrasGetValue = false;
            }
            // 0x1c00 covers the loading bit, a new view model and a full invalidate.
            long loadingFlags = dirtyFlags & 0x1c00L;
            if (loadingFlags != 0) {
                if (viewModel != null) {
                    viewModelExtrasLoading = viewModel.getExtrasLoading();
                } else {
                    viewModelExtrasLoading = null;
                }
                updateRegistration(10, viewModelExtrasLoading);
                if (viewModelExtrasLoading != null) {
                    viewModelExtrasLoadingGetValue = viewModelExtrasLoading.get();
                } else {
                    viewModelExtrasLoadingGetValue = null;
                }
                boolean loading = ViewDataBinding.safeUnbox(viewModelExtrasLoadingGetValue);
                if (loadingFlags != 0) {
                    dirtyFlags = loading ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
                }
                // The button label is hidden while loading. A null loading value unboxes to false,
                // so the label shows.
                buttonTextVisible = !loading;
            } else {
                viewModelExtrasLoadingGetValue = null;
                viewModelExtrasLoading = null;
                buttonTextVisible = false;
            }
        } else {
            viewModelDayCountItems = null;
            viewModelDayCountItemBinding = null;
            viewModelDividerDecoration = null;
            viewModelPersonCountText = null;
            viewModelDayCountText = null;
            viewModelClickAction = null;
            viewModelPersonCountItemBinding = null;
            viewModelPersonCountItems = null;
            viewModelExtrasLoadingGetValue = null;
            viewModelExtrasLoading = null;
            viewModelSubtitleGetValue = null;
            viewModelExtraItems = null;
            viewModelExtraItemBinding = null;
            viewModelTotalPriceGetValue = null;
            cardColor = 0;
            buttonTextColor = 0;
            scrollTarget = 0;
            buttonTextVisible = false;
            viewModelDayCountSelectedGetValue = false;
            viewModelHasExtrasGetValue = false;
        }

        // Only needed when a day count is selected: the card is enabled while extras are not loading
        boolean notLoading;
        // Example: only loading flips to false while a day count is selected, leaving 0x400. 0x400
        // & 0x1c20 is nonzero, so the selected flag reads true and 0x100000 is set. The flag is
        // then re-read here as false, notLoading becomes true, the card is enabled, the label
        // shows and the progress bar hides.
        if ((dirtyFlags & 0x100000L) != 0) {
            // Falls back to the values already read above when the view model is null.
            ObservableField<Boolean> extrasLoadingField = viewModel != null ? viewModel.getExtrasLoading() : viewModelExtrasLoading;
            updateRegistration(10, extrasLoadingField);
            viewModelExtrasLoadingGetValue = extrasLoadingField != null ? extrasLoadingField.get() : viewModelExtrasLoadingGetValue;
            boolean loading = ViewDataBinding.safeUnbox(viewModelExtrasLoadingGetValue);
            if ((dirtyFlags & 0x1c00L) != 0) {
                dirtyFlags = loading ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
            }
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        long enabledFlags = dirtyFlags & 0x1c20L;
        // The card is enabled only when a day count is selected and extras are not loading.
        // Outside 0x1c20 it is false but not applied.
        boolean cardEnabled = enabledFlags != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelDayCountSelectedGetValue ? false : notLoading)) : false;

        if ((dirtyFlags & 0x1801L) != 0) {
            // Scrolls according to the scroll target from local field 0, which is 0 when
            // unavailable.
            dk.brarono.aarstiderne.viewmodels.binding.NestedScrollViewBindings.bindScrollToId(this.scrollView, scrollTarget);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // A null view model gives a null listener, which removes the confirm card's click
            // handler.
            this.cardView.setOnClickListener(viewModelClickAction);
            dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings.setItemDecoration(this.recyclerView, viewModelDividerDecoration);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.cardView.setCardBackgroundColor(cardColor);
            this.buttonText.setTextColor(buttonTextColor);
        }
        if (enabledFlags != 0) {
            this.cardView.setEnabled(cardEnabled);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.setVisible(this.buttonText, Boolean.valueOf(buttonTextVisible));
            // The progress bar gets the raw loading Boolean, the opposite of the label's
            // visibility.
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.setVisible(this.progressBar, viewModelExtrasLoadingGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // titleView shows the person-count text.
            TextViewBindingAdapter.setText(this.titleView, viewModelPersonCountText);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Runs only on bit 0x1000, that is from invalidateAll. It sets a horizontal,
            // non-reversed linear layout manager and spaces the day-count items by the dp10
            // dimension.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0, false));
            dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings2.bindItemSpacing(this.itemsContainer, this.itemsContainer.getResources().getDimension(R.dimen.dp10));
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Fills the horizontal RecyclerView from the person-count items using the view model's
            // item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelPersonCountItemBinding, viewModelPersonCountItems, null, null, null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // subtitleView shows the day-count text.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDayCountText);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Builds the day-count item views inside itemsContainer from the watched list and its
            // item binding.
            dk.brarono.aarstiderne.viewmodels.binding.ViewGroupBindings.bindItems(this.itemsContainer, viewModelDayCountItems, viewModelDayCountItemBinding);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // priceView shows the view model's subtitle through an animated text change.
            dk.brarono.aarstiderne.viewmodels.binding.TextBindings.setAnimatedText(this.priceView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Fades selectableCard in or out according to the has-extras flag, which is false when
            // unavailable.
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.animateVisibleAlpha(this.selectableCard, viewModelHasExtrasGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Builds the extra item rows inside listContainer.
            dk.brarono.aarstiderne.viewmodels.binding.ViewGroupBindings.bindItems(this.listContainer, viewModelExtraItems, viewModelExtraItemBinding);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The description view shows the total price, passed through setTextWithBigTags.
            dk.brarono.aarstiderne.viewmodels.binding.CustomTextViewBindings.setTextWithBigTags(this.mDescriptionView, viewModelTotalPriceGetValue);
        }
    }

    public static class ViewModelClickListener implements android.view.View.OnClickListener {

        private OrderProductExtrasViewModel value;

        /**
         * Returns null for a null view model, so the card is never given a listener without a
         * target.
         */
        public ProductDetailBinding.ViewModelClickListener setValue(OrderProductExtrasViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Confirm-card clicks go to the view model's onConfirmClick.
            this.value.onConfirmClick(view);
        }
    }
}
