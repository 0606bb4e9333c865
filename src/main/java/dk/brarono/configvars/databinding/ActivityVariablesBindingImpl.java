/*
 * Binds a ConfigVarListViewModel to the variables screen. Its items and itemBinding fill the
 * recycler view, its hasUnsavedChanges flag shows or hides the floating action button, and a tap
 * on that button calls the model's onSaveClicked. mDirtyFlags uses four bits: 0x1
 * hasUnsavedChanges, 0x2 items list, 0x4 model, 0x8 first bind. Setters and onFieldChange set
 * these bits, and executeBindings uses masks to redo only the affected parts. Observer slots 0, 1
 * and 2 watch the flag, the list and the model.
 */
package dk.brarono.configvars.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import dk.brarono.configvars.BR;
import dk.brarono.configvars.binding.FloatingActionButtonBindings;
import dk.brarono.configvars.viewmodel.ConfigVarItemViewModel;
import dk.brarono.configvars.viewmodel.ConfigVarListViewModel;

public class ActivityVariablesBindingImpl extends ActivityVariablesBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is index 3, after the root (0), recycler view (1) and button (2), which
        // gives the 4 entries requested from mapBindings.
        sViewsWithIds.put(dk.brarono.configvars.R.id.toolbar, 3);
    }
    // views
    private final android.widget.LinearLayout root;
    private final android.support.design.widget.FloatingActionButton fab;
    // listeners
    private OnClickListenerImpl mPresenterOnSaveClickedAndroidViewViewOnClickListener;

    public ActivityVariablesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVariablesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[2];
        this.fab.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the first-bind bit, which on its own is enough to refresh every
                // part in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only VIEW_MODEL (16) is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.VIEW_MODEL == variableId) {
            setVariables((ConfigVarListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVariables(ConfigVarListViewModel Variables) {
        // Moves the slot-2 listener to the new model, so its notifications reach
        // onChangeVariables.
        updateRegistration(2, Variables);
        this.mVariables = Variables;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVariablesHasUnsavedChanges((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVariablesItems((ObservableList<ConfigVarItemViewModel>) object, fieldId);
            case 2 :
                return onChangeVariables((ConfigVarListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVariablesHasUnsavedChanges(ObservableBoolean VariablesHasUnsavedChanges, int fieldId) {
        // Only a notification for all properties (BR.ALL) counts; other property ids return false
        // and cause no rebind.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVariablesItems(ObservableList<ConfigVarItemViewModel> VariablesItems, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVariables(ConfigVarListViewModel Variables, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Copying and clearing under the lock means that a change arriving during the bind is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        ObservableBoolean variablesHasUnsavedChanges = null;
        ConfigVarListViewModel variables = mVariables;
        ItemBinding variablesBinding = null;
        ObservableList<ConfigVarItemViewModel> variablesItems = null;
        OnClickListenerImpl variablesOnSaveClickedAndroidViewViewOnClickListener = null;
        boolean variablesHasUnsavedChangesGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. For example, a hasUnsavedChanges toggle sets 0x1
            // alone, so only the button's visibility is redone while the adapter and listener are
            // left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (variables != null) {
                        // read variables.hasUnsavedChanges
                        variablesHasUnsavedChanges = variables.hasUnsavedChanges;
                    }
                    // Re-points slot 0 at the current model's flag, so a replaced model's flag
                    // stops triggering rebinds.
                    updateRegistration(0, variablesHasUnsavedChanges);


                    if (variablesHasUnsavedChanges != null) {
                        // read variables.hasUnsavedChanges.get()
                        variablesHasUnsavedChangesGet = variablesHasUnsavedChanges.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8 together: the list is re-read when it changes, when the
            // model changes, or on the first bind.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (variables != null) {
                        // read variables.itemBinding
                        variablesBinding = variables.itemBinding;
                        // read variables.items
                        variablesItems = variables.items;
                    }
                    updateRegistration(1, variablesItems);
            }
            // 0xc is 0x4 and 0x8 together, so the click target changes only with the model or on
            // the first bind. With no model the listener stays null and the button's listener is
            // cleared below.
            if ((dirtyFlags & 0xcL) != 0 && variables != null) {

                    // read variables::onSaveClicked
                    variablesOnSaveClickedAndroidViewViewOnClickListener = (((mPresenterOnSaveClickedAndroidViewViewOnClickListener == null) ? (mPresenterOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnSaveClickedAndroidViewViewOnClickListener).setValue(variables));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model the flag value stays false, so the button is hidden.
            FloatingActionButtonBindings.setShow(this.fab, variablesHasUnsavedChangesGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.fab.setOnClickListener(variablesOnSaveClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // layout manager is only set on the initial bind
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, variablesBinding, variablesItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): variables.hasUnsavedChanges
        flag 1 (0x2L): variables.items
        flag 2 (0x4L): variables
        flag 3 (0x8L): null
    flag mapping end*/
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Click forwards to this view model's onSaveClicked; set through setValue before use.
         */
        private ConfigVarListViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so a caller that passes null ends
         * up installing no listener.
         */
        public OnClickListenerImpl setValue(ConfigVarListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on to the model unchanged.
            this.value.onSaveClicked(arg0);
        }
    }
}
