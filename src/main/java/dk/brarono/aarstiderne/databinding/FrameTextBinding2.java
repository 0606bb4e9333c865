/*
 * Binds a SingleOptionItemViewModel to a FrameLayout that holds a TextView, rendering one option
 * that can be selected. The model's selected ObservableBoolean is registered as observable slot 0,
 * so toggling it sets a dirty bit and triggers a rebind without resetting the model.
 * executeBindings splits its work by dirty bits. Elevation, selected state and text colour follow
 * the flag, while the text and click handler are refreshed only when the model is set or
 * everything is invalidated. mDirtyFlags is read and written only under synchronized(this).
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel;
import dk.brarono.configvars.binding.FrameLayoutBindings;

public class FrameTextBinding2 extends SectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView textView;
    // listeners
    private FrameTextBinding2.ClickHandler clickHandler;
    /**
     * The root frame receives the elevation, the selected state and the click listener.
     */
    private final FrameLayout frame;

    public FrameTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the frame and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FrameTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the selected flag, which executeBindings registers.
        super(bindingComponent, root, 1
            );
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation; bit 0x2 marks a new model and bit 0x1 a
                // change of the selected flag.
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

    /**
     * Only id 16, the view model, is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((SingleOptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass rebuild the text and click handler as well as the
     * selection-driven values.
     */
    public void setViewModel(SingleOptionItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the selected flag.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
        // Field id 0 is what the ObservableBoolean reports when its value changes. It sets bit
        // 0x1, and returning true tells the framework to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a flag change during this pass queues
        // a new rebind with its own bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleOptionItemViewModel viewModel = this.viewModel;
        FrameTextBinding2.ClickHandler viewModelOnClickListener = null;
        boolean viewModelSelected = false;
        String viewModelTitle = null;
        float frameElevation = 0;
        int textViewTextColor = 0;

        // Mask 0x7 covers any change, because the selection-driven values depend on the flag, the
        // model and full invalidation alike.
        if((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean viewModelSelectedField = null;
            if (viewModel != null) {
                viewModelSelectedField = viewModel.getSelected();
            }
            // Registration moves the slot-0 listener to the current model's flag, so the flag of a
            // replaced model no longer triggers rebinds; a null field leaves the slot empty.
            updateRegistration(0, viewModelSelectedField);
            if (viewModelSelectedField != null) {
                // Without a model or a flag, viewModelSelected stays false and the option renders
                // as unselected.
                viewModelSelected = viewModelSelectedField.get();
            }
            if(viewModelSelected) {
                dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                dirtyFlags |= 0x8L | 0x20L;
            }

            // Worked example: selected true gives an elevation from dimen dp4 and white text;
            // false gives dp0 and dark_text_color.
            frameElevation = viewModelSelected ? frame.getResources().getDimension(R.dimen.dp4) : frame.getResources().getDimension(R.dimen.dp0);
            textViewTextColor = getColorFromResource(textView, viewModelSelected ? R.color.white : R.color.dark_text_color);

            // Mask 0x6 leaves out the flag bit. If only the selection changed, dirtyFlags is 0x1
            // plus 0x10|0x40 or 0x8|0x20, which gives 0 here, so the text and listener are left
            // alone. With a null model, both stay null and are applied as null below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getText();
                // The handler is created once and rebound to the current model on later passes.
                if (clickHandler == null) {
                    clickHandler = new FrameTextBinding2.ClickHandler();
                }
                viewModelOnClickListener = clickHandler.bind(viewModel);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // elevation is only available from API 21
            if (getBuildSdkInt() >= 21) {
                frame.setElevation(frameElevation);
            }

            // Applies the selected state to the frame through the project's FrameLayoutBindings
            // adapter.
            FrameLayoutBindings.setSelected(frame, viewModelSelected);
            this.textView.setTextColor(textViewTextColor);
        }
        // Runs only for a new model or a full invalidation, the same mask used when these values
        // were read.
        if ((dirtyFlags & 0x6L) != 0) {
            frame.setOnClickListener(viewModelOnClickListener);
            TextViewBindingAdapter.setText(this.textView, viewModelTitle);
        }
    }
    // Listener Stub Implementations

    public static class ClickHandler implements android.view.View.OnClickListener{
        private SingleOptionItemViewModel viewModel;
        /**
         * Stores the model and returns itself, or returns null when there is no model.
         */
        public FrameTextBinding2.ClickHandler bind(SingleOptionItemViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the model that was last bound.
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
