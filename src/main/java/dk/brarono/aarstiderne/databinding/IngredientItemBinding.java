/*
 * Binds a ListItemViewModel to a row with a text label and a selection icon. setViewModel stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings then writes the model's
 * value text, the icon's visibility and the row's click listener. invalidateAll sets bit 0x2 for a
 * full pass and runs from the constructor. The flags are snapshotted and cleared under the
 * binding's lock, and one cached IngredientClickListener is repointed at each model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.dialogs.ListItemViewModel;

public class IngredientItemBinding extends HeaderItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final ImageView mboundView2;
  private IngredientClickListener mClick;

  public IngredientItemBinding(DataBindingComponent bindingComponent, View root) {
    // Three views are mapped: the row layout at index 0, the label at 1 and the icon at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IngredientItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only id 16 is stored and other ids return false; a value that is not a ListItemViewModel
    // fails the cast.
    if (16 == variableId) {
      setViewModel((ListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(ListItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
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
      // Taking and clearing the flags in one locked step means a setter running during this pass
      // sets fresh bits that trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListItemViewModel viewModel = mViewModel;
    IngredientClickListener viewModelOnClick = null;
    // 0 is View.VISIBLE, which is kept when the model is selected.
    int selectedIconVisibility = 0;
    String viewModelValue;

    if ((dirtyFlags & 0x3L) != 0) {
      boolean viewModelIsSelected;
      if (viewModel != null) {
        viewModelIsSelected = viewModel.isSelected;
        // reuse the cached click listener
        IngredientClickListener listener;
        if (mClick == null) {
          listener = new IngredientClickListener();
          mClick = listener;
        }
        else {
          listener = mClick;
        }
        viewModelOnClick = listener.setValue(viewModel);
        viewModelValue = viewModel.value;
      }
      else {
        viewModelValue = null;
        // A null model counts as unselected, so the label is cleared and the icon is hidden.
        viewModelIsSelected = false;
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsSelected) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      // Example: isSelected false gives INVISIBLE, which hides the icon but keeps its layout
      // space; true leaves it VISIBLE.
      if (!viewModelIsSelected) {
        selectedIconVisibility = View.INVISIBLE;
      }
    }
    else {
      viewModelValue = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The listener goes on the row root and is null when there is no model.
      this.mboundView0.setOnClickListener(viewModelOnClick);
      TextViewBindingAdapter.setText(this.mboundView1, viewModelValue);
      this.mboundView2.setVisibility(selectedIconVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public static class IngredientClickListener implements View.OnClickListener{
    private ListItemViewModel value;
    @Override
    public void onClick(View arg0) {
      // Passes the tapped row view to the model's onClick.
      this.value.onClick(arg0);
    }
    public IngredientClickListener setValue(ListItemViewModel value) {
      this.value = value;
      return ((value == null) ? null : this);
    }
  }

}
