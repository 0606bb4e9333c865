/*
 * Binds a RatingPopupViewModel to a card layout that holds a toolbar, three text views and two
 * inner cards, and pushes view-model values into those views. Callers hand the view model in
 * through setVariable or setViewModel. The binding then watches five observable fields of it. Each
 * field change, a new view model or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, rereads only the values whose
 * bits are set and applies them to the views. The view model lives in DualCardBinding's mViewModel
 * field, which this class fills and reads.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class CardToolbarBinding extends DualCardBinding {
    /**
     * Both null: the layout has no included layouts and no extra views looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.support.v7.widget.Toolbar toolbar;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView actionText;
    /**
     * Pending-update bits, guarded by synchronized(this): 0x1 title, 0x2 yesLabel, 0x4 visible,
     * 0x8 clickListener and 0x10 noLabel are each set by a change of that observable; 0x20 marks a
     * new view model and 0x40 a full refresh from invalidateAll. The constructor overwrites the -1
     * start value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's seven views into an array whose positions the private constructor
        // relies on: 0 root card, 1 toolbar, 2 title, 3 and 5 the two cards, 4 subtitle, 6 action
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the number of observable slots, matching registration ids 0 to 4 in
        // executeBindings, along with the two cards that DualCardBinding exposes.
        super(bindingComponent, root, 5
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[5]
            );
        // Resets the tag on each located view once it is held in a field.
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[6];
        this.actionText.setTag(null);
        // Marks the root as belonging to this binding, then schedules the first full bind so the
        // views are filled before any field changes.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, rather than ORing into them, with the full-refresh bit 0x40.
                // Every read mask in executeBindings contains 0x40, so the next pass rereads and
                // reapplies every value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a field change that has not
            // yet been processed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 16 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can tell nothing was set.
        boolean variableSet = true;
        // 16 is the binding id of the view model variable
        if (16 == variableId) {
            // The cast throws ClassCastException if id 16 comes with something that is not a
            // RatingPopupViewModel.
            setViewModel((dk.brarono.aarstiderne.viewmodels.RatingPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.RatingPopupViewModel ViewModel) {
        // Stores into DualCardBinding's field, then sets 0x20. That bit is in all six read masks,
        // so a new view model refreshes every view and re-registers all five observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Announces the view-model property (id 16) as changed before asking for the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot id given to updateRegistration in executeBindings: 0 title, 1
        // yesLabel, 2 visible, 3 clickListener, 4 noLabel. Unknown slots return false and mark
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onVisibleChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onClickChanged((android.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 4 :
                return onActionChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the observable's whole value, marks bit 0x1; other field ids
     * return false.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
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
    /**
     * Slot 1 is registered with getYesLabel() in executeBindings, so bit 0x2 ends up refreshing
     * actionText.
     */
    private boolean onSubtitleChanged(android.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is the visible flag; bit 0x4 reruns the visibility animation of the root card.
     */
    private boolean onVisibleChanged(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds the click listener; bit 0x8 rebinds it on both cards.
     */
    private boolean onClickChanged(android.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 is registered with getNoLabel(), so bit 0x10 refreshes subtitleText.
     */
    private boolean onActionChanged(android.databinding.ObservableField<String> ViewModelYesLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A field change that arrives while the views
        // are being updated then sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or one of its fields is null: null text, false
        // visibility, menu resource 0 and null listeners.
        java.lang.String ViewModelTitleGet = null;
        boolean ViewModelVisibleGet = false;
        java.lang.String ViewModelNoLabelGet = null;
        android.databinding.ObservableBoolean ViewModelVisible = null;
        java.lang.String ViewModelYesLabelGet = null;
        dk.brarono.aarstiderne.viewmodels.RatingPopupViewModel ViewModel = mViewModel;
        android.support.v7.widget.Toolbar.OnMenuItemClickListener ViewModelMenuItemListener = null;
        android.databinding.ObservableField<String> ViewModelYesLabel = null;
        android.databinding.ObservableField<String> ViewModelTitle = null;
        android.view.View.OnClickListener ViewModelClickListenerGet = null;
        int ViewModelMenuResId = 0;
        android.databinding.ObservableField<String> ViewModelNoLabel = null;
        android.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickListener = null;

        // 0x7f covers every bit; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Example: a title change alone leaves the flags at 0x1. Since 0x1 & 0x61 is
                // non-zero while 0x62, 0x64, 0x68, 0x60 and 0x70 all miss it, only the title is
                // reread and only titleText is set.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.title
                            ViewModelTitle = ViewModel.getTitle();
                        }
                        // Registers whatever observable the view model currently returns in slot
                        // 0, so later changes to it come back through onFieldChange case 0.
                        updateRegistration(0, ViewModelTitle);

                        if (ViewModelTitle != null) {
                            // read ViewModel.title.get()
                            ViewModelTitleGet = ViewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.yesLabel
                            ViewModelYesLabel = ViewModel.getYesLabel();
                        }
                        updateRegistration(1, ViewModelYesLabel);

                        if (ViewModelYesLabel != null) {
                            // read ViewModel.yesLabel.get()
                            ViewModelYesLabelGet = ViewModelYesLabel.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.visible
                            ViewModelVisible = ViewModel.getVisible();
                        }
                        updateRegistration(2, ViewModelVisible);

                        if (ViewModelVisible != null) {
                            // read ViewModel.visible.get()
                            ViewModelVisibleGet = ViewModelVisible.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.clickListener
                            ViewModelClickListener = ViewModel.getClickListener();
                        }
                        updateRegistration(3, ViewModelClickListener);

                        if (ViewModelClickListener != null) {
                            // read ViewModel.clickListener.get()
                            ViewModelClickListenerGet = ViewModelClickListener.get();
                        }
                }
                // menuResId and menuItemListener are plain getters with no registration, so only a
                // new view model or a full refresh (bits 0x20 and 0x40) updates the toolbar menu.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.menuResId
                            ViewModelMenuResId = ViewModel.getMenuResId();
                            // read ViewModel.menuItemListener
                            ViewModelMenuItemListener = ViewModel.getMenuItemListener();
                        }
                }
                // noLabel sits in slot 4 and drives subtitleText.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.noLabel
                            ViewModelNoLabel = ViewModel.getNoLabel();
                        }
                        updateRegistration(4, ViewModelNoLabel);

                        if (ViewModelNoLabel != null) {
                            // read ViewModel.noLabel.get()
                            ViewModelNoLabelGet = ViewModelNoLabel.get();
                        }
                }
        }
        // Both cards get the same listener; a null listener from a null view model or empty field
        // is passed on as it is.
        if ((dirtyFlags & 0x68L) != 0) {
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.bindOnClickListener(this.firstCard, ViewModelClickListenerGet);
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.bindOnClickListener(this.secondCard, ViewModelClickListenerGet);
        }
        // Runs on bit 0x4, a new view model or a full refresh, and animates the root card toward
        // the visible value.
        if ((dirtyFlags & 0x64L) != 0) {
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.animateVisibility(this.mboundView0, ViewModelVisibleGet, false);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            dk.brarono.aarstiderne.viewmodels.binding.ToolbarBindings.setMenuResource(this.toolbar, ViewModelMenuResId, ViewModelMenuItemListener);
        }
        // Each text view is set only when its own bit, a new view model or a full refresh is
        // pending, so an unchanged label does not go through setAnimatedText again.
        if ((dirtyFlags & 0x61L) != 0) {
            dk.brarono.aarstiderne.viewmodels.binding.TextBindings.setAnimatedText(this.titleText, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            dk.brarono.aarstiderne.viewmodels.binding.TextBindings.setAnimatedText(this.subtitleText, ViewModelNoLabelGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            dk.brarono.aarstiderne.viewmodels.binding.TextBindings.setAnimatedText(this.actionText, ViewModelYesLabelGet);
        }
    }
}
