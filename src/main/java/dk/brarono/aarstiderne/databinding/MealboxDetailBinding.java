/*
 * Binds a ProductDetailsViewModel to a collapsing detail header: a hero image, header texts, a
 * toolbar and an app bar that shows the action text when collapsed. The toolbar's navigation icon
 * and click are both driven by the view model. Four observed ObservableFields (title, name, state,
 * description), the view-model setter and full invalidation each set one bit in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of those bits and clears them, then re-reads
 * and re-registers only the affected fields. It writes each view under its own mask, so a single
 * field change touches only the views that depend on it.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aarstiderne.android.R;

public class MealboxDetailBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final AppBarLayout appBar;
    @NonNull
    private final ImageView heroImage;
    // listeners
    private NavigationClickListener navigationListener;
    /**
     * Bits: 0x1 title, 0x2 name, 0x4 state, 0x8 description, 0x10 view model replaced, 0x20 full
     * refresh. The initial all-ones value is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MealboxDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private MealboxDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four header views go to HeaderBinding: index 3 is titleText, 2 subtitleText, 4
        // toolbar and 5 actionText. Indexes 0 and 1 stay here as appBar and heroImage. Four local
        // observable fields are tracked, with ids 0 to 3 matching onFieldChange.
        super(bindingComponent, root, 4,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (Toolbar) bindings[4],
                (TextView) bindings[5]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        this.heroImage = (ImageView) bindings[1];
        this.heroImage.setTag(null);
        // Tags on the inherited views can be cleared only after super has assigned them.
        this.toolbar.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel
                                     viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 lies in every field mask (0x31, 0x32, 0x34, 0x38) and in 0x30, so a new
            // view model refreshes all views and the navigation listener, but not the one-time app
            // bar setup under 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the registration ids used in executeBindings: 0 title, 1 name, 2 state,
        // 3 description.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeState((ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
            case 3:
                return onChangeDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only field id 0 marks the title dirty, and other ids return false as unhandled; the
        // three handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes raised during this pass set new bits and
            // schedule a further pass.
            mDirtyFlags = 0;
        }
        String titleGet = null;
        ObservableField<String> viewModelGetTitle = null;
        int heroImageForegroundColor = 0;
        boolean viewModelStateIsNormal = false;
        dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelGetName = null;
        ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> viewModelState = null;
        dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState viewModelStateGet = null;
        ObservableField<String> viewModelGetDescription = null;
        String descriptionGet = null;
        int navigationIcon = 0;
        NavigationClickListener viewModelOnSupportClick = null;

        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelGetTitle = viewModel.getTitle();
                }
            // Re-registering on each such pass, even with null, drops the listener from a previous
            // view model's field.
            updateRegistration(0, viewModelGetTitle);


            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelGetTitle != null) {
                    // read viewModel.getTitle().get()
                    titleGet = viewModelGetTitle.get();
                }
            }
        }
        String subtitleGet = null;
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelGetName = viewModel.getName();
                }
            updateRegistration(1, viewModelGetName);


            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelGetName != null) {
                    // read viewModel.getName().get()
                    subtitleGet = viewModelGetName.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
            updateRegistration(2, viewModelState);


            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }


                // read viewModel.state.get() == ViewState.STATE_NORMAL
                viewModelStateIsNormal = (viewModelStateGet) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_NORMAL);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelStateIsNormal) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // translucent dark overlay on the hero image in the normal state
                heroImageForegroundColor = viewModelStateIsNormal ? 419430400 : 0;
                // Any state other than STATE_NORMAL, including a null state or a null view model,
                // selects the black arrow and a foreground colour of 0.
                navigationIcon = viewModelStateIsNormal ? R.drawable.ic_arrow_back_white_24dp : R.drawable.ic_arrow_back_black_24dp;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                // The description field is what ends up in titleText, under mask 0x38.
                if (viewModel != null) {
                    // read viewModel.getDescription()
                    viewModelGetDescription = viewModel.getDescription();
                }
            updateRegistration(3, viewModelGetDescription);


            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModelGetDescription != null) {
                    // read viewModel.getDescription().get()
                    descriptionGet = viewModelGetDescription.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null view model the listener stays null, so the toolbar's navigation click is
            // cleared. Otherwise a single NavigationClickListener is created lazily and re-pointed
            // at the current view model on each such pass.
            if(viewModel != null) {
                // read (view) -> viewModel.onSupportClick(view)
                if(navigationListener == null) {
                    navigationListener = new NavigationClickListener();
                    this.navigationListener = navigationListener;
                }


                // read (view) -> viewModel.onSupportClick(view)
                viewModelOnSupportClick = navigationListener.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbar.setNavigationOnClickListener(viewModelOnSupportClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // bindMealBoxImage receives the title string with the MOBILE_DETAILS type, false and
            // the placeholder drawable. It reruns only when the title, view model or full-refresh
            // bit is set.
            dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings.bindMealBoxImage(this.heroImage, titleGet, dk.brarono.aarstiderne.viewmodels.binding.MealBoxImageType.MOBILE_DETAILS, false, getDrawableFromResource(heroImage, R.drawable.placeholder_mealbox_details_image));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Wired once, on a full refresh, since it links two views and does not read the view
            // model.
            dk.brarono.aarstiderne.viewmodels.binding.AppBarBindings.bindShowTitleWhenCollapsed(this.appBar, this.actionText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, descriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // View.setForeground exists only from API 23, so on older devices the
                // state-dependent overlay is skipped while the navigation icon is still updated.
                if(getBuildSdkInt() >= 23) {
                    this.heroImage.setForeground(Converters.convertColorToDrawable(heroImageForegroundColor));
                }
            dk.brarono.aarstiderne.viewmodels.binding.ToolbarBindings.setNavigationIconVector(this.toolbar, navigationIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleGet);
            TextViewBindingAdapter.setText(this.actionText, subtitleGet);
        }
    }
    /**
     * Reusable toolbar click handler that forwards each click to the view model it was last given.
     */
    public static class NavigationClickListener implements android.view.View.OnClickListener {
        private dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel viewModel;
        public NavigationClickListener withViewModel(dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel value) {
            this.viewModel = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setNavigationOnClickListener, which clears the handler.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
        // Relies on withViewModel having been called with a non-null view model before this
        // listener was attached.
        this.viewModel.onSupportClick(arg0);
    }
    }
}
