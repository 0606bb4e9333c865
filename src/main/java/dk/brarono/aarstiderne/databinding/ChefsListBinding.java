/*
 * Binds a ProductDetailsViewModel to a chef section made of three views. A title TextView shows
 * the chef header, a container is filled with the chef list, and the root layout is hidden when
 * the header is empty. setViewModel and the two observable-field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. updateRegistration ties each observable field to a
 * local field id, so later changes to that field come back through onFieldChange under the same
 * id.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.brarono.aarstiderne.shared.entities.Chef;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;

import java.util.List;

public class ChefsListBinding extends ChefsBaseBinding  {

    /**
     * There are no included layouts and no extra id-mapped views, so mapBindings only collects the
     * three tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final LinearLayout chefsContainer;

    public ChefsListBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of bound views; mapBindings returns them in the index order that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChefsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are tracked: 0 is the chef header and 1 is the chef list,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped; setRootTag then marks the root as belonging
        // to this binding.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.chefsContainer = (LinearLayout) bindings[2];
        this.chefsContainer.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every mask tested in executeBindings (0xd, 0xe, 0xf)
                // contains it, so all views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock that every writer of mDirtyFlags holds.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false so the caller knows it was not handled.
        if (16 == variableId) {
            setViewModel((ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProductDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model, which makes executeBindings re-read and re-register both
            // the header and the chef list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChefHeader((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelChefs((ObservableField<List<Chef>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChefHeader(ObservableField<String> ViewModelChefHeader, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; returning true
        // tells the library to schedule a rebind, and false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 limits the next pass to the header part (mask 0xd).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChefs(ObservableField<List<Chef>> ViewModelChefs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 limits the next pass to the chef list part (mask 0xe).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetailsViewModel viewModel = this.viewModel;
        // 0 is View.VISIBLE, so the section shows unless the header turns out empty.
        int rootLayoutVisibility = 0;
        List<Chef> viewModelChefsGet = null;
        String viewModelChefHeaderGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a header change alone gives dirtyFlags 0x1. 0x1 & 0xd is nonzero, so this
            // block runs, while 0x1 & 0xe is zero, so the chef list is neither read nor rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelChefHeader;
                if (viewModel != null) {
                    viewModelChefHeader = viewModel.getChefHeader();
                } else {
                    viewModelChefHeader = null;
                }
                // Registers the current header field under local id 0 and drops any earlier
                // registration; with a null view model the field is null and the id is
                // unregistered.
                updateRegistration(0, viewModelChefHeader);
                if (viewModelChefHeader != null) {
                    viewModelChefHeaderGet = viewModelChefHeader.get();
                } else {
                    viewModelChefHeaderGet = null;
                }
                boolean chefHeaderEmpty = StringUtils.isEmpty(viewModelChefHeaderGet);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (chefHeaderEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // An empty header hides the whole section, chef list included; a non-empty one
                // leaves rootLayoutVisibility at VISIBLE.
                if (chefHeaderEmpty) {
                    rootLayoutVisibility = View.GONE;
                }
            } else {
                viewModelChefHeaderGet = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<List<Chef>> viewModelChefs;
                if (viewModel != null) {
                    viewModelChefs = viewModel.getChefs();
                } else {
                    viewModelChefs = null;
                }
                // Same registration as for the header, this time for the chef list under local id
                // 1.
                updateRegistration(1, viewModelChefs);
                if (viewModelChefs != null) {
                    viewModelChefsGet = viewModelChefs.get();
                }
            }
        } else {
            viewModelChefHeaderGet = null;
        }
        // Visibility and title are applied together, and only when the header part was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelChefHeaderGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model or no list, setChefs receives null.
            LinearLayoutBindings.setChefs(this.chefsContainer, viewModelChefsGet);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x8; every
     * access is inside synchronized(this).
     */
    private  long mDirtyFlags = -1L;
}
