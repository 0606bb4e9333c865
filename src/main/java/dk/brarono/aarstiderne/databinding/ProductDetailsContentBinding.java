/*
 * Binds an order view model to a layout that holds a toolbar, two frames (normal content and
 * download progress), a loading animation, a back row, a title text and an included error view.
 * Setting the view model, or a change in any of its seven observed fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step, re-reads only the fields whose bits are set, re-registers observers on them and
 * pushes the values onto the views. The nested listener classes turn view clicks into calls on the
 * current view model and are reused across rebinds.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.FrameLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.binding.PaddedLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExpandableItemViewModel;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.OrderViewModel;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.ToolbarPage;
import dk.brarono.aarstiderne.views.PaddedLinearLayout;
import dk.brarono.aarstiderne.views.PaddedToolbar;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public class ProductDetailsContentBinding extends ActivityOrderBinding  {

    /**
     * Eight view slots in total; the static block declares that the root (slot 0) includes the
     * error layout, which mapBindings places in slot 7 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewIds = null;

    static {
        sIncludes.setIncludes(0, new String[] {"item_error_view"}, new int[] {7}, new int[] {R.layout.item_error_view});
    }

    /**
     * Created lazily in executeBindings and then kept, so each rebind points the same listener
     * objects at the current view model.
     */
    private BackClickListener mBackListener;
    private ErrorRetryClickListener mErrorRetryListener;
    /**
     * Rebind bit map: 0x1 footer, 0x2 navigationIcon, 0x4 state, 0x8 backStackDirection, 0x10
     * content, 0x20 loading, 0x40 title, 0x80 view model replaced, 0x100 full invalidation. The
     * initial -1 marks everything dirty until invalidateAll overwrites it in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final ToggleItemBinding mErrorView;
    @NonNull
    private final PaddedToolbar mToolbar;
    @NonNull
    private final FrameLayout mNormalFrame;
    @NonNull
    private final FrameLayout mDownloadFrame;
    @NonNull
    private final PaddedLinearLayout mBackLayout;
    @NonNull
    private final TextView mTitle;

    public ProductDetailsContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the views and the included binding in the
        // slot order that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }

    private ProductDetailsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots used by onFieldChange and updateRegistration (ids 0
        // to 6); slot 4, the loading animation, is handed to the base class.
        super(bindingComponent, root, 7
                , (FrameAnimationImageView) bindings[4]
        );

        // Tags were needed only so mapBindings could find each view, so each tag is cleared once
        // its view is held.
        this.loadingAnimation.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mErrorView = (ToggleItemBinding) bindings[7];
        this.setContainedBinding(this.mErrorView);
        this.mToolbar = (PaddedToolbar) bindings[1];
        this.mToolbar.setTag(null);
        this.mNormalFrame = (FrameLayout) bindings[2];
        this.mNormalFrame.setTag(null);
        this.mDownloadFrame = (FrameLayout) bindings[3];
        this.mDownloadFrame.setTag(null);
        this.mBackLayout = (dk.brarono.aarstiderne.views.PaddedLinearLayout) bindings[5];
        this.mBackLayout.setTag(null);
        this.mTitle = (TextView) bindings[6];
        this.mTitle.setTag(null);
        setRootTag(root);
        // Comes last, after every field is assigned, because it schedules the first pass that
        // binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x100 alone selects every block in executeBindings,
                // because each mask there includes it.
                mDirtyFlags = 0x100L;
        }
        // The included error view keeps its own dirty state, so it has to be invalidated
        // separately.
        mErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding has none.
        if (mErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the only variable id accepted here; any other id returns false and changes
        // nothing.
        if (16 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel viewModel) {
        // Bit 0x80 is part of every mask, so all seven observables are re-read and re-registered
        // against the new model. Passing null unregisters them and resets each view to its default
        // value.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets only its own bit
        // and returns true, which makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelBackButton((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelState((android.databinding.ObservableField<BaseViewModel.ViewState>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusIcon((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((android.databinding.ObservableField<ToolbarPage>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        // Only a change reported with field id 0, meaning the whole value, counts. Any other id
        // returns false and schedules nothing; every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackButton(android.databinding.ObservableInt ViewModelBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<BaseViewModel.ViewState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusIcon(android.databinding.ObservableInt ViewModelStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<ToolbarPage> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(android.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared in one locked step, so a change that arrives during the pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OrderViewModel viewModel = this.mViewModel;
        java.lang.String viewModelLabelGet = null;
        ToolbarPage viewModelIconGet;
        PaddedToolbar.BackListener viewModelBackListener;
        BackClickListener viewModelOnTitleClick;
        ErrorRetryClickListener viewModelOnFooterClick;
        java.lang.CharSequence viewModelTitleGet;
        int viewModelStatusIconGet;
        int viewModelBackButtonGet;
        int downloadingVisibility;
        boolean stateDownloading;
        boolean stateDownloadError;
        int normalVisibility;
        boolean viewModelLoadingGet;
        ExpandableItemViewModel.ClickHandler viewModelBackgroundClick;

        // 0x1ff covers every bit; if none is set, the else branch gives each local its default
        // value and all the view updates below are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is the footer bit plus the view-model and full bits; each block below pairs
            // its own bit with those two in the same way.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<java.lang.CharSequence> viewModelTitle;
                if (viewModel != null) {
                    // read viewModel.footer
                    viewModelTitle = viewModel.footer;
                } else {
                    viewModelTitle = null;
                }
                // Registering the current observable moves the listener off any older one; a null
                // model leaves the slot unregistered.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                ObservableInt viewModelBackButton;
                if (viewModel != null) {
                    // read viewModel.navigationIcon
                    viewModelBackButton = viewModel.navigationIcon;
                } else {
                    viewModelBackButton = null;
                }
                updateRegistration(1, viewModelBackButton);
                if (viewModelBackButton != null) {
                    viewModelBackButtonGet = viewModelBackButton.get();
                } else {
                    viewModelBackButtonGet = 0;
                }
            } else {
                viewModelBackButtonGet = 0;
            }

            // Listeners are built only when a model is present; otherwise null is bound, which
            // removes the click handlers from the views.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                viewModelBackListener = viewModel.onTitleClick;
                viewModelOnTitleClick = ((this.mBackListener == null) ? (this.mBackListener = new BackClickListener()) : this.mBackListener).setViewModel(viewModel);
                viewModelOnFooterClick = ((this.mErrorRetryListener == null) ? (this.mErrorRetryListener = new ErrorRetryClickListener()) : this.mErrorRetryListener).setViewModel(viewModel);
            } else {
                viewModelBackListener = null;
                viewModelOnTitleClick = null;
                viewModelOnFooterClick = null;
            }

            long stateFlags = dirtyFlags & 0x184L;
            if (stateFlags != 0) {
                ObservableField<BaseViewModel.ViewState> viewModelState;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                } else {
                    viewModelState = null;
                }
                updateRegistration(2, viewModelState);
                BaseViewModel.ViewState viewModelStateGet;
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                } else {
                    viewModelStateGet = null;
                }
                // At most one of the three comparisons is true, and a null state makes all three
                // false. Example: STATE_DOWNLOADING gives the normal frame GONE, the download
                // frame VISIBLE, the animation loading and the error view not selected.
                boolean stateNormal = viewModelStateGet == BaseViewModel.ViewState.STATE_NORMAL;
                stateDownloadError = viewModelStateGet == BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR;
                stateDownloading = viewModelStateGet == BaseViewModel.ViewState.STATE_DOWNLOADING;

                if (stateFlags != 0) {
                    if (stateNormal) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                normalVisibility = stateNormal ? View.VISIBLE : View.GONE;
                downloadingVisibility = stateDownloading ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x184L) != 0) {
                    if (stateDownloading) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                downloadingVisibility = 0;
                stateDownloading = false;
                stateDownloadError = false;
                normalVisibility = 0;
            }

            // Status icon and icon share one block because setViewModelWithDirection takes both. A
            // change to either one (0x8 or 0x10) re-reads and re-applies both.
            if ((dirtyFlags & 0x198L) != 0) {
                ObservableInt viewModelStatusIcon;
                ObservableField<ToolbarPage> viewModelIcon;
                if (viewModel != null) {
                    // Despite the local names, the status icon reads backStackDirection and the
                    // icon reads content.
                    viewModelStatusIcon = viewModel.backStackDirection;
                    viewModelIcon = viewModel.content;
                } else {
                    viewModelStatusIcon = null;
                    viewModelIcon = null;
                }
                updateRegistration(3, viewModelStatusIcon);
                updateRegistration(4, viewModelIcon);
                if (viewModelStatusIcon != null) {
                    viewModelStatusIconGet = viewModelStatusIcon.get();
                } else {
                    viewModelStatusIconGet = 0;
                }
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                } else {
                    viewModelIconGet = null;
                }
            } else {
                viewModelIconGet = null;
                viewModelStatusIconGet = 0;
            }

            // setShouldShowButton takes loading and backgroundClick together, so both are read
            // under 0x1a0; backgroundClick itself is not observed and changes only with a new
            // model or a full invalidation.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.backgroundClick
                    viewModelBackgroundClick = viewModel.backgroundClick;
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                    viewModelBackgroundClick = null;
                }
                updateRegistration(5, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
            } else {
                viewModelBackgroundClick = null;
                viewModelLoadingGet = false;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<java.lang.String> viewModelLabel;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelLabel = viewModel.title;
                } else {
                    viewModelLabel = null;
                }
                updateRegistration(6, viewModelLabel);
                if (viewModelLabel != null) {
                    // If the model or its title field is null, viewModelLabelGet keeps its initial
                    // null.
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
        } else {
            viewModelLabelGet = null;
            viewModelIconGet = null;
            viewModelBackgroundClick = null;
            viewModelBackListener = null;
            viewModelOnTitleClick = null;
            viewModelOnFooterClick = null;
            viewModelTitleGet = null;
            viewModelStatusIconGet = 0;
            viewModelBackButtonGet = 0;
            downloadingVisibility = 0;
            stateDownloading = false;
            stateDownloadError = false;
            normalVisibility = 0;
            viewModelLoadingGet = false;
        }
        // Each view is updated under the same mask as the value it reads, so it is touched only
        // when that value was re-read in this pass.
        if ((dirtyFlags & 0x184L) != 0) {
                FrameAnimationBindings.setIsLoading(this.loadingAnimation, stateDownloading);
                this.mErrorView.setSelected(Boolean.valueOf(stateDownloadError));
                this.mNormalFrame.setVisibility(normalVisibility);
                this.mDownloadFrame.setVisibility(downloadingVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                this.mErrorView.setClickHandler(viewModelOnFooterClick);
                this.mToolbar.setBackListener(viewModelBackListener);
                this.mBackLayout.setOnClickListener(viewModelOnTitleClick);
        }
        // Only a full invalidation reaches this block, so the toolbar colors and back-button
        // visibility are applied once and are not reapplied when the model changes.
        if ((dirtyFlags & 0x100L) != 0) {
                this.mToolbar.setMenuItemColor(R.color.white);
                this.mToolbar.setBackButtonVisible(true);
                this.mToolbar.setTextColor(R.color.white);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                this.mToolbar.setBackButton(viewModelBackButtonGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                this.mToolbar.setText(viewModelLabelGet);
        }
        if ((dirtyFlags & 0x198L) != 0) {
                // With a null model this receives null content and direction 0.
                FrameLayoutBindings.setViewModelWithDirection(this.mNormalFrame, viewModelIconGet, viewModelStatusIconGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                PaddedLayoutBindings.setShouldShowButton(this.mBackLayout, viewModelLoadingGet, viewModelBackgroundClick);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                TextViewBindingAdapter.setText(this.mTitle, viewModelTitleGet);
        }
        // Runs the error view's own pending bindings after its selected state and click handler
        // have been set above.
        executeBindingsOn(mErrorView);
    }

    /**
     * Forwards a click on the error view to onFooterClick of the model last passed to
     * setViewModel.
     */
    public static class ErrorRetryClickListener implements android.view.View.OnClickListener{
        private OrderViewModel viewModel;
        public ErrorRetryClickListener setViewModel(OrderViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller bind "no listener" with the same
            // expression.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onFooterClick(arg0);
        }
    }
    /**
     * Bound to the back row; a click calls onSubmitClick on the model last passed to setViewModel.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private OrderViewModel viewModel;
        public BackClickListener setViewModel(OrderViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSubmitClick(arg0);
        }
    }
}
