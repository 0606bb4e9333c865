/*
 * Binds an order-details screen to a VoucherContent product and a
 * CampaignProductDeliveryViewModel. The constructor maps 28 tagged views plus one included header
 * binding. Setters and observable callbacks only set bits in a shared dirty mask, and
 * executeBindings later consumes that mask to push text, images, visibility, lists and click
 * handlers into the views. Each view-model observable is registered on a fixed slot from 0 to 12
 * whose bit is 1 shifted left by the slot number, so a change to one observable reruns only the
 * blocks whose masks contain that bit. The included binding is invalidated, checked and executed
 * together with this one.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.image.SpacingItemDecoration;
import dk.brarono.aarstiderne.shared.entities.DayPrice;
import dk.brarono.aarstiderne.shared.entities.DeliveryOption;
import dk.brarono.aarstiderne.shared.entities.PersonConfiguration;
import dk.brarono.aarstiderne.shared.entities.VoucherContent;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.CampaignProductDeliveryViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ScrollViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ViewBindings;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionItem;
import dk.brarono.aarstiderne.viewmodels.dialogs.DeliveryDayViewModel;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

/**
 * Extends CampaignProductDetailsBinding, which holds the container, animationView and scrollView
 * views and the product and viewModel fields that this class writes in its setters and reads when
 * binding.
 */
public class OrderDetailsBinding extends CampaignProductDetailsBinding {

    /**
     * Tells mapBindings that the 28-slot view array has an included layout hosted by the view at
     * index 22, with its binding placed at index 27.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is mapped by id alone and every slot comes from a tagged view or the
     * include.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The three arrays run in parallel: layout name, target index in the bindings array, and
        // layout resource.
        sIncludes.setIncludes(22, new String[]{"dialog_order_alternative_date"}, new int[]{27}, new int[]{R.layout.dialog_order_alternative_date});
        sViewsWithIds = null;
    }

    private final android.support.constraint.ConstraintLayout rootLayout;
    private final FrameLayout containerFrame;
    private final FrameLayout frameContainer;
    private final LinearLayout detailsLayout;
    private final LinearLayout footerLayout;
    private final LinearLayout listContainer;
    private final LinearLayout sectionLayout;
    private final ProgressBar progressBar;
    private final RecyclerView recyclerView;
    private final ImageView imageView;
    private final ImageView thumbnailView;
    private final TextView captionText;
    private final TextView countText;
    private final TextView detailText;
    private final TextView extraText;
    private final TextView headingText;
    private final TextView labelText;
    private final TextView noteText;
    private final TextView priceText;
    private final TextView quantityText;
    private final TextView subtitleText;
    private final TextView titleText;
    private final TextView unitText;
    private final TextView valueText;
    private final DialogHeaderBinding includedBinding;
    /**
     * Pending-change mask. Bits 0x1 to 0x1000 belong to observable slots 0 to 12, 0x2000 to
     * product, 0x4000 to viewModel and 0x8000 to full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x8000. Always read and written inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Click handler that is created on the first bind and rebound to each new viewModel, so the
     * container keeps one listener object.
     */
    private OnClickHandler mCallback;

