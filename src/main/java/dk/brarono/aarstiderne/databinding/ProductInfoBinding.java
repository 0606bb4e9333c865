/*
 * Binds a DeliveryOptionViewModel into a row with a toggle layout and three texts. Dirty bits are
 * 0x1 when the view model's selected observable changes, 0x2 for a new view model and 0x4 for a
 * full invalidation. A new view model or an invalidation refreshes the texts, the note's
 * visibility, the toggle's enabled state and its click listener (mask 0x6). Any of the three bits
 * refreshes the toggle's selected state (mask 0x7), and the selected observable is re-registered
 * in local slot 0 on each such pass.
 */
package dk.brarono.aarstiderne.databinding;

import android.view.View;

public class ProductInfoBinding extends ProductInfoBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so all five views are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout toggleLayout;
    // variables
    private ProductInfoClickListener clickListener;
    private long mDirtyFlags = -1;

    public ProductInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 toggle layout, 2 value text, 3 subtitle text, 4 title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the selected flag.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleLayout = (android.widget.LinearLayout) bindings[1];
        this.toggleLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks 0x6 and 0x7, so a full invalidation refreshes every
                // view.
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
        // 16 is the viewModel variable id.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches both masks, so texts, listener and the selected state all follow a new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable: the view model's selected flag.
                return onChangeSelectedObservable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedObservable(android.databinding.ObservableBoolean SelectedObservable, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports when set. It marks 0x1,
        // which matches only mask 0x7. Example: selected.set(true) leads to a pass that only calls
        // setSelected(true) on the toggle and leaves the texts untouched.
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
        // Snapshot and clear under the lock; bits set during this pass trigger another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectedGet = false;
        android.databinding.ObservableBoolean viewModelSelected = null;
        java.lang.String viewModelSubtitle = null;
        int titleTextVisibility = 0;
        boolean viewModelEnabled = false;
        java.lang.String viewModelStatusText = null;
        java.lang.String viewModelNote = null;
        dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionViewModel viewModel = this.viewModel;
        ProductInfoClickListener viewModelOnclickViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model, the texts and listener become null and enabled becomes
                // false. Because the note is then null, the title is hidden.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                    // read viewModel::onClick
                    if (clickListener == null) {
                        clickListener = new ProductInfoClickListener();
                    }
                    viewModelOnclickViewOnClickListener = clickListener.setValue(viewModel);
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }
                    // read viewModel.note == null
                    boolean viewModelNoteNull = viewModelNote == null;
                if((dirtyFlags & 0x6L) != 0) {
                    // The title text shows the note. It is GONE when the note is null and VISIBLE
                    // otherwise, including for an empty note.
                    if(viewModelNoteNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read viewModel.note == null ? View.GONE : View.VISIBLE
                    titleTextVisibility = ((viewModelNoteNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // This runs for any bit in 0x7, outside the 0x6 block, so a change of the selected
                // flag alone re-reads it without re-reading the texts.
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Re-registers slot 0 on the current selected observable, or clears the slot with
                // null when there is no view model; in that case selected reads false.
                updateRegistration(0, viewModelSelected);
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toggleLayout.setEnabled(viewModelEnabled);
            this.toggleLayout.setOnClickListener(viewModelOnclickViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNote);
            this.titleText.setVisibility(titleTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelStatusText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass, since all three bits are in 0x7.
            this.toggleLayout.setSelected(viewModelSelectedGet);
        }
    }

    // Listener Stub Implementations
    public static class ProductInfoClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionViewModel value;
        public ProductInfoClickListener setValue(dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while attached, since the toggle only receives this listener after
            // setValue with a non-null view model.
            this.value.onClick(arg0); 
        }
    }
}
