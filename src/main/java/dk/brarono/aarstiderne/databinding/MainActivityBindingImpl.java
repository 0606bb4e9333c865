/*
 * Concrete binding for the main screen that wires a HomeViewModel into the app bar, title, view
 * pager, bottom bar, scrim and an included rating dialog binding. Three observables from the view
 * model (title, toolbarVisible, selectedPage) are registered as local fields 0 to 2, and their
 * change callbacks set dirty bits 0x1, 0x2 and 0x4. setViewModel sets 0x8 and invalidateAll sets
 * 0x10. executeBindings clears the bits, re-reads only the values whose masks match, pushes them
 * to the views and then runs the included dialog's pending bindings.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.adapter.MainPagerAdapter;
import dk.brarono.aarstiderne.viewmodels.RatingPopupViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.AppBarBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ViewPagerBindings;
import dk.brarono.aarstiderne.viewmodels.bottombar.CustomBottomBarView;
import dk.brarono.aarstiderne.viewmodels.meals.HomeViewModel;
import dk.brarono.aarstiderne.views.BottomSheetLayout;
import dk.brarono.aarstiderne.views.BottomSheetLayoutScrim;
import dk.brarono.aarstiderne.views.PaddedAppBarLayout;
import dk.brarono.aarstiderne.views.bottombar.BottomBarView;

public class MainActivityBindingImpl extends ActivityMainBinding {

    /**
     * There are ten binding slots. The dialog_rating layout is included inside the view in slot 3,
     * and its binding lands in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(3, new String[]{"dialog_rating"}, new int[]{7}, new int[]{R.layout.dialog_rating});
        // These views are found by id rather than by binding tag. The toolbar goes to slot 8 and
        // drop_up_content to slot 9, which the parent constructor receives as toolbar and
        // bottomSheet.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 8);
        VIEW_IDS.put(R.id.drop_up_content, 9);
    }

    private final CoordinatorLayout coordinator;
    private final PaddedAppBarLayout appBar;
    private final TextView title;
    private final FrameLayout dropUpContent;
    private final DualCardBinding ratingDialog;
    private final ViewPager viewPager;
    private final CustomBottomBarView bottomBar;
    private final BottomSheetLayoutScrim scrim;
    /**
     * The bits are 0x1 for the title, 0x2 for toolbar visibility, 0x4 for the selected page, 0x8
     * for the view model and 0x10 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public MainActivityBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 10, INCLUDES, VIEW_IDS));
    }

    private MainActivityBindingImpl(DataBindingComponent component, View view, Object[] binds) {
        // There are 3 local fields, matching the three observable ids handled in onFieldChange.
        super(component, view, 3, (BottomSheetLayout) binds[9], (Toolbar) binds[8]);

        this.coordinator = (CoordinatorLayout) binds[0];
        this.coordinator.setTag(null);
        this.appBar = (PaddedAppBarLayout) binds[1];
        this.appBar.setTag(null);
        this.title = (TextView) binds[2];
        this.title.setTag(null);
        this.dropUpContent = (FrameLayout) binds[3];
        this.dropUpContent.setTag(null);
        this.ratingDialog = (DualCardBinding) binds[7];
        // Registering the included binding ties it to this one. invalidateAll, hasPendingBindings
        // and executeBindings below all forward to it.
        setContainedBinding(this.ratingDialog);
        this.viewPager = (ViewPager) binds[4];
        this.viewPager.setTag(null);
        this.bottomBar = (CustomBottomBarView) binds[5];
        this.bottomBar.setTag(null);
        this.scrim = (BottomSheetLayoutScrim) binds[6];
        this.scrim.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included dialog is invalidated too, so a full rebind also refreshes it.
        ratingDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included dialog also counts as pending work for this binding.
        if (ratingDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean flag = true;

        // 16: view model
        if (16 == id) {
            setViewModel((HomeViewModel) variable);
        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        switch (id) {
            case 0:
                return onTitleChanged((ObservableField) obj, fieldId);
            case 1:
                return onVisibleChanged((ObservableBoolean) obj, fieldId);
            case 2:
                return onSelectedItemChanged((ObservableInt) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<CharSequence> field, int fieldId) {
        // Only fieldId 0 marks the title dirty. Other ids return false and leave the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        // Returning true tells the base class that this change needs a rebind.
        return true;
    }

    private boolean onVisibleChanged(ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        return true;
    }

    private boolean onSelectedItemChanged(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        HomeViewModel viewModel = this.viewModel;
        boolean visible = false;

        MainPagerAdapter pagerAdapter = null;
        int selectedPage = 0;
        CharSequence titleChars = null;
        RatingPopupViewModel dialogViewModel = null;

        ViewPager.OnPageChangeListener pageListener = null;
        BottomBarView.OnTabSelectedListener tabListener = null;

        // 31 covers all five bits. Each mask below combines a value's own bit with 0x8 and 0x10:
        // 24 is the view model or a full rebind, 25 adds the title, 26 adds visibility and 28 adds
        // the selected page. For example, if only the title changes the flags are 0x1, so only the
        // blocks masked with 25 run.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 24L) != 0L) {
                if (viewModel != null) {
                    dialogViewModel = viewModel.ratingPopup;
                    pagerAdapter = viewModel.pagerAdapter;
                    pageListener = viewModel.pageChangeListener;
                    tabListener = viewModel.itemSelectListener;
                }
            }

            if ((dirtyFlags & 25L) != 0L) {
                ObservableField<CharSequence> titleChseq = null;
                if (viewModel != null) {
                    titleChseq = viewModel.title;
                }

                // This ties slot 0 to whichever title observable is current, null included, so
                // later title changes arrive through case 0 of onFieldChange.
                updateRegistration(0, titleChseq);

                if (titleChseq != null) {
                    titleChars = titleChseq.get();
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                ObservableBoolean visObv = null;
                if (viewModel != null) {
                    visObv = viewModel.toolbarVisible;
                }

                updateRegistration(1, visObv);
                if (visObv != null) {
                    // The value stays false when the view model or the observable is null, and
                    // that false is what bindShowToolbar receives.
                    visible = visObv.get();
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                ObservableInt selPage = null;
                if (viewModel != null) {
                    selPage = viewModel.selectedPage;
                }

                updateRegistration(2, selPage);
                if (selPage != null) {
                    // The page defaults to 0 when no view model or observable is available.
                    selectedPage = selPage.get();
                }
            }
        }

        if ((dirtyFlags & 26L) != 0L) {
            AppBarBindings.bindShowToolbar(appBar, visible);
        }

        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(title, titleChars);
        }

        // The adapter and listeners are replaced only when the view model changes or on a full
        // rebind, not on page or title updates.
        if ((dirtyFlags & 24L) != 0L) {
            ratingDialog.setViewModel(dialogViewModel);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(pageListener);
            bottomBar.setOnBottomTabSelectedListener(tabListener);
        }

        if ((dirtyFlags & 28L) != 0L) {
            // The pager and the bottom bar receive the same index, so they stay in step.
            ViewPagerBindings.setCurrentNavigationPosition(viewPager, selectedPage);
            bottomBar.setSelectedItem(selectedPage);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // The scrim depends on no variable, so it is linked to the bottom sheet only on a full
            // invalidation.
            scrim.setBottomSheetLayout(bottomSheet);
        }

        // This runs the included dialog's own pending bindings after its view model was set above.
        executeBindingsOn(ratingDialog);
    }
}
