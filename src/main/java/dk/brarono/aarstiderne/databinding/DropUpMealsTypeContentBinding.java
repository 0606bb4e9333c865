/*
 * Binds a FamilyTypeViewModel to the meal type layout by handing the model's item list and item
 * binding to ViewGroupBindings.bindItems for the mealTypes flexbox. Setting the model marks bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings copies and clears the
 * bits under the lock and rebinds the items when either bit is set.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

public class DropUpMealsTypeContentBinding extends DropUpMealsTypeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout container;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; the initial -1 is replaced by 0x2 in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public DropUpMealsTypeContentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DropUpMealsTypeContentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 1 is the flexbox passed up as mealTypes and slot 0 is the root LinearLayout; both
        // tags are cleared once captured.
        super(_bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mealTypes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only id 16, the id setViewModel reports through notifyPropertyChanged; other ids
        // return false.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.FamilyTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.FamilyTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets a count of 0), so no field
        // change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.brarono.aarstiderne.viewmodels.FamilyTypeViewModel viewModel = this.mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel<java.lang.String>> viewModelItemBinding = null;
        java.util.List<dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel<java.lang.String>> viewModelItems = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves items and item binding null, and bindItems is still called
                // with those nulls.
                if (viewModel != null) {
                    // read viewModel.getItemBinding()
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            dk.brarono.aarstiderne.viewmodels.binding.ViewGroupBindings.bindItems(this.mealTypes, viewModelItems, viewModelItemBinding);
        }
    }
}
