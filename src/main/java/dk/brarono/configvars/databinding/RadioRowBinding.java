/*
 * Keeps a radio row made of a frame, a title, a subtitle and a radio button in step with a
 * ConfigValueViewModel. Calling setItem, or changing any observed field of the item, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, rereads and re-registers only the fields whose bits are set, and writes the matching
 * views. The selected flag drives both the frame's selected state and the radio's checked state,
 * the name goes to the title, the value goes to the subtitle, and clicks on the frame reach the
 * item through one reused ClickHandler.
 */
package dk.brarono.configvars.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import dk.brarono.configvars.BR;
import dk.brarono.configvars.viewmodel.ConfigValueViewModel;

/**
 * Binds one radio row. Slots 0 to 2 observe item.selected, item.name and item.value,
 * and slot 3 is the item itself.
 */
public class RadioRowBinding extends ItemBinding {

    /**
     * Both tables are null and are only handed to mapBindings together with the count of tagged
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout root;
    private final TextView subtitle;
    private final RadioButton radio;
    private final TextView title;
    // listeners
    private ClickHandler listener;
    // one bit per observed field, 0x8 for the item itself, 0x10 for a full rebind
    private long dirtyFlags = -1;

    /**
     * mapBindings collects the 4 tagged views into an array, and the private constructor picks the
     * views out of it by index.
     */
    public RadioRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root,
    4, sIncludes, sViewsWithIds));
}
private RadioRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This 4 is the number of observable slots, 0 to 3, which must match the cases in
    // onFieldChange; it only happens to equal the view count.
    super(bindingComponent, root, 4
        );
    // Array order is 0 root, 1 title, 2 subtitle, 3 radio; each view's tag is cleared once the
    // view is taken.
    this.root = (android.widget.FrameLayout) bindings[0];
    this.root.setTag(null);
    this.subtitle = (android.widget.TextView) bindings[2];
    this.subtitle.setTag(null);
    this.radio = (android.widget.RadioButton) bindings[3];
    this.radio.setTag(null);
    this.title = (android.widget.TextView) bindings[1];
    this.title.setTag(null);
    setRootTag(root);
    // The field starts at -1, and this call replaces that with 0x10 so that the first
    // executeBindings writes every view.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // This is an assignment, not an OR: pending bits are replaced by 0x10, which every
            // mask in executeBindings contains, so the whole row is rebound.
            dirtyFlags = 0x10L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial -1 before the constructor runs
        // invalidateAll.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // A value of another type under BR.VIEW_MODEL fails the cast with ClassCastException; any
    // other id is refused by returning false.
    if (BR.VIEW_MODEL == variableId) {
        setItem((ConfigValueViewModel) variable);
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
}

    public void setItem(ConfigValueViewModel item) {
        // Moves slot 3's observation to the new item, or drops it when item is null.
        updateRegistration(3, item);
        this.item = item;
        synchronized(this) {
            // 0x8 is part of every child mask (0x19, 0x1a, 0x18, 0x1c), so a new item rereads and
            // re-registers all of its fields and replaces the click listener.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot number maps to its handler; an unknown slot returns false and triggers no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeItemSelected((android.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeItemName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeItemValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeItem((ConfigValueViewModel) object, fieldId);
    }
    return false;
}
private boolean onChangeItemSelected(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    // Only BR.ALL counts. Other field ids return false, so no rebind follows.
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemName(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemValue(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItem(ConfigValueViewModel object, int fieldId) {
    // This sets the same bit as setItem, so a whole-item change rereads every field.
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
}

@Override
protected void executeBindings() {
    // The bits are copied and zeroed under the lock, so a change that arrives during binding sets
    // fresh bits for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The locals default to null and false, so with a null item the title and subtitle get null
    // text and the row shows as not selected.
    android.databinding.ObservableField<java.lang.String> itemItemName = null;
    boolean itemItemSelectedGet = false;
    android.databinding.ObservableField<java.lang.String> itemItemValue = null;
    ConfigValueViewModel item = this.item;
    android.databinding.ObservableBoolean itemItemSelected = null;
    java.lang.String itemItemNameGet = null;
    java.lang.String itemItemValueGet = null;
    ClickHandler itemOnClick = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is item.selected, the item, or a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.selected
                    itemItemSelected = item.selected;
                }
                // With a null item this passes null, which ends observation in slot 0.
                updateRegistration(0, itemItemSelected);


                if (itemItemSelected != null) {
                    // read item.selected.get()
                    itemItemSelectedGet = itemItemSelected.get();
                }
        }
        // 0x1a covers name, the item and a full rebind. For example, a name change sets only 0x2:
        // 0x2 & 0x1a is nonzero but 0x2 & 0x19 is 0, so only the title is written.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (item != null) {
                    // read item.name
                    itemItemName = item.name;
                }
                updateRegistration(1, itemItemName);


                if (itemItemName != null) {
                    // read item.name.get()
                    itemItemNameGet = itemItemName.get();
                }
        }
        // With a null item itemOnClick stays null, and the listener is removed from the frame
        // further down.
        if (((dirtyFlags & 0x18L) != 0) && (item != null)) {


                // One handler is created lazily and reused; withItem only swaps its target.
                if (listener == null) {
                    listener = new ClickHandler();
                }
                itemOnClick = listener.withItem(item);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (item != null) {
                    // read item.value
                    itemItemValue = item.value;
                }
                updateRegistration(2, itemItemValue);


                if (itemItemValue != null) {
                    // read item.value.get()
                    itemItemValueGet = itemItemValue.get();
                }
        }
    }
    // Both views take the same selected value, so the frame and the radio button cannot disagree.
    if ((dirtyFlags & 0x19L) != 0) {

            dk.brarono.configvars.binding.FrameLayoutBindings.setSelected(this.root, itemItemSelectedGet);

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio, itemItemSelectedGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

            this.root.setOnClickListener(itemOnClick);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemItemNameGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemItemValueGet);
    }
}
// Listener Stub Implementations
public static class ClickHandler implements android.view.View.OnClickListener{
    private ConfigValueViewModel item;
    /**
     * Returning null for a null item means the frame gets a null listener and so no click
     * handling.
     */
    public ClickHandler withItem(ConfigValueViewModel item) {
        this.item = item;
        return (item == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // item is always set by withItem before the handler is installed as a listener.
        this.item.onClick(arg0);
    }
}
}