    /**
     * Walks root's tagged views to fill a 28-entry array, then hands that array to the private
     * constructor.
     */
    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots that onFieldChange and updateRegistration use.
        // Indices 23, 26 and 1 fill the parent's container, animationView and scrollView.
        super(bindingComponent, root, 13
                , (LinearLayout) bindings[23]
                , (FrameAnimationImageView) bindings[26]
                , (ScrollView) bindings[1]
        );
        // Each tag is cleared once the view has been found, which removes the binding markers that
        // mapBindings used to locate it.
        this.container.setTag(null);
        this.animationView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listContainer = (LinearLayout) bindings[10];
        this.listContainer.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.recyclerView.setTag(null);
        this.subtitleText = (TextView) bindings[14];
        this.subtitleText.setTag(null);
        this.sectionLayout = (LinearLayout) bindings[15];
        this.sectionLayout.setTag(null);
        this.detailText = (TextView) bindings[16];
        this.detailText.setTag(null);
        this.labelText = (TextView) bindings[17];
        this.labelText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[18];
        this.footerLayout.setTag(null);
        this.priceText = (TextView) bindings[19];
        this.priceText.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.captionText = (TextView) bindings[20];
        this.captionText.setTag(null);
        this.countText = (TextView) bindings[21];
        this.countText.setTag(null);
        this.containerFrame = (FrameLayout) bindings[22];
        this.containerFrame.setTag(null);
        // The include is a binding, not a view, so it is attached with setContainedBinding instead
        // of having its tag cleared.
        this.includedBinding = (DialogHeaderBinding) bindings[27];
        setContainedBinding(this.includedBinding);
        this.headingText = (TextView) bindings[24];
        this.headingText.setTag(null);
        this.frameContainer = (FrameLayout) bindings[25];
        this.frameContainer.setTag(null);
        this.thumbnailView = (ImageView) bindings[3];
        this.thumbnailView.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.quantityText = (TextView) bindings[5];
        this.quantityText.setTag(null);
        this.unitText = (TextView) bindings[6];
        this.unitText.setTag(null);
        this.extraText = (TextView) bindings[7];
        this.extraText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[8];
        this.detailsLayout.setTag(null);
        this.noteText = (TextView) bindings[9];
        this.noteText.setTag(null);
        this.scrollView.setTag(null);
        // Marks root as owned by this binding; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x8000 instead of OR-ing it. That bit is in every block mask, so a
     * full pass runs, including the grid layout manager that only this bit sets. The included
     * binding is invalidated too, then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32768;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or the included binding still has work, so a
     * caller waiting for idle sees both bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 3 goes to setProduct and 16 to setViewModel. Any other id returns
     * false, so the caller knows nothing was set. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setProduct((VoucherContent) variable);
        } else if (16 == variableId) {
            setViewModel((CampaignProductDeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2000, which only the product text block (mask 0xa000) watches. The view-model
     * section's 0xdfff test leaves that bit out, so a new product never rereads view-model
     * observables.
     */
    @Override
    public void setProduct(VoucherContent Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4000, which every view-model mask includes. All view-model reads rerun and every
     * observable slot is re-registered against the new model's fields; a null model leaves each
     * slot registered with null.
     */
    @Override
    public void setViewModel(CampaignProductDeliveryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Receives the slot number an observable was registered under. Each handler sets bit 1 << slot
     * (slot 5, deliveryOptionProducts, sets 0x20) and returns true, which makes the base class
     * request a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeItems((ObservableList<PersonConfiguration>) object, fieldId);
            case 3:
                return onChangeDownloadState((ObservableField<BaseViewModel.ViewState>) object, fieldId);
            case 4:
                return onChangeSelectedEntry((ObservableField<DeliveryOption>) object, fieldId);
            case 5:
                return onChangeLines((ObservableList<DayPrice>) object, fieldId);
            case 6:
                return onChangeOptions((ObservableList<DeliveryOptionItem>) object, fieldId);
            case 7:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeDate((ObservableField<PersonConfiguration>) object, fieldId);
            case 9:
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeSelectedLine((ObservableField<DayPrice>) object, fieldId);
            case 12:
                return onChangeEditable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, viewModel.loading. Only fieldId 0, the whole-value change, marks the bit and returns
     * true; any other field id returns false. The twelve handlers below follow the same rule with
     * their own bit.
     */
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, viewModel.filterQuery; bit 0x2 reruns only labelText.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, viewModel.deliveryOptions; bit 0x4 reruns the persons row and its visibility.
     */
    private boolean onChangeItems(ObservableList<PersonConfiguration> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, viewModel.state; bit 0x8 reruns frameContainer visibility and the animation flag.
     */
    private boolean onChangeDownloadState(ObservableField<BaseViewModel.ViewState> DownloadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, viewModel.selectedVariant; bit 0x10 reruns container, countText and section
     * visibility.
     */
    private boolean onChangeSelectedEntry(ObservableField<DeliveryOption> SelectedEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, viewModel.deliveryOptionProducts; bit 0x20 reruns the days row and its visibility.
     */
    private boolean onChangeLines(ObservableList<DayPrice> Lines, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, viewModel.productItems; bit 0x40 reruns the recycler adapter and its visibility.
     */
    private boolean onChangeOptions(ObservableList<DeliveryOptionItem> Options, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, viewModel.quantityVisible; bit 0x80 reruns the animated visibility of
     * containerFrame.
     */
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, registered for viewModel.selectedDeliveryOption. Bit 0x100 reruns the persons row
     * (mask 0xc104) but not its visibility (mask 0xc004).
     */
    private boolean onChangeDate(ObservableField<PersonConfiguration> Date, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, viewModel.hasFilter; bit 0x200 reruns scrollToBottom.
     */
    private boolean onChangeExpanded(ObservableBoolean Expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, viewModel.filterText; bit 0x400 reruns captionText.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, registered for viewModel.selectedProduct. Bit 0x800 reruns the days row (mask
     * 0xc820) but not its visibility (mask 0xc020).
     */
    private boolean onChangeSelectedLine(ObservableField<DayPrice> SelectedLine, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, registered for viewModel.productsLoading. Bit 0x1000 reruns progressBar and
     * recyclerView visibility.
     */
    private boolean onChangeEditable(ObservableBoolean Editable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the mask under the lock, so changes that arrive while views are being
     * written stay queued for the next pass. The rest runs in three phases: read observables and
     * derive values, settle the && conditions whose second operand was read only when needed, then
     * write to views. Each step is gated by the mask of the bits it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once, so every block in this pass sees the same product and viewModel.
        VoucherContent product = this.product;
        CampaignProductDeliveryViewModel viewModel = this.viewModel;

        String productHeading = null;
        String productTitle = null;
        String productPrice = null;
        String productDetail = null;
        String productCount = null;
        String productExtra = null;
        String productSubtitle = null;
        String productNote = null;
        // 0xa000 means the product changed or everything was invalidated. With a null product all
        // eight strings stay null and are written to the views as null.
        if ((dirtyFlags & 0xa000L) != 0 && product != null) {
            // read the product texts
            productHeading = product.getOrderButtonText();
            productTitle = product.getChooseOrderDateTitle();
            productPrice = product.getPriceTitle();
            productDetail = product.getStandardPriceText();
            productCount = product.getDiscountPriceText();
            productExtra = product.getNumberOfPeopleTitle();
            productSubtitle = product.getDisclaimerText();
            productNote = product.getNumberOfDaysTitle();
        }

        // Values default to null, false or 0, and 0 equals View.VISIBLE. This does no harm because
        // each visibility is written only under the same mask that computes it.
        boolean viewModelNotProductsLoading = false;
        SpacingItemDecoration viewModelItemSpacing = null;
        DeliveryDayViewModel viewModelProductSelector = null;
        String viewModelValueLabel = null;
        OnClickHandler viewModelOnClick = null;
        String viewModelQuantityLabel = null;
        String viewModelProductImageUrl = null;
        String viewModelUnitLabel = null;
        String viewModelSellerImageUrl = null;
        boolean viewModelLoadingStateGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        boolean viewModelSelectedVariantNotNull = false;
        int viewModelDeliveryOptionProductsVisibility = 0;
        int viewModelDownloadingVisibility = 0;
        ObservableList<DayPrice> viewModelDeliveryOptionProducts = null;
        DayPrice viewModelSelectedProductGet = null;
        View.OnClickListener viewModelDayClickListener = null;
        int viewModelProductsLoadingVisibility = 0;
        int viewModelLoadingStateVisibility = 0;
        String viewModelFilterQueryGet = null;
        boolean viewModelQuantityVisibleGet = false;
        int viewModelDeliveryOptionsVisibility = 0;
        ObservableList<PersonConfiguration> viewModelDeliveryOptions = null;
        PersonConfiguration viewModelSelectedDeliveryOptionGet = null;
        View.OnClickListener viewModelPersonClickListener = null;
        boolean viewModelHasFilterGet = false;
        boolean viewModelDownloadStateIsDownloading = false;
        int viewModelSelectedVariantVisibility = 0;
        ObservableList viewModelProductItems = null;
        ObservableBoolean viewModelLoadingState = null;
        String viewModelFilterTextGet = null;

        // 0xdfff is every low bit except product's 0x2000, so a change to the product alone skips
        // all view-model reads.
        if ((dirtyFlags & 0xdfffL) != 0) {

            // Mask 0xc001 means full invalidation, a new viewModel, or a change to slot 0
            // (loading).
            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingState = viewModel.loading;
                }
                // Moves slot 0's listener to the current loading observable, or to null when there
                // is no viewModel, so later changes arrive through onFieldChange.
                updateRegistration(0, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingStateGet = viewModelLoadingState.get();
                }
                // read !viewModel.loading.get()
                boolean viewModelNotLoading = !viewModelLoadingStateGet;
                if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewModelNotLoading) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // read !viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingStateVisibility = viewModelNotLoading ? View.VISIBLE : View.GONE;
            }
            // filterQuery feeds labelText only.
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<String> viewModelFilterQuery = null;
                if (viewModel != null) {
                    // read viewModel.filterQuery
                    viewModelFilterQuery = viewModel.filterQuery;
                }
                updateRegistration(1, viewModelFilterQuery);

                if (viewModelFilterQuery != null) {
                    // read viewModel.filterQuery.get()
                    viewModelFilterQueryGet = viewModelFilterQuery.get();
                }
            }
            // Mask 0xc104 covers the persons row: the list on slot 2 and the selection on slot 8.
            // The click listener is read with them because setNumberOfPersons takes all three.
            if ((dirtyFlags & 0xc104L) != 0) {
                ObservableField<PersonConfiguration> viewModelSelectedDeliveryOption = null;
                if (viewModel != null) {
                    // read viewModel.deliveryOptions
                    viewModelDeliveryOptions = viewModel.deliveryOptions;
                    // read viewModel.personClickListener
                    viewModelPersonClickListener = viewModel.personClickListener;
                    // read viewModel.selectedDeliveryOption
                    viewModelSelectedDeliveryOption = viewModel.selectedDeliveryOption;
                }
                updateRegistration(2, viewModelDeliveryOptions);
                updateRegistration(8, viewModelSelectedDeliveryOption);

                // Visibility depends on the list alone (0xc004), so a change of selection (0x100)
                // leaves it untouched. Example: an empty list gives GONE, while a null list gives
                // VISIBLE.
                if ((dirtyFlags & 0xc004L) != 0) {
                    // a missing list counts as not empty
                    boolean viewModelShowDeliveryOptions = viewModelDeliveryOptions == null ? true : !viewModelDeliveryOptions.isEmpty();
                    if (viewModelShowDeliveryOptions) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                    viewModelDeliveryOptionsVisibility = viewModelShowDeliveryOptions ? View.VISIBLE : View.GONE;
                }
                if (viewModelSelectedDeliveryOption != null) {
                    // read viewModel.selectedDeliveryOption.get()
                    viewModelSelectedDeliveryOptionGet = viewModelSelectedDeliveryOption.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<BaseViewModel.ViewState> viewModelDownloadState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelDownloadState = viewModel.state;
                }
                updateRegistration(3, viewModelDownloadState);

                BaseViewModel.ViewState viewModelDownloadStateGet = null;
                if (viewModelDownloadState != null) {
                    // read viewModel.state.get()
                    viewModelDownloadStateGet = viewModelDownloadState.get();
                }

                // A null state counts as not downloading, so frameContainer becomes GONE and
                // setIsLoading receives false.
                viewModelDownloadStateIsDownloading = viewModelDownloadStateGet == BaseViewModel.ViewState.STATE_DOWNLOADING;
                if ((dirtyFlags & 0xc008L) != 0) {
                    if (viewModelDownloadStateIsDownloading) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // read viewModel.state.get() == STATE_DOWNLOADING ? View.VISIBLE : View.GONE
                viewModelDownloadingVisibility = viewModelDownloadStateIsDownloading ? View.VISIBLE : View.GONE;
            }
            // These are plain, non-observable fields, read only when viewModel is set or
            // everything is invalidated. A later assignment to one of them on the same model
            // reaches the views only after setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                viewModelQuantityLabel = viewModel.cookingTime;
                viewModelValueLabel = viewModel.title;
                // The handler is allocated once and rebound. bind returns null for a null
                // viewModel, so the container then gets no click listener.
                if (mCallback == null) {
                    mCallback = new OnClickHandler();
                }
                viewModelOnClick = mCallback.bind(viewModel);
                viewModelUnitLabel = viewModel.description;
                viewModelSellerImageUrl = viewModel.videoPreviewImageUrl;
                viewModelProductImageUrl = viewModel.plateImageUrl;
                viewModelProductSelector = viewModel.deliveryDayViewModel;
                viewModelItemSpacing = viewModel.spacingDecoration;
            }
            // Mask 0xc820 covers the days row: the list on slot 5 and the selection on slot 11.
            if ((dirtyFlags & 0xc820L) != 0) {
                ObservableField<DayPrice> viewModelSelectedProduct = null;
                if (viewModel != null) {
                    // read viewModel.dayClickListener
                    viewModelDayClickListener = viewModel.dayClickListener;
                    // read viewModel.deliveryOptionProducts
                    viewModelDeliveryOptionProducts = viewModel.deliveryOptionProducts;
                    // read viewModel.selectedProduct
                    viewModelSelectedProduct = viewModel.selectedProduct;
                }
                updateRegistration(5, viewModelDeliveryOptionProducts);
                updateRegistration(11, viewModelSelectedProduct);

                // Like the persons row, visibility is recomputed only when the list changes, not
                // the selection.
                if ((dirtyFlags & 0xc020L) != 0) {
                    // a missing list counts as not empty
                    boolean viewModelShowDeliveryOptionProducts = viewModelDeliveryOptionProducts == null ? true : !viewModelDeliveryOptionProducts.isEmpty();
                    if (viewModelShowDeliveryOptionProducts) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                    viewModelDeliveryOptionProductsVisibility = viewModelShowDeliveryOptionProducts ? View.VISIBLE : View.GONE;
                }
                if (viewModelSelectedProduct != null) {
                    // read viewModel.selectedProduct.get()
                    viewModelSelectedProductGet = viewModelSelectedProduct.get();
                }
            }
            // Mask 0xc011 mixes selectedVariant (0x10) and loading (0x1) because the section
            // visibility computed later needs both.
            if ((dirtyFlags & 0xc011L) != 0) {
                ObservableField<DeliveryOption> viewModelSelectedVariant = null;
                if (viewModel != null) {
                    // read viewModel.selectedVariant
                    viewModelSelectedVariant = viewModel.selectedVariant;
                }
                updateRegistration(4, viewModelSelectedVariant);

                DeliveryOption viewModelSelectedVariantGet = null;
                if (viewModelSelectedVariant != null) {
                    // read viewModel.selectedVariant.get()
                    viewModelSelectedVariantGet = viewModelSelectedVariant.get();
                }

                // Bit 0x200000 is set only for a non-null selection. It tells the later block to
                // read loading, the second operand of the && used for the section.
                viewModelSelectedVariantNotNull = viewModelSelectedVariantGet != null;
                if ((dirtyFlags & 0xc011L) != 0) {
                    if (viewModelSelectedVariantNotNull) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    if (viewModelSelectedVariantNotNull) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }

                // container and countText visibility needs only the selection, hence the narrower
                // mask 0xc010.
                if ((dirtyFlags & 0xc010L) != 0) {
                    // read viewModel.selectedVariant.get() != null ? View.VISIBLE : View.GONE
                    viewModelSelectedVariantVisibility = viewModelSelectedVariantNotNull ? View.VISIBLE : View.GONE;
                }
            }
            // productItems and itemBinding feed the adapter. Whether the list is shown is decided
            // later, once productsLoading is known.
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productItems
                    viewModelProductItems = viewModel.productItems;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                updateRegistration(6, viewModelProductItems);
            }
            // quantityVisible drives the animated visibility of containerFrame.
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableBoolean viewModelQuantityVisible = null;
                if (viewModel != null) {
                    // read viewModel.quantityVisible
                    viewModelQuantityVisible = viewModel.quantityVisible;
                }
                updateRegistration(7, viewModelQuantityVisible);

                if (viewModelQuantityVisible != null) {
                    // read viewModel.quantityVisible.get()
                    viewModelQuantityVisibleGet = viewModelQuantityVisible.get();
                }
            }
            // hasFilter is passed to scrollToBottom on the scroll view.
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableBoolean viewModelHasFilter = null;
                if (viewModel != null) {
                    // read viewModel.hasFilter
                    viewModelHasFilter = viewModel.hasFilter;
                }
                updateRegistration(9, viewModelHasFilter);

                if (viewModelHasFilter != null) {
                    // read viewModel.hasFilter.get()
                    viewModelHasFilterGet = viewModelHasFilter.get();
                }
            }
            // filterText feeds captionText only.
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<String> viewModelFilterText = null;
                if (viewModel != null) {
                    // read viewModel.filterText
                    viewModelFilterText = viewModel.filterText;
                }
                updateRegistration(10, viewModelFilterText);

                if (viewModelFilterText != null) {
                    // read viewModel.filterText.get()
                    viewModelFilterTextGet = viewModelFilterText.get();
                }
            }
            // Mask 0xd040 joins productsLoading (0x1000) and productItems (0x40) because the
            // recycler's visibility needs both.
            if ((dirtyFlags & 0xd040L) != 0) {
                ObservableBoolean viewModelProductsLoading = null;
                if (viewModel != null) {
                    // read viewModel.productsLoading
                    viewModelProductsLoading = viewModel.productsLoading;
                }
                updateRegistration(12, viewModelProductsLoading);

                boolean viewModelProductsLoadingGet = false;
                if (viewModelProductsLoading != null) {
                    // read viewModel.productsLoading.get()
                    viewModelProductsLoadingGet = viewModelProductsLoading.get();
                }
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModelProductsLoadingGet) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // read !viewModel.productsLoading.get()
                viewModelNotProductsLoading = !viewModelProductsLoadingGet;
                // Bit 0x80000000 marks that product loading is over, so the later block must check
                // whether productItems is empty.
                if ((dirtyFlags & 0xd040L) != 0) {
                    if (viewModelNotProductsLoading) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // progressBar is visible exactly while productsLoading is true.
                if ((dirtyFlags & 0xd000L) != 0) {
                    // read viewModel.productsLoading.get() ? View.VISIBLE : View.GONE
                    viewModelProductsLoadingVisibility = viewModelProductsLoadingGet ? View.VISIBLE : View.GONE;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200000L) != 0) {
            // Runs only for a non-null selection. It also registers slot 0 and reads loading in
            // passes where the 0xc001 block was skipped, for example when only selectedVariant
            // (0x10) changed.
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoadingState = viewModel.loading;
            }
            updateRegistration(0, viewModelLoadingState);

            if (viewModelLoadingState != null) {
                // read viewModel.loading.get()
                viewModelLoadingStateGet = viewModelLoadingState.get();
            }
        }
        // Starts false, so while products are loading the && below stays false without touching
        // the list.
        boolean viewModelShowProductItems = false;
        // Reached only when productsLoading is false. This also registers slot 6 when the 0xc040
        // block did not run, for example when only productsLoading changed.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.productItems
                viewModelProductItems = viewModel.productItems;
            }
            updateRegistration(6, viewModelProductItems);

            // a missing list counts as not empty
            viewModelShowProductItems = viewModelProductItems == null ? true : !viewModelProductItems.isEmpty();
        }
        int viewModelSectionVisibility = 0;
        if ((dirtyFlags & 0xc011L) != 0) {
            // read viewModel.selectedVariant.get() != null && viewModel.loading.get()
            if (!viewModelSelectedVariantNotNull) {
                // Short-circuit of selectedVariant != null && loading: with no selection, loading
                // is treated as false whatever it holds.
                viewModelLoadingStateGet = false;
            }
            if ((dirtyFlags & 0xc011L) != 0) {
                if (viewModelLoadingStateGet) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // Example: a selection with loading true gives VISIBLE for sectionLayout and
            // footerLayout. A selection with loading false, or no selection at all, gives GONE.
            viewModelSectionVisibility = viewModelLoadingStateGet ? View.VISIBLE : View.GONE;
        }
        int viewModelProductItemsVisibility = 0;
        if ((dirtyFlags & 0xd040L) != 0) {
            // read !viewModel.productsLoading.get() && the options are shown
            if (!viewModelNotProductsLoading) {
                // While products are loading the list is hidden, whatever it contains.
                viewModelShowProductItems = false;
            }
            if ((dirtyFlags & 0xd040L) != 0) {
                if (viewModelShowProductItems) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Example: not loading with two items gives VISIBLE, not loading with an empty list
            // gives GONE, and not loading with a null list gives VISIBLE.
            viewModelProductItemsVisibility = viewModelShowProductItems ? View.VISIBLE : View.GONE;
        }
        // View writes start here. Each write uses the mask under which its value was computed, so
        // no value left over from a skipped block is written.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.container.setOnClickListener(viewModelOnClick);
            RecyclerViewBindings.setItemDecoration(this.recyclerView, viewModelItemSpacing);
            ImageViewBindings.bindImageUrl(this.imageView, viewModelProductImageUrl, false, false);
            // Passes the dialog's DeliveryDayViewModel to the included binding; its views update
            // when executeBindingsOn runs at the end of this pass.
            this.includedBinding.setViewModel(viewModelProductSelector);
            ImageViewBindings.bindImageUrl(this.thumbnailView, viewModelSellerImageUrl, false, false);
            TextViewBindingAdapter.setText(this.valueText, viewModelValueLabel);
            TextViewBindingAdapter.setText(this.quantityText, viewModelQuantityLabel);
            TextViewBindingAdapter.setText(this.unitText, viewModelUnitLabel);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // container and countText are shown only while a variant is selected.
            this.container.setVisibility(viewModelSelectedVariantVisibility);
            this.countText.setVisibility(viewModelSelectedVariantVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            FrameAnimationBindings.setIsLoading(this.animationView, viewModelDownloadStateIsDownloading);
            this.frameContainer.setVisibility(viewModelDownloadingVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.listContainer.setVisibility(viewModelDeliveryOptionProductsVisibility);
        }
        if ((dirtyFlags & 0xc820L) != 0) {
            // Rebuilds the days row from the list, the selected DayPrice and the click listener
            // whenever any of them or the model changes.
            LinearLayoutBindings.setNumberOfDays(this.listContainer, viewModelDeliveryOptionProducts, viewModelSelectedProductGet, viewModelDayClickListener);
        }
        // Product texts are written only on a product change or full invalidation; view-model
        // changes never touch them.
        if ((dirtyFlags & 0xa000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, productTitle);
            TextViewBindingAdapter.setText(this.subtitleText, productSubtitle);
            TextViewBindingAdapter.setText(this.detailText, productDetail);
            TextViewBindingAdapter.setText(this.priceText, productPrice);
            TextViewBindingAdapter.setText(this.countText, productCount);
            TextViewBindingAdapter.setText(this.headingText, productHeading);
            TextViewBindingAdapter.setText(this.extraText, productExtra);
            TextViewBindingAdapter.setText(this.noteText, productNote);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.progressBar.setVisibility(viewModelProductsLoadingVisibility);
        }
        if ((dirtyFlags & 0xd040L) != 0) {
            this.recyclerView.setVisibility(viewModelProductItemsVisibility);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Only the full-invalidation bit sets the two-column grid layout manager, so it is
            // applied once per invalidateAll and not on every viewModel change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // Rebinds the adapter from itemBinding and productItems whenever the model or slot 6
            // changes. The three trailing nulls leave the adapter, item ids and view-holder
            // factory unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelProductItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // subtitleText is shown only while loading is false.
            this.subtitleText.setVisibility(viewModelLoadingStateVisibility);
        }
        if ((dirtyFlags & 0xc011L) != 0) {
            // Both layouts share the same && result computed above.
            this.sectionLayout.setVisibility(viewModelSectionVisibility);
            this.footerLayout.setVisibility(viewModelSectionVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelFilterQueryGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, viewModelFilterTextGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // The trailing true is passed through to animateVisibility together with
            // quantityVisible.
            ViewBindings.animateVisibility(this.containerFrame, viewModelQuantityVisibleGet, true);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.detailsLayout.setVisibility(viewModelDeliveryOptionsVisibility);
        }
        if ((dirtyFlags & 0xc104L) != 0) {
            // Rebuilds the persons row from the options, the selected PersonConfiguration and the
            // person click listener.
            LinearLayoutBindings.setNumberOfPersons(this.detailsLayout, viewModelDeliveryOptions, viewModelSelectedDeliveryOptionGet, viewModelPersonClickListener);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // Runs whenever hasFilter or the model changes, passing the current flag.
            ScrollViewBindings.scrollToBottom(this.scrollView, viewModelHasFilterGet);
        }
        // Runs last, so the included binding sees the DeliveryDayViewModel set above in the same
        // pass.
        executeBindingsOn(includedBinding);
    }

    // Listener Stub Implementations
    public static class OnClickHandler implements android.view.View.OnClickListener {
        /**
         * Model the click is forwarded to; replaced on each bind.
         */
        private CampaignProductDeliveryViewModel viewModel;

        /**
         * Stores the model and returns this only for a non-null model, so the result can go
         * straight to setOnClickListener and yields no listener when there is no model.
         */
        public OnClickHandler bind(CampaignProductDeliveryViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        /**
         * Forwards the clicked view to the bound model's onAddToCartClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onAddToCartClick(arg0);
        }
    }
}
