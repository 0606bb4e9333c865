/*
 * Binds a MyPageViewModel to one FrameLayout by handing the view model's current page to
 * FrameLayoutBindings.setViewModel. Work is tracked in a dirty-flag bit field. setViewModel and
 * changes to the observed currentPage field each set a bit and request a rebind. executeBindings
 * later takes and clears the bits, re-registers the observer on whatever currentPage field the
 * view model now holds, and pushes the page to the view. Flag reads and writes happen under the
 * object's monitor, so marks made while a bind runs are kept for the next pass.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import dk.brarono.aarstiderne.viewmodels.binding.FrameLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.meals.MyPageViewModel;
import dk.brarono.aarstiderne.viewmodels.meals.PageViewModel;

public class MainMypageHeaderBinding extends MainMypageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout imageContainer;

    public MainMypageHeaderBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slot 0 of the mapped array is the image container FrameLayout; the count of 1 matches
        // that single view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainMypageHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observable slot, used for viewModel.currentPage.
        super(bindingComponent, root, 1
            );
        this.imageContainer = (FrameLayout) bindings[0];
        this.imageContainer.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the container is handed a page, or null, even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x4; because executeBindings tests against 0x7, this bit
                // alone triggers a full read and write.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final MyPageViewModel ViewModel) {
        // Stores the view model before setting bit 0x2, so the rebind requested below reads the
        // new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPage((ObservableField<PageViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPage(ObservableField<PageViewModel> ViewModelCurrentPage, int fieldId) {
        // fieldId 0 is the id an Observable sends for a whole-value change, such as
        // ObservableField.set; other property ids do not mark the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a change that arrives mid-bind
            // sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        PageViewModel viewModelCurrentPage = null;
        MyPageViewModel viewModel = mViewModel;
        ObservableField<PageViewModel> viewModelCurrentPage1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentPage
                    viewModelCurrentPage1 = viewModel.currentPage;
                }
            // Moves the observer onto the current view model's field, or drops it when that is
            // null, so a replaced view model's old field stops triggering rebinds.
            updateRegistration(0, viewModelCurrentPage1);


                    // read viewModel.currentPage.get()
                    viewModelCurrentPage = viewModelCurrentPage1 != null ? viewModelCurrentPage1.get() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, null field or empty field all pass null to the adapter.
            FrameLayoutBindings.setViewModel(this.imageContainer, viewModelCurrentPage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentPage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
