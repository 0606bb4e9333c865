/*
 * Binds a ConfigVarViewModel to the values screen, feeding its itemBinding and items list into the
 * RecyclerView adapter. Changes are kept as bits in mDirtyFlags: 0x1 for a change in the items
 * list, 0x2 for the model being replaced or notifying, and 0x4 for the first bind. Setters and
 * onFieldChange set these bits under the object's lock, and executeBindings reads and clears them
 * together and then applies only the updates the bits call for. Observer slot 0 watches the items
 * list and slot 1 watches the model.
 */
package dk.brarono.configvars.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import dk.brarono.configvars.BR;
import dk.brarono.configvars.viewmodel.ConfigValueViewModel;
import dk.brarono.configvars.viewmodel.ConfigVarViewModel;

public class ActivityVariableValuesBindingImpl extends ActivityVariableValuesBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by id at index 2. Index 0 is the root and index 1 the recycler
        // view, which is why mapBindings at the next constructor is asked for 3 entries.
        sViewsWithIds.put(dk.brarono.configvars.R.id.toolbar, 2);
    }
    // views
    private final android.widget.LinearLayout root;

    public ActivityVariableValuesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVariableValuesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: one for the items list and one for the view model.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets only the first-bind bit, so the first executeBindings installs the layout manager
        // as well as the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, dropping other bits; they don't matter, because
                // any bit in 0x7 already makes executeBindings re-read the model.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only VIEW_MODEL (16) belongs to this layout; any other id returns false and changes
        // nothing.
        if (BR.VIEW_MODEL == variableId) {
            setVariableValue((ConfigVarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVariableValue(ConfigVarViewModel VariableValue) {
        // Moves the slot-1 listener from the previous model to this one, so later notifications
        // arrive through onFieldChange case 1.
        updateRegistration(1, VariableValue);
        this.mVariableValue = VariableValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot numbers used with updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableArrayList<ConfigValueViewModel>) object, fieldId);
            case 1 :
                return onChangeVariableValue((ConfigVarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableArrayList<ConfigValueViewModel> Items, int fieldId) {
        // Only a notification for all properties (BR.ALL) marks the list dirty; other property ids
        // return false and trigger no rebind.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVariableValue(ConfigVarViewModel VariableValue, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<ConfigValueViewModel> variableValueItems = null;
        ConfigVarViewModel variableValue = mVariableValue;
        ItemBinding variableValueBinding = null;

        // 0x7 covers all three bits, so any change re-reads itemBinding and items; both stay null
        // when no model is set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (variableValue != null) {
                    // read variableValue.itemBinding
                    variableValueBinding = variableValue.itemBinding;
                    // read variableValue.items
                    variableValueItems = variableValue.items;
                }
                // Re-points slot 0 at the current items list, so list changes in a new model are
                // observed; null drops the old list's listener.
                updateRegistration(0, variableValueItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // layout manager is only set on the initial bind
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, setVariableValue sets 0x2 alone: the adapter is rebuilt here while the
            // layout manager step above is skipped.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, variableValueBinding, variableValueItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): variableValue.items
        flag 1 (0x2L): variableValue
        flag 2 (0x4L): null
    flag mapping end*/
}
