/*
 * Binds a Component and a ComponentViewModel to a layout made of a root LinearLayout, a
 * PaddedToolbar and an items container, and uses a dirty-bit mask to choose which views to
 * refresh. Each setter stores its value, sets its bit and requests a rebind. executeBindings later
 * copies and clears the mask under the lock, reads only the inputs whose bits are set, and then
 * pushes those values to the views. Bit 0x1 tracks the component, 0x2 the view model, and 0x4 the
 * full invalidation that also applies the fixed toolbar styling.
 */
package dk.brarono.aarstiderne.databinding;

import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Component;
import dk.brarono.aarstiderne.viewmodels.ComponentViewModel;
import dk.brarono.aarstiderne.views.PaddedToolbar;

public class ComponentToolbarBindingImpl extends ActivityComponentDetailsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;

    private final android.widget.LinearLayout container;
    private final PaddedToolbar toolbar;
    private final android.widget.LinearLayout itemsContainer;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4, and
     * because masks 0x5 and 0x6 both contain 0x4, the first pass runs every branch and binds null
     * values until the setters supply data.
     */
    private long dirtyFlags = -1L;

    public ComponentToolbarBindingImpl(android.databinding.DataBindingComponent component, View view) {
        // mapBindings fills an array of 3 views in the order the private constructor reads them: 0
        // is the container, 1 the toolbar and 2 the items container.
        this(component, view, mapBindings(component, view, 3, includes, viewsWithIds));
    }
    private ComponentToolbarBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.container.setTag(null);
        this.toolbar = (PaddedToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.itemsContainer = (android.widget.LinearLayout) bindings[2];
        this.itemsContainer.setTag(null);
        this.setRootTag(view);
        // Schedules the first binding pass, so the toolbar gets its fixed styling even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it, so pending component or view-model
                // bits are replaced by 0x4. Every branch in executeBindings still runs, because
                // each mask contains 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setComponent((Component) variable);
        }
        else if (16 == variableId) {
            setViewModel((ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(Component component) {
        this.mComponent = component;
        synchronized(this) {
            // Sets only the component bit, so the next pass refreshes the toolbar title and the
            // item list but leaves the back listener alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ComponentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask inside one lock. A setter that runs later in this pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Component component = this.mComponent;
        java.util.List<Component> componentChildren = null;
        java.lang.String componentName = null;
        ComponentViewModel viewModel = this.mViewModel;
        PaddedToolbar.BackListener viewModelOnItemClick = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null component leaves both name and children null, and those nulls are still
                // pushed to the toolbar and the items container below.
                if (component != null) {
                    // read component.children
                    componentChildren = component.getChildren();
                    // read component.name
                    componentName = component.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onItemClick
                    viewModelOnItemClick = viewModel.onItemClick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model binds a null back listener.
            this.toolbar.setBackListener(viewModelOnItemClick);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This fixed styling is applied only on full invalidation (0x4), not on ordinary
            // variable changes.
            this.toolbar.setMenuItemColor(R.color.white);
            this.toolbar.setBackButtonVisible(true);
            this.toolbar.setTextColor(R.color.white);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.toolbar.setText(componentName);
            // Rebuilds the items container from the component's children, passing null when the
            // component is null.
            dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings.setComponents(this.itemsContainer, componentChildren);
        }
    }

}
