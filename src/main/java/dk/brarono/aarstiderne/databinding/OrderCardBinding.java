/*
 * Binds a ProductDetailsViewModel to an order card layout with title, ingredient list, loading,
 * error and content panels and a frame animation. Setting the view model, or a whole-object change
 * to any of its four observable fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose bits are set. Bits 0x1 to 0x8 belong to option summary, ingredient state, week
 * selector and selected week, 0x10 to the view model, 0x20 to invalidateAll, and every update
 * check includes 0x10 and 0x20.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import dk.brarono.aarstiderne.shared.entities.IngredientHolder;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;
import dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.FrameLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;

import java.util.List;

public class OrderCardBinding extends FrameAnimationBinding  {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * These views come from the mapBindings array by fixed index and stay private, unlike
     * container and animation from the base class.
     */
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView titleText;
    private final dk.brarono.aarstiderne.views.CustomCardView cardView;
    private final android.widget.LinearLayout listLayout;
    private final android.widget.FrameLayout loadingLayout;
    private final android.widget.LinearLayout errorLayout;
    // listeners
    private OrderCardBinding.DetailsClickListener detailsListener;
    private OrderCardBinding.ReloadClickListener reloadListener;

    public OrderCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an array of 8 views indexed by their binding
        // tags; the private constructor picks each one out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 of onFieldChange and the
        // updateRegistration calls in executeBindings; index 2 is the container and 6 the
        // animation.
        super(bindingComponent, root, 4
                , (android.widget.FrameLayout) bindings[2]
                , (dk.brarono.allanaction.demo.FrameAnimationImageView) bindings[6]
        );
        // The tags used to locate views are cleared once each view has been captured.
        this.container.setTag(null);
        this.animation.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.cardView = (dk.brarono.aarstiderne.views.CustomCardView) bindings[3];
        this.cardView.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[4];
        this.listLayout.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[5];
        this.loadingLayout.setTag(null);
        this.errorLayout = (android.widget.LinearLayout) bindings[7];
        this.errorLayout.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed: 0x20 alone is enough because every update check in
            // executeBindings tests it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the viewModel variable id, the same id passed to notifyPropertyChanged; any other
        // id is ignored and reported as not set.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel viewModel) {
        // Only the dirty bit is guarded by the lock; executeBindings reads mViewModel once into a
        // local.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told about the new model first, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 option summary, 1 ingredient
        // state, 2 week selector, 3 selected week. Returning true makes the base class request a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onDownloadStateChanged((android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
            case 2 :
                return onProductChanged((android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel>) object, fieldId);
            case 3 :
                return onOrderChanged((android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.IngredientHolder>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ProductViewModelOptionSummary, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports on set; any other id is
        // ignored and the binding stays clean. The three handlers below follow the same rule for
        // bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDownloadStateChanged(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> ProductViewModelIngredientState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductChanged(android.databinding.ObservableField<dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel> ProductViewModelIngredientWeekSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrderChanged(android.databinding.ObservableField<dk.brarono.aarstiderne.shared.entities.IngredientHolder> ProductViewModelSelectedIngredientWeek, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that a concurrent setViewModel cannot swap models midway through this pass.
        ProductDetailsViewModel viewModel = mViewModel;
        String optionSummaryGet = null;
        int errorVisibility = 0;
        int normalVisibility = 0;
        int loadingVisibility = 0;
        boolean isDownloading = false;
        WeekPickerViewModel ingredientWeekSelectorGet = null;
        List ingredients = null;
        boolean hasSelectedWeek = false;
        DetailsClickListener detailsClickListener = null;
        ReloadClickListener reloadClickListener = null;

        // 0x3f covers the six input bits; if none is set, every local keeps its default and no
        // view is touched below.
        if ((dirtyFlags & 0x3fL) != 0) {

            // With no view model both listeners stay null, which clears the click handlers when
            // the 0x30 check is applied below.
            if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {
                detailsClickListener = (((detailsListener == null) ? (detailsListener = new DetailsClickListener()) : detailsListener)).setViewModel(viewModel);
                reloadClickListener = (((reloadListener == null) ? (reloadListener = new ReloadClickListener()) : reloadListener)).setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> optionSummary = null;
                if (viewModel != null) {
                    optionSummary = viewModel.getOptionSummary();
                }
                // updateRegistration moves slot 0's observer to the current field, or drops it
                // when the field is null, so later changes to an old model's field no longer mark
                // this binding dirty.
                updateRegistration(0, optionSummary);
                if (optionSummary != null) {
                    optionSummaryGet = optionSummary.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<BaseViewModel.ViewState> ingredientState = null;
                if (viewModel != null) {
                    ingredientState = viewModel.getIngredientState();
                }
                updateRegistration(1, ingredientState);
                BaseViewModel.ViewState downloadState = null;
                if (ingredientState != null) {
                    downloadState = ingredientState.get();
                }
                // A null state, for instance with no view model, leaves all three flags false, so
                // the normal, error and loading views all become GONE. Example: STATE_DOWNLOADING
                // gives loadingVisibility VISIBLE, the other two GONE, and starts the loading
                // animation.
                boolean isError = downloadState == BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR;
                isDownloading = downloadState == BaseViewModel.ViewState.STATE_DOWNLOADING;
                boolean isNormal = downloadState == BaseViewModel.ViewState.STATE_NORMAL;
                if (isError) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                if (isDownloading) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                normalVisibility = isNormal ? View.VISIBLE : View.GONE;
                errorVisibility = isError ? View.VISIBLE : View.GONE;
                loadingVisibility = isDownloading ? View.VISIBLE : View.GONE;
                if (isNormal) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<WeekPickerViewModel> ingredientWeekSelector = null;
                if (viewModel != null) {
                    ingredientWeekSelector = viewModel.getIngredientWeekSelector();
                }
                updateRegistration(2, ingredientWeekSelector);
                if (ingredientWeekSelector != null) {
                    ingredientWeekSelectorGet = ingredientWeekSelector.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<IngredientHolder> selectedIngredientWeek = null;
                if (viewModel != null) {
                    selectedIngredientWeek = viewModel.getSelectedIngredientWeek();
                }
                updateRegistration(3, selectedIngredientWeek);
                IngredientHolder selectedIngredientWeekGet = null;
                if (selectedIngredientWeek != null) {
                    selectedIngredientWeekGet = selectedIngredientWeek.get();
                }
                // ingredients stays null when no week is selected, and also when the selected week
                // returns a null list.
                if (selectedIngredientWeekGet != null) {
                    ingredients = selectedIngredientWeekGet.getIngredients();
                }
                hasSelectedWeek = selectedIngredientWeekGet != null;
                if (hasSelectedWeek) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // content is hidden when no week is selected or the week's ingredient list is empty
        boolean showContent = ((dirtyFlags & 0x80L) != 0) && (ingredients != null ? !ingredients.isEmpty() : true);
        int contentVisibility = 0;
        // showContent needs bit 0x80, which is set only in the selected-week block above, and that
        // block runs under the same 0x38 mask. Example: a selected week with an empty list gives
        // contentLayout GONE; with two ingredients, or a null list, it gives VISIBLE.
        if ((dirtyFlags & 0x38L) != 0) {
            if (!hasSelectedWeek) {
                showContent = false;
            }
            if (showContent) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            contentVisibility = showContent ? View.VISIBLE : View.GONE;
        }

        // The title, card and container show only in the normal state, while the loading and error
        // panels each show only in their own state.
        if ((dirtyFlags & 0x32L) != 0) {
            this.container.setVisibility(normalVisibility);
            FrameAnimationBindings.setIsLoading(this.animation, isDownloading);
            this.titleText.setVisibility(normalVisibility);
            this.cardView.setVisibility(normalVisibility);
            this.loadingLayout.setVisibility(loadingVisibility);
            this.errorLayout.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The week selector value, possibly null, goes to the container's binding adapter.
            FrameLayoutBindings.setViewModel(this.container, ingredientWeekSelectorGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            // The list adapter gets null when no week is selected.
            LinearLayoutBindings.setIngredients(this.listLayout, ingredients);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, optionSummaryGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Clicks on titleText go to ReloadClickListener, which calls onExpandClick, and clicks
            // on errorLayout go to DetailsClickListener, which calls onNextOptionClick; a null
            // listener clears the handler.
            this.titleText.setOnClickListener(reloadClickListener);
            this.errorLayout.setOnClickListener(detailsClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ReloadClickListener implements android.view.View.OnClickListener{
        private ProductDetailsViewModel value;
        /**
         * Returns null for a null model, so the caller can assign the result straight to the view
         * and clear the handler.
         */
        public OrderCardBinding.ReloadClickListener setViewModel(ProductDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because a null model makes setViewModel return null and then
            // no listener is attached.
            this.value.onExpandClick(arg0);
        }
    }
    /**
     * Same pattern as ReloadClickListener, but forwards clicks to onNextOptionClick.
     */
    public static class DetailsClickListener implements android.view.View.OnClickListener{
        private ProductDetailsViewModel value;
        public OrderCardBinding.DetailsClickListener setViewModel(ProductDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextOptionClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
