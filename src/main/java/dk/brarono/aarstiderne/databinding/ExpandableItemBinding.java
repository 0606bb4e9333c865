/*
 * Binds an IngredientCardViewModel into an expandable row of four views: a container, a title, a
 * subtitle and an icon. Changes are tracked as bits: 0x1 when the view model's visible observable
 * changes, 0x2 for its loading observable, 0x4 for a new view model and 0x8 for a full
 * invalidation. Setters and observable callbacks only set bits. executeBindings then takes and
 * clears them under the lock and refreshes only the view groups whose masks match: texts and click
 * listener on 0xc, icon visibility on 0xd, title visibility on 0xe.
 */
package dk.brarono.aarstiderne.databinding;

import android.view.View;

/**
 * Binding for an expandable ingredient row: shows title, subtitle and an icon; the title (the
 * amount) shows only while the view model's loading flag is set, as it is for a card built from an
 * ingredient.
 */
public class ExpandableItemBinding extends IngredientBinding  {

    /**
     * There are no id-only views, so all four views are found through their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private ExpandableItemClickListener clickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    public ExpandableItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpandableItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the visible flag and 1 for the loading flag, matching
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind sets every view even before a view model
        // exists. In that case both texts are null and both icon and title are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 alone matches all three masks, so any older bits add
                // nothing.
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
        // 16 is the viewModel variable id. Any other id returns false, and a value of another type
        // fails the cast.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.IngredientCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.IngredientCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks, so a new view model refreshes texts, listener and both
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondaryFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryFlag(android.databinding.ObservableBoolean PrimaryFlag, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports when set. Bit 0x1
        // matches only mask 0xd, so only the icon's visibility is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 works the same way: bit 0x2 matches only 0xe, so only the title's visibility is
     * redone.
     */
    private boolean onChangeSecondaryFlag(android.databinding.ObservableBoolean SecondaryFlag, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing under the lock means bits set while this pass runs start a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        ExpandableItemClickListener viewModelDetailsClickViewOnClickListener = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelVisibleGet = false;
        int viewModelVisibleIcon = 0;
        boolean viewModelLoadingGet = false;
        android.databinding.ObservableBoolean viewModelVisible = null;
        android.databinding.ObservableBoolean viewModelLoading = null;
        dk.brarono.aarstiderne.viewmodels.IngredientCardViewModel viewModel = mViewModel;
        int viewModelLoadingTitle = 0;

        // Example: loading.set(false) leaves mask 0x2, which fails 0xc and 0xd but passes 0xe, so
        // only the title is set to GONE.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                        // read (viewModel::openDetails)
                        if (clickListener == null) {
                            clickListener = new ExpandableItemClickListener();
                        }
                        // The listener is made once and repointed at each new view model. setValue
                        // returns this here because the view model is non-null.
                        viewModelDetailsClickViewOnClickListener = clickListener.setValue(viewModel);
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    // Registers slot 0 on the current visible observable so its later changes
                    // reach onFieldChange. With no view model, null is passed, the flag reads
                    // false and the icon is GONE.
                    updateRegistration(0, viewModelVisible);
                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelVisibleGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                        viewModelVisibleIcon = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(1, viewModelLoading);
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingTitle = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // With a null view model, both texts and the container's click listener are cleared to
        // null.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.container.setOnClickListener(viewModelDetailsClickViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleView.setVisibility(viewModelLoadingTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.icon.setVisibility(viewModelVisibleIcon);
        }
    }
    // Listener Stub Implementations
    public static class ExpandableItemClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.IngredientCardViewModel value;
        public ExpandableItemClickListener setValue(dk.brarono.aarstiderne.viewmodels.IngredientCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because the binding only
            // attaches what setValue returned for a non-null view model.
            this.value.openDetails(arg0); 
        }
    }
}
