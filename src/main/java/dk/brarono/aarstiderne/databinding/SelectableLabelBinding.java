/*
 * Binds a SingleOptionItemViewModel to a FrameLayout root and a TextView label. The label shows
 * the view model's text, and the view model's selected ObservableBoolean drives the container's
 * elevation, its selected state and the label's text colour. Setting the view model, a change of
 * the observed boolean and invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings reads and clears those bits, re-registers on the current boolean and updates
 * only the views whose inputs changed.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.aarstiderne.android.R;

public class SelectableLabelBinding extends ItemTitleBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.TextView label;
    // variables
    private ClickListener clickListener;

    /**
     * Bit 0x1 marks a change of the selected boolean, 0x2 a new view model and 0x4 a full rebind;
     * the initial -1 keeps the binding pending until the constructor sets 0x4.
     */
    private long dirtyFlags = -1;

    public SelectableLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: index 0 is the FrameLayout root and index 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectableLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, holds the registration on the view model's selected boolean.
        super(bindingComponent, root, 1
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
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
            setViewModel((dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel viewModel) {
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
                // Slot 0 is the only registration, so every other id is ignored.
                return onSelectedChange((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChange(android.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the flag and returns true, which makes the base binding
            // schedule a rebind; other ids return false and leave the views alone.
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
        float viewModelSelectedContainerElevationContainerAndroidDimenDp4ContainerAndroidDimenDp0 = 0f;
        java.lang.String viewModelText = null;
        boolean viewModelSelected = false;
        dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel viewModel = this.viewModel;
        int viewModelSelectedLabelGetContextGetColorR1ColorWhiteLabelGetContextGetColorR1ColorDarkTextColor = 0;
        android.databinding.ObservableBoolean viewModelSelectedBoolean = null;
        ClickListener viewModelClickListenerAndroidXmlOnClickViewModelClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read view_model.selected
                    viewModelSelectedBoolean = viewModel.getSelected();
                }
                // Moves the listener to the current boolean, so a replaced view model stops
                // feeding changes from its old one; with a null view model the registration is
                // dropped.
                updateRegistration(0, viewModelSelectedBoolean);


                // Example: selected true later yields the dp4 dimension and white label text,
                // while false yields the dp0 dimension and dark_text_color; without a view model
                // or boolean, the false values apply.
                if ((dirtyFlags & 0x7L) != 0) {
                        if (viewModelSelectedBoolean != null) {
                            // read view_model.selected
                            viewModelSelected = viewModelSelectedBoolean.get();
                        }
                        if((dirtyFlags & 0x7L) != 0) {
                            if(viewModelSelected) {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read view_model.selected ? @dimen/dp4 : @dimen/dp0
                        viewModelSelectedContainerElevationContainerAndroidDimenDp4ContainerAndroidDimenDp0 = viewModelSelected ? container.getResources().getDimension(R.dimen.dp4) : container.getResources().getDimension(R.dimen.dp0);
                        // read view_model.selected ? @color/white : @color/dark_text_color
                        viewModelSelectedLabelGetContextGetColorR1ColorWhiteLabelGetContextGetColorR1ColorDarkTextColor = viewModelSelected ? getColorFromResource(label, R.color.white) : getColorFromResource(label, R.color.dark_text_color);
                }

                // Text and click listener depend only on the view model, so a bare change of the
                // selected boolean (0x1) skips this block and leaves them as they were.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read view_model.text
                            viewModelText = viewModel.getText();
                            // The ClickListener is created once and reused; it comes back as
                            // itself here because the view model is non-null.
                            viewModelClickListenerAndroidXmlOnClickViewModelClickListener = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setViewModel(viewModel));
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setElevation exists only from API 21, so older devices keep their default elevation
            // while the selected state and colour still update.
            if (getBuildSdkInt() >= 21) {

                    this.container.setElevation(viewModelSelectedContainerElevationContainerAndroidDimenDp4ContainerAndroidDimenDp0);
            }
            dk.brarono.configvars.binding.FrameLayoutBindings.setSelected(this.container, viewModelSelected);

                this.label.setTextColor(viewModelSelectedLabelGetContextGetColorR1ColorWhiteLabelGetContextGetColorR1ColorDarkTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model, this clears the listener and passes null text.
            this.container.setOnClickListener(viewModelClickListenerAndroidXmlOnClickViewModelClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelText);
        }
    }
    // callback impls
    public static class ClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel viewModel;
        public ClickListener setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reachable only while installed, and setViewModel lets it be installed only with a
            // non-null view model.
            this.viewModel.onClick(arg0);
        }
    }
}
