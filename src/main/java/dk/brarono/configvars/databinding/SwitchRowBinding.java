/*
 * Keeps a switch row made of a frame, title, subtitle, restart icon, arrow and toggle in step with
 * a ConfigVarItemViewModel held in the inherited field mVariableValue. setItem and changes to the
 * item's observables OR bits into dirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits, clears them, rereads and re-registers only the affected fields, and writes
 * the affected views. The name goes to the title. The value and isNonBooleanValue set the
 * subtitle's text and visibility, isBooleanValue and booleanValue set the toggle's visibility and
 * checked state, showRestart shows the icon, unsaved shows the arrow, and a click on the frame
 * calls the item's onClick. The constructor ends with invalidateAll, so the first pass writes
 * everything.
 */
package dk.brarono.configvars.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import dk.brarono.configvars.BR;
import dk.brarono.configvars.viewmodel.ConfigVarItemViewModel;

/**
 * Binds one switch row to a ConfigVarItemViewModel held in mVariableValue; every item field it
 * shows is an observable, and each has a registration slot from 0 to 7 whose change sets the
 * matching bit in dirtyFlags.
 */
public class SwitchRowBinding extends ItemVariableValueBindingBase  {

    /**
     * Both tables are null and are only passed to mapBindings along with the count of 6 tagged
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout root;
    private final android.widget.TextView subtitle;
    private final android.widget.ImageView arrow;
    private final android.widget.ImageView icon;
    private final android.widget.TextView title;
    private final android.widget.Switch toggle;
    // listeners
    private ClickHandler listener;
    // one bit per observed field, 0x80 for the item itself, 0x100 for a full rebind
    private long dirtyFlags = -1;

    /**
     * mapBindings returns the 6 tagged views as an array, which the private constructor indexes.
     */
    public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root,
    6, sIncludes, sViewsWithIds));
}
private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 8 passed here counts observable slots (seven item fields plus the item), not the 6
    // views, and must match the cases in onFieldChange.
    super(bindingComponent, root, 8
        );
    // Array order is 0 root, 1 title, 2 subtitle, 3 icon, 4 arrow, 5 toggle; each tag is cleared
    // after lookup.
    this.root = (android.widget.FrameLayout) bindings[0];
    this.root.setTag(null);
    this.subtitle = (android.widget.TextView) bindings[2];
    this.subtitle.setTag(null);
    this.arrow = (android.widget.ImageView) bindings[4];
    this.arrow.setTag(null);
    this.icon = (android.widget.ImageView) bindings[3];
    this.icon.setTag(null);
    this.title = (android.widget.TextView) bindings[1];
    this.title.setTag(null);
    this.toggle = (android.widget.Switch) bindings[5];
    this.toggle.setTag(null);
    setRootTag(root);
    // This replaces the initial -1 with 0x100 so that the first executeBindings runs every branch.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // The assignment drops any pending bits; 0x100 is in every mask below, so every view
            // is written.
            dirtyFlags = 0x100L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1, means a rebind is still owed.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // Only BR.VIEW_MODEL is known here; any other id is refused by returning false, and the value
    // is left unused.
    if (BR.VIEW_MODEL == variableId) {
        setItem((ConfigVarItemViewModel) variable);
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
}

    public void setItem(ConfigVarItemViewModel item) {
        // Slot 7 observes the item itself; a null item ends that observation.
        updateRegistration(7, item);
        this.mVariableValue = item;
        synchronized(this) {
            // 0x80 appears in every child mask from 0x181 to 0x1c0. For example, 0x80 & 0x184 =
            // 0x80, so a new item rereads all seven fields and replaces the click listener.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots are 0 unsaved, 1 isBooleanValue, 2 name, 3 booleanValue, 4 showRestart, 5
    // isNonBooleanValue, 6 value and 7 the item; an unknown slot returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeItemUnsaved((android.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeItemIsBooleanValue((android.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeItemName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeItemBooleanValue((android.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeItemShowRestart((android.databinding.ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeItemIsNonBooleanValue((android.databinding.ObservableBoolean) object, fieldId);
        case 6 :
            return onChangeItemValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 7 :
            return onChangeItem((ConfigVarItemViewModel) object, fieldId);
    }
    return false;
}
private boolean onChangeItemUnsaved(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    // Only a whole-object change (BR.ALL) marks the view dirty. Returning false for any other
    // field id lets the base class skip a rebind.
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemIsBooleanValue(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemName(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemBooleanValue(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemShowRestart(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemIsNonBooleanValue(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemValue(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
}
/**
 * This sets the same bit as setItem, so a whole-item change rereads every field.
 */
private boolean onChangeItem(ConfigVarItemViewModel object, int fieldId) {
    if (fieldId == BR.ALL) {
        synchronized(this) {
                dirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
}

@Override
protected void executeBindings() {
    // Snapshot and clear under the lock; a change made during binding sets new bits and is picked
    // up on the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int nonBooleanValueViewVISIBLEGONE = 0;
    android.databinding.ObservableBoolean nonBooleanValue = null;
    java.lang.String itemValueGet = null;
    android.databinding.ObservableBoolean isBooleanValue = null;
    android.databinding.ObservableBoolean showRestart = null;
    int iconViewVISIBLEGONE = 0;
    int arrowViewVISIBLEGONE = 0;
    android.databinding.ObservableField<java.lang.String> itemValue = null;
    ConfigVarItemViewModel item = mVariableValue;
    android.databinding.ObservableBoolean unsaved = null;
    java.lang.String itemNameGet = null;
    boolean nonBooleanValueGet = false;
    android.databinding.ObservableField<java.lang.String> itemName = null;
    int toggleViewVISIBLEGONE = 0;
    boolean unsavedGet = false;
    boolean showRestartGet = false;
    android.databinding.ObservableBoolean booleanValue = null;
    boolean isBooleanValueGet = false;
    boolean booleanValueGet = false;
    ClickHandler itemOnClick = null;

    // 0x1ff is all nine bits: the seven fields, the item and a full rebind.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // 0x181 is the unsaved bit, the item bit and a full rebind.
        if ((dirtyFlags & 0x181L) != 0) {

                if (item != null) {
                    // read item.unsaved
                    unsaved = item.unsaved;
                }
                // Passing null when item is null ends observation in slot 0.
                updateRegistration(0, unsaved);


                if (unsaved != null) {
                    // read item.unsaved.get()
                    unsavedGet = unsaved.get();
                }
            if((dirtyFlags & 0x181L) != 0) {
                if(unsavedGet) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read !item.unsaved.get() ? View.GONE : View.VISIBLE
                arrowViewVISIBLEGONE = ((unsavedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (item != null) {
                    // read item.isBooleanValue
                    isBooleanValue = item.isBooleanValue;
                }
                updateRegistration(1, isBooleanValue);


                if (isBooleanValue != null) {
                    // read item.isBooleanValue.get()
                    isBooleanValueGet = isBooleanValue.get();
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(isBooleanValueGet) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read item.isBooleanValue.get() ? View.VISIBLE : View.GONE
                toggleViewVISIBLEGONE = ((isBooleanValueGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                updateRegistration(2, itemName);


                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (item != null) {
                    // read item.booleanValue
                    booleanValue = item.booleanValue;
                }
                updateRegistration(3, booleanValue);


                if (booleanValue != null) {
                    // read item.booleanValue.get()
                    booleanValueGet = booleanValue.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (item != null) {
                    // read item.showRestart
                    showRestart = item.showRestart;
                }
                updateRegistration(4, showRestart);


                if (showRestart != null) {
                    // read item.showRestart.get()
                    showRestartGet = showRestart.get();
                }
            if((dirtyFlags & 0x190L) != 0) {
                if(showRestartGet) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read item.showRestart.get() ? View.VISIBLE : View.GONE
                iconViewVISIBLEGONE = ((showRestartGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (item != null) {
                    // read item.isNonBooleanValue
                    nonBooleanValue = item.isNonBooleanValue;
                }
                updateRegistration(5, nonBooleanValue);


                if (nonBooleanValue != null) {
                    // read item.isNonBooleanValue.get()
                    nonBooleanValueGet = nonBooleanValue.get();
                }
            if((dirtyFlags & 0x1a0L) != 0) {
                if(nonBooleanValueGet) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read item.isNonBooleanValue.get() ? View.VISIBLE : View.GONE
                nonBooleanValueViewVISIBLEGONE = ((nonBooleanValueGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is rebuilt only for a new item or a full rebind (0x180); with a null item
        // itemOnClick stays null.
        if (((dirtyFlags & 0x180L) != 0) && (item != null)) {


                // One handler is created lazily and reused; withItem only changes which item it
                // forwards to.
                if (listener == null) {
                    listener = new ClickHandler();
                }
                itemOnClick = listener.withItem(item);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (item != null) {
                    // read item.value
                    itemValue = item.value;
                }
                updateRegistration(6, itemValue);


                if (itemValue != null) {
                    // read item.value.get()
                    itemValueGet = itemValue.get();
                }
        }
    }

    if ((dirtyFlags & 0x180L) != 0) {

        // A null itemOnClick removes the frame's click listener.
        this.root.setOnClickListener(itemOnClick);
    }
    if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemNameGet);
    }
    // The subtitle's visibility (mask 0x1a0) and its text (mask 0x1c0) come from different fields.
    // A value change alone sets 0x40, which passes 0x1c0 but not 0x1a0, so only the text is
    // written.
    if ((dirtyFlags & 0x1a0L) != 0) {

            this.subtitle.setVisibility(nonBooleanValueViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemValueGet);
    }
    if ((dirtyFlags & 0x190L) != 0) {

            this.icon.setVisibility(iconViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x181L) != 0) {

            this.arrow.setVisibility(arrowViewVISIBLEGONE);
    }
        // Visibility comes from isBooleanValue while the checked state below comes from
        // booleanValue, so the toggle can be checked while it is hidden.
        if ((dirtyFlags & 0x182L) != 0) {

                this.toggle.setVisibility(toggleViewVISIBLEGONE);
        }
    if ((dirtyFlags & 0x188L) != 0) {

            this.toggle.setChecked(booleanValueGet);
    }
}
// Listener Stub Implementations
public static class ClickHandler implements android.view.View.OnClickListener{
    private ConfigVarItemViewModel item;
    /**
     * Returning null for a null item leaves the frame without a click listener.
     */
    public ClickHandler withItem(ConfigVarItemViewModel item) {
        this.item = item;
        return (item == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // item is always set by withItem before this handler is installed as a listener.
        this.item.onClick(arg0);
    }
}
}
