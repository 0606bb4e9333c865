/*
 * Binds a nullable Boolean and a click handler to two frames: the selected value shows or hides
 * the frame at index 0, and the handler goes on the frame at index 1. setSelected sets dirty bit
 * 0x1 and setClickHandler sets 0x2. invalidateAll, called from the constructor, sets 0x4 for a
 * full pass. executeBindings snapshots and clears the flags under the lock, then updates only the
 * frame whose input changed.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ToggleFrameBinding extends ToggleItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final FrameLayout mboundView0;
  private final FrameLayout mboundView1;

  public ToggleFrameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ToggleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit 0x4 lies in both masks, 0x5 for visibility and 0x6 for the click
        // handler, so both frames are refreshed.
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
    // Id 10 takes the Boolean and id 5 takes the listener; any other id returns false, and a value
    // of the wrong type fails its cast.
    if (10 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (5 == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSelected(Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(View.OnClickListener clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean selected = mSelected;
    View.OnClickListener clickHandler = mClickHandler;
    boolean selectedNonNull = false;
    boolean selectedValue = false;
    int selectedVisibility = 0;

    // 0x5 means the selected value changed or a full pass is due. In the local copy, 0x40 then
    // marks a non-null value and 0x20 a null one.
    if ((dirtyFlags & 0x5L) != 0) {
      selectedNonNull = (selected) != (null);
      if((dirtyFlags & 0x5L) != 0) {
        if(selectedNonNull) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
    }
    // unbox only when the value is present
    if ((dirtyFlags & 0x40L) != 0 && selected != null) {
      selectedValue = selected;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: a selected value of null or FALSE leaves selectedValue false and sets the frame
      // GONE, so it takes no space; TRUE keeps visibility 0, which is VISIBLE.
      if (!selectedNonNull) {
        selectedValue = false;
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(selectedValue) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if (!selectedValue) {
        selectedVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setVisibility(selectedVisibility);
    }
    // Only a new handler or a full pass rewrites the listener, so changing selected alone leaves
    // it in place; a null handler clears it.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setOnClickListener(clickHandler);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
