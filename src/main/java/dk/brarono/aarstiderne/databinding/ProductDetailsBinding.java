/*
 * Binds a product details screen to three inputs: a product, an ingredient holder and a view
 * model. It keeps them in step through one long bitmask of dirty flags. Setters and observable
 * callbacks only set bits under a lock and request a rebind. executeBindings later takes and
 * clears those bits, works out texts and visibilities, and writes to views only the groups whose
 * bits are set. The view model's five observables are registered in slots 0 to 4 whenever their
 * group is dirty, so their changes return through onFieldChange. An included error view is bound
 * as a child at the end of every pass, and three reused click listeners forward clicks to the last
 * bound view model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.shared.entities.Chef;
import dk.brarono.aarstiderne.shared.entities.Ingredient;
import dk.brarono.aarstiderne.shared.entities.IngredientHolder;
import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.binding.PaddedLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.binding.TextBindings;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.aarstiderne.views.PaddedLinearLayout;
import dk.brarono.aarstiderne.views.PaddedToolbar;
import dk.brarono.aarstiderne.widgets.CallbackFrameAnimationImageView;
import dk.brarono.aarstiderne.widgets.CustomParallaxScrollView;
import dk.brarono.aarstiderne.widgets.ExpandableTextView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

import java.util.List;

public class ProductDetailsBinding extends ActivityProductDetailsBinding  {

    /**
     * Holds 27 binding slots. The layout included inside view index 2 is item_error_view, and its
     * binding is stored in slot 26.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id alone; every bound view is reached through its slot in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, 
            new String[] {"item_error_view"},
            new int[] {26},
            new int[] {R.layout.item_error_view});
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private FirstClickListener mFirstClickListener;
    @Nullable
    private SecondClickListener mSecondClickListener;
    @Nullable
    private ThirdClickListener mThirdClickListener;
    /**
     * Low bits mark what changed: 0x1 state, 0x2 loaded, 0x4 chefHeader, 0x8 showCheckmark, 0x10
     * loading, 0x20 product, 0x40 details, 0x80 view model and 0x100 a full refresh. Higher bits
     * are set only on the local copy in executeBindings, to record which branch a condition took.
     * The start value of -1 marks everything dirty until the constructor's invalidateAll replaces
     * it with 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final PaddedToolbar mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ExpandableTextView mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final CustomCardView mboundView20;
    @NonNull
    private final FrameLayout mboundView21;
    /**
     * Binding of the included error layout. Its retry click handler and its selected state are set
     * from this binding's view model during executeBindings.
     */
    @NonNull
    private final ToggleItemBinding mboundView26;
    @NonNull
    private final FrameLayout mboundView23;
    @NonNull
    private final CallbackFrameAnimationImageView mboundView24;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * mapBindings walks the view tree under root and fills a 27-element array by slot index. The
     * indexes match the numbers in the mboundViewN field names.
     */
    public ProductDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange. The views
        // in slots 25, 22, 3 and 7 go to the parent class, which holds the fields backLayout,
        // productImage, scrollView and title used below.
        super(bindingComponent, root, 5
            , (PaddedLinearLayout) bindings[25]
            , (FrameAnimationImageView) bindings[22]
            , (CustomParallaxScrollView) bindings[3]
            , (TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to find each view, so the tag is free again once
        // the view is held in a field.
        this.backLayout.setTag(null);
        this.productImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (dk.brarono.aarstiderne.views.PaddedToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (dk.brarono.aarstiderne.widgets.ExpandableTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (dk.brarono.aarstiderne.views.CustomCardView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView26 = (ToggleItemBinding) bindings[26];
        // Links the included binding to this one so that it rebinds and is tracked together with
        // its parent.
        setContainedBinding(this.mboundView26);
        this.mboundView23 = (android.widget.FrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (dk.brarono.aarstiderne.widgets.CallbackFrameAnimationImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass pushes every value, including the fixed toolbar
        // and font setup that runs only on the 0x100 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every group test in
                // executeBindings includes 0x100, so pending smaller bits are already covered.
                mDirtyFlags = 0x100L;
        }
        mboundView26.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock the setters use, so a bit set from another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included error view also counts, because it is executed as part
        // of this binding's pass.
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The numeric ids stand for product, details and viewModel as shown. An unknown id returns
        // false without touching state. A value of the wrong type throws ClassCastException from
        // the cast, while null is accepted and clears the input.
        boolean variableSet = true;
        // product
        if (12 == variableId) {
            setProduct((dk.brarono.aarstiderne.shared.entities.Product) variable);
        }
        // details
        else if (8 == variableId) {
            setDetails((dk.brarono.aarstiderne.shared.entities.IngredientHolder) variable);
        }
        // viewModel
        else if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable dk.brarono.aarstiderne.shared.entities.Product Product) {
        // mProduct is declared in the parent class. Setting it marks only the product group
        // (0x20), so view model-derived views are not recomputed unless their own masks include
        // 0x20.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the product property changed, then schedules
        // executeBindings instead of binding at once. Several setters called in a row therefore
        // share one pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDetails(@Nullable dk.brarono.aarstiderne.shared.entities.IngredientHolder Details) {
        // Marks only the details group (0x40). That group drives the ingredients block, its title
        // text and its visibility.
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3 ViewModel) {
        // Marks 0x80. Almost every mask in executeBindings includes that bit, so a new view model
        // recomputes nearly all derived values and re-registers all five observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 state, 1
        // loaded, 2 chefHeader, 3 showCheckmark, 4 loading. Returning true tells the caller that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> ViewModelState, int fieldId) {
        // ObservableField and ObservableBoolean report a new value with property id 0. Any other
        // id is ignored, returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(android.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // Slot 1 holds the view model's loaded observable. Its bit feeds the title, recipes and
        // recipes-layout decisions.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Slot 2 holds chefHeader. Its bit triggers the header text and the title-layout
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Slot 3 holds showCheckmark. Its bit drives the checkmark container and its animation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Slot 4 holds loading. Its bit decides whether the back layout animates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each input once into a local, so all steps in this pass see the same objects even
        // if a setter runs on another thread.
        Product product = mProduct;
        IngredientHolder details = mDetails;
        ProductDetailsViewModel3 viewModel = mViewModel;

        java.lang.String productName = null;
        java.lang.String productWeekNumber = null;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;
        List<Chef> productChefs = null;
        List productRecipes = null;
        int descriptionLayoutVisibility = 0;
        // Runs for a product change or a full refresh. A null product leaves every product value
        // null, so the description counts as empty. For example, a description of "" gives isEmpty
        // true and hides the description block (mboundView13) with GONE.
        if ((dirtyFlags & 0x120L) != 0) {
            if (product != null) {
                productName = product.getName();
                productChefs = product.getChefs();
                productWeekNumber = product.getWeekNumber();
                productImageUrl = product.getImageUrl();
                productDescription = product.getDescription();
                productRecipes = product.getRecipes();
            }
            boolean stringUtilsIsEmptyProductDescription = StringUtils.isEmpty(productDescription);
            dirtyFlags |= stringUtilsIsEmptyProductDescription ? 0x400L : 0x200L;
            descriptionLayoutVisibility = stringUtilsIsEmptyProductDescription ? View.GONE : View.VISIBLE;
        }

        boolean hasDetails = false;
        java.lang.String detailsTitle = null;
        List<Ingredient> detailsIngredients = null;
        if ((dirtyFlags & 0x140L) != 0) {
            // details being null decides the 0x10000000 bit. Later steps read that bit to check
            // whether the ingredient list can be shown at all.
            hasDetails = details != null;
            dirtyFlags |= hasDetails ? 0x10000000L : 0x8000000L;
            if (details != null) {
                detailsTitle = details.getWeekHeader();
                detailsIngredients = details.getIngredients();
            }
        }

        boolean viewModelHasProduct = false;
        PaddedToolbar.BackListener viewModelToolbarListener = null;
        FirstClickListener viewModelOnOrderClick = null;
        SecondClickListener viewModelOnCancelDeliveryClick = null;
        ThirdClickListener viewModelOnRetryClick = null;
        int cardVisibility = 0;
        ObservableField<BaseViewModel.ViewState> viewModelState = null;
        BaseViewModel.ViewState viewModelStateValue = null;
        boolean stateDownloadError = false;
        boolean stateDownloading = false;
        int scrollViewVisibility = 0;
        int downloadingVisibility = 0;
        ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedValue = false;
        java.lang.String viewModelTitleValue = null;
        boolean stringUtilsIsEmptyViewModelTitle = false;
        boolean viewModelShowCheckmarkValue = false;
        int viewModelShowCheckmarkVisibility = 0;
        CallbackFrameAnimationImageView.FrameAnimationCallback viewModelCheckmarkCallback = null;
        boolean viewModelLoadingValue = false;
        // 0x1bf covers every input bit except details, so this block is skipped when only the
        // ingredient holder changed.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    viewModelHasProduct = viewModel.hasProduct;
                    viewModelToolbarListener = viewModel.toolbarListener;
                    // Each listener is created lazily and then reused. setValue returns null when
                    // the view model is null, so views get no click listener in that case.
                    viewModelOnOrderClick = ((mFirstClickListener == null) ? (mFirstClickListener = new FirstClickListener()) : mFirstClickListener).setValue(viewModel);
                    viewModelOnCancelDeliveryClick = ((mSecondClickListener == null) ? (mSecondClickListener = new SecondClickListener()) : mSecondClickListener).setValue(viewModel);
                    viewModelOnRetryClick = ((mThirdClickListener == null) ? (mThirdClickListener = new ThirdClickListener()) : mThirdClickListener).setValue(viewModel);
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    dirtyFlags |= viewModelHasProduct ? 0x1000L : 0x800L;
                }
                // The cancel card is shown only while the view model reports hasProduct. A null
                // view model counts as no product.
                dirtyFlags |= viewModelHasProduct ? 0x10000L : 0x8000L;
                cardVisibility = viewModelHasProduct ? View.VISIBLE : View.GONE;
            }
            // Runs when the state observable, the view model or everything changed.
            // updateRegistration moves slot 0's observer onto the current state observable;
            // passing null only removes the old one.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                }
                updateRegistration(0, viewModelState);
                if (viewModelState != null) {
                    viewModelStateValue = viewModelState.get();
                }
                // A null state matches none of the three values, so the scroll view and the
                // downloading container are both GONE.
                boolean stateNormal = viewModelStateValue == BaseViewModel.ViewState.STATE_NORMAL;
                stateDownloadError = viewModelStateValue == BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR;
                stateDownloading = viewModelStateValue == BaseViewModel.ViewState.STATE_DOWNLOADING;
                dirtyFlags |= stateNormal ? 0x400000000L : 0x200000000L;
                dirtyFlags |= stateDownloading ? 0x40000L : 0x20000L;
                scrollViewVisibility = stateNormal ? View.VISIBLE : View.GONE;
                downloadingVisibility = stateDownloading ? View.VISIBLE : View.GONE;
            }
            // Includes the product bit (0x20) because the recipes visibility computed later needs
            // both loaded and the product's recipes. 0x100000000 records that loaded is true.
            if ((dirtyFlags & 0x1a2L) != 0) {
                if (viewModel != null) {
                    viewModelSelected = viewModel.loaded;
                }
                updateRegistration(1, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedValue = viewModelSelected.get();
                }
                dirtyFlags |= viewModelSelectedValue ? 0x100000000L : 0x80000000L;
            }
            // Includes the loaded bit (0x2) because the title layout shows only when chefHeader is
            // non-empty and loaded is true. 0x80000 records that the header is not empty.
            if ((dirtyFlags & 0x186L) != 0) {
                ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.chefHeader;
                }
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.get();
                }
                stringUtilsIsEmptyViewModelTitle = StringUtils.isEmpty(viewModelTitleValue);
                dirtyFlags |= stringUtilsIsEmptyViewModelTitle ? 0x100000L : 0x80000L;
            }
            // The view model's checkmark callback is read with the observable, so the animation
            // gets its current callback whenever the visibility is set.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean viewModelShowCheckmark = null;
                if (viewModel != null) {
                    viewModelShowCheckmark = viewModel.showCheckmark;
                    viewModelCheckmarkCallback = viewModel.checkmarkCallback;
                }
                updateRegistration(3, viewModelShowCheckmark);
                if (viewModelShowCheckmark != null) {
                    viewModelShowCheckmarkValue = viewModelShowCheckmark.get();
                }
                viewModelShowCheckmarkVisibility = viewModelShowCheckmarkValue ? View.VISIBLE : View.GONE;
                dirtyFlags |= viewModelShowCheckmarkValue ? 0x40000000L : 0x20000000L;
            }
            // 0x4000 records that loading is true. Later steps use it to decide whether the back
            // layout animates.
            if ((dirtyFlags & 0x191L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(4, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.get();
                }
                dirtyFlags |= viewModelLoadingValue ? 0x4000L : 0x2000L;
            }
        }

        // a missing ingredient list counts as not empty here
        boolean detailsIngredientsNotEmpty = (dirtyFlags & 0x10000000L) != 0
                && (detailsIngredients != null ? !detailsIngredients.isEmpty() : true);

        // Runs when the header is non-empty (0x80000) or loading is true (0x4000). On the loading
        // path it reads hasProduct again and sets 0x800 when there is no product, which is the
        // case the error re-check below looks for.
        boolean titleEmptyOrNotSelected = false;
        if ((dirtyFlags & 0x84000L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    viewModelHasProduct = viewModel.hasProduct;
                }
                dirtyFlags |= viewModelHasProduct ? 0x1000L : 0x800L;
                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= viewModelHasProduct ? 0x10000L : 0x8000L;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    viewModelSelected = viewModel.loaded;
                }
                updateRegistration(1, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedValue = viewModelSelected.get();
                }
                if ((dirtyFlags & 0x1a2L) != 0) {
                    dirtyFlags |= viewModelSelectedValue ? 0x100000000L : 0x80000000L;
                }
                titleEmptyOrNotSelected = !viewModelSelectedValue;
            }
        }

        int titleLayoutVisibility = 0;
        // For example, a chefHeader of "Menu" with loaded false gives titleEmptyOrNotSelected =
        // true and hides mboundView10. With loaded true it is false and the layout is VISIBLE. An
        // empty header forces true, whatever loaded is.
        if ((dirtyFlags & 0x186L) != 0) {
            if (stringUtilsIsEmptyViewModelTitle) {
                titleEmptyOrNotSelected = true;
            }
            dirtyFlags |= titleEmptyOrNotSelected ? 0x1000000L : 0x800000L;
            titleLayoutVisibility = titleEmptyOrNotSelected ? View.GONE : View.VISIBLE;
        }

        int ingredientsLayoutVisibility = 0;
        // Ingredients are shown only when the ingredient holder is non-null and the list check
        // above passes. A null holder always hides mboundView16.
        if ((dirtyFlags & 0x140L) != 0) {
            if (!hasDetails) {
                detailsIngredientsNotEmpty = false;
            }
            dirtyFlags |= detailsIngredientsNotEmpty ? 0x1000000000L : 0x800000000L;
            ingredientsLayoutVisibility = detailsIngredientsNotEmpty ? View.VISIBLE : View.GONE;
        }

        boolean hasRecipes = false;
        // 0x100000000 is set only when loaded was read as true. The recipes list is read again so
        // this step also works when the product block above did not run.
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (product != null) {
                productRecipes = product.getRecipes();
            }
            hasRecipes = productRecipes != null;
        }

        // 0x800 is set only when loading is true and the view model reports no product. The state
        // is read again so the animation test below uses a current error flag even when the state
        // group was not dirty.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelState = viewModel.state;
            }
            updateRegistration(0, viewModelState);
            stateDownloadError = (viewModelState != null ? viewModelState.get() : viewModelStateValue)
                    == BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR;
        }

        // For example, loading true, no product and state DOWNLOADING give !(false || false) =
        // true, so the back layout animates. In the same case DOWNLOAD_ERROR gives false.
        boolean animateBackLayout = (dirtyFlags & 0x4000L) != 0 ? !(viewModelHasProduct || stateDownloadError) : false;

        // Recipes count only while loaded is true. Outside this mask hasRecipes is false, but the
        // recipes layout is then not touched, because its update uses the same mask.
        if ((dirtyFlags & 0x1a2L) != 0) {
            if (!viewModelSelectedValue) {
                hasRecipes = false;
            }
            dirtyFlags |= hasRecipes ? 0x400000L : 0x200000L;
        } else {
            hasRecipes = false;
        }

        // Keeps the animation off unless the loading group is dirty in this pass and loading is
        // true. This matches the guard on the setAnimate call below.
        if ((dirtyFlags & 0x191L) == 0 || !viewModelLoadingValue) {
            animateBackLayout = false;
        }

        // a missing recipe list counts as not empty here
        boolean productRecipesNotEmpty = false;
        // 0x400000 is set only when loaded is true and the recipes list is non-null, so the null
        // branch of the emptiness test is not taken here.
        if ((dirtyFlags & 0x400000L) != 0) {
            productRecipes = product != null ? product.getRecipes() : productRecipes;
            productRecipesNotEmpty = productRecipes != null ? !productRecipes.isEmpty() : true;
        }

        int recipesLayoutVisibility = 0;
        // For example, loaded true and a product with two recipes make mboundView6 VISIBLE. An
        // empty list, a null list or loaded false make it GONE.
        if ((dirtyFlags & 0x1a2L) != 0) {
            if (!hasRecipes) {
                productRecipesNotEmpty = false;
            }
            dirtyFlags |= productRecipesNotEmpty ? 0x4000000L : 0x2000000L;
            recipesLayoutVisibility = productRecipesNotEmpty ? View.VISIBLE : View.GONE;
        }

        // Refreshes the three click listeners, the toolbar back listener and the cancel card's
        // visibility. backLayout receives the listener that calls onOrderClick.
        if ((dirtyFlags & 0x180L) != 0) {
            this.backLayout.setOnClickListener(viewModelOnOrderClick);
            this.mboundView1.setBackListener(viewModelToolbarListener);
            this.mboundView20.setOnClickListener(viewModelOnCancelDeliveryClick);
            this.mboundView20.setVisibility(cardVisibility);
            this.mboundView26.setClickHandler(viewModelOnRetryClick);
        }
        if ((dirtyFlags & 0x191L) != 0) {
            PaddedLayoutBindings.setAnimate(this.backLayout, animateBackLayout);
        }
        // The product image shows its loading animation and mboundView21 is visible only during
        // STATE_DOWNLOADING. The included error view is selected only in STATE_DOWNLOAD_ERROR, and
        // the scroll view is visible only in STATE_NORMAL.
        if ((dirtyFlags & 0x181L) != 0) {
            FrameAnimationBindings.setIsLoading(this.productImage, stateDownloading);
            this.mboundView21.setVisibility(downloadingVisibility);
            this.mboundView26.setSelected(Boolean.valueOf(stateDownloadError));
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // Fixed styling that depends on no input, so it runs only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setFontType(Typefaces.FontWeight.BOOK);
            this.mboundView1.setMenuItemColor(R.color.white);
            this.mboundView1.setBackButtonVisible(true);
            this.mboundView1.setText(R.string.toolbar_product_details);
            this.mboundView1.setTextColor(R.color.white);
            TextBindings.setFontType(this.mboundView11, Typefaces.FontWeight.MEDIUM);
            TextBindings.setFontType(this.mboundView14, Typefaces.FontWeight.MEDIUM);
            this.mboundView15.setReadMoreText(mboundView15.getResources().getString(R.string.expandable_textview_readmore));
            this.mboundView15.setReadMoreColor(getColorFromResource(mboundView15, R.color.red_text_color));
            TextBindings.setFontType(this.mboundView17, Typefaces.FontWeight.MEDIUM);
            TextBindings.setFontType(this.mboundView18, Typefaces.FontWeight.BOOK);
            TextBindings.setFontType(this.mboundView5, Typefaces.FontWeight.BOOK);
            TextBindings.setFontType(this.mboundView8, Typefaces.FontWeight.BOOK);
            TextBindings.setFontType(this.title, Typefaces.FontWeight.MEDIUM);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            this.mboundView10.setVisibility(titleLayoutVisibility);
        }
        // The mask 0x184 leaves out the loaded bit. The header text changes only with chefHeader
        // or the view model, while its container's visibility also follows loaded.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelTitleValue);
        }
        // Every product-derived view is rewritten together, so a null product clears the texts and
        // hands null lists to the chef and recipe layouts.
        if ((dirtyFlags & 0x120L) != 0) {
            LinearLayoutBindings.setChefs(this.mboundView12, productChefs);
            this.mboundView13.setVisibility(descriptionLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, productDescription);
            ImageViewBindings.bindImageUrl(this.mboundView4, productImageUrl, false, false);
            TextViewBindingAdapter.setText(this.mboundView5, productName);
            TextViewBindingAdapter.setText(this.mboundView8, productWeekNumber);
            LinearLayoutBindings.setRecipes(this.mboundView9, productRecipes);
        }
        // The header text comes from getWeekHeader on the ingredient holder. The list is passed
        // even when its container is hidden.
        if ((dirtyFlags & 0x140L) != 0) {
            this.mboundView16.setVisibility(ingredientsLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, detailsTitle);
            LinearLayoutBindings.setIngredients(this.mboundView19, detailsIngredients);
        }
        // The checkmark container and its animation share one value, so the animation runs only
        // while the container is visible.
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView23.setVisibility(viewModelShowCheckmarkVisibility);
            FrameAnimationBindings.setAnimate(this.mboundView24, viewModelShowCheckmarkValue, R.raw.checkmark, viewModelCheckmarkCallback);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            this.mboundView6.setVisibility(recipesLayoutVisibility);
        }
        // Runs after this binding has set the included error view's click handler and selected
        // state, so its own pending bindings see the new values.
        executeBindingsOn(mboundView26);
    }

    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener {
        /**
         * Set only from executeBindings, which passes a non-null view model. Clicks therefore go
         * to the view model of the last pass that had one.
         */
        private dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3 value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOrderClick(arg0);
        }
        /**
         * Returning null for a null view model lets the caller clear the view's listener instead
         * of installing one that has nothing to call.
         */
        public FirstClickListener setValue(dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3 value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the cancel card (mboundView20) to the current view model.
            this.value.onCancelDeliveryClick(arg0);
        }
        public SecondClickListener setValue(dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class ThirdClickListener implements android.view.View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3 value;
        @Override
        public void onClick(android.view.View arg0) {
            // Installed as the included error view's click handler, so a tap there reaches
            // onRetryClick on the current view model.
            this.value.onRetryClick(arg0);
        }
        public ThirdClickListener setValue(dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel3 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
