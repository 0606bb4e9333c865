/*
 * Binds a WeekPickerViewModel to a HorizontalScrollView root holding a LinearLayout, passing the
 * view model's observable week list and its ItemBinding to ViewGroupBindings.bindItems on that
 * LinearLayout. The binding listens to the list, so list changes, a new view model and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings applies item spacing
 * only on a full rebind and rebinds the items on any bit.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.aarstiderne.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WeekSelectorImplBinding extends WeekSelectorBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a change of the week list, 0x2 a new view model and 0x4 a full rebind; the
     * initial -1 keeps the binding pending until the constructor sets 0x4.
     */
    private long dirtyFlags = -1;

    public WeekSelectorImplBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WeekSelectorImplBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the mapped array is the LinearLayout and slot 0 is the scroll root; one
        // observed field, slot 0, tracks the week list.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[0]
        );
        this.container.setTag(null);
        this.scroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so other ids fall through to false.
                return onWeekListChange((android.databinding.ObservableArrayList<dk.brarono.aarstiderne.viewmodels.WeekViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onWeekListChange(android.databinding.ObservableArrayList<dk.brarono.aarstiderne.viewmodels.WeekViewModel> ViewModelWeekList, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the list as changed and returns true, so the base binding schedules
            // a rebind; other ids are ignored.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemBinding<dk.brarono.aarstiderne.viewmodels.WeekViewModel> viewModelWeekListItemBinding = null;
        android.databinding.ObservableArrayList<dk.brarono.aarstiderne.viewmodels.WeekViewModel> viewModelWeekList = null;
        dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read view_model.itemBinding
                    viewModelWeekListItemBinding = viewModel.getItemBinding();
                    // read view_model.items
                    viewModelWeekList = viewModel.getItems();
                }
                // Moves the listener to the current list, so changes to a replaced list no longer
                // trigger rebinds; a null list drops the registration.
                updateRegistration(0, viewModelWeekList);
        }
        // Spacing depends on a fixed dp6 resource rather than the view model, so it is applied
        // only on a full rebind, such as the one the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {

            dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings2.bindItemSpacing(this.container, this.container.getResources().getDimension(R.dimen.dp6));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit; with no view model, both the list and the item binding passed here
            // are null.
            dk.brarono.aarstiderne.viewmodels.binding.ViewGroupBindings.bindItems(this.container, viewModelWeekList, viewModelWeekListItemBinding);
        }
    }
}
