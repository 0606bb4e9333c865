/*
 * Binds one delivery-frequency option to a card holding a text view. setViewModel stores a
 * ProductViewModel, sets dirty bit 0x1 and requests a rebind. executeBindings later copies the
 * model's name, selected flag and click handling onto both views. invalidateAll sets bit 0x2 for a
 * full pass and runs from the constructor, so a new item is bound before it is drawn. The flags
 * are read and written only under the binding's own lock, and one cached
 * DeliveryFrequencyClickListener is repointed at each new model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.dialogs.ProductViewModel;

public class DeliveryFrequencyItemBinding extends DialogDeliveryFrequencyBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final CardView mboundView0;
  private final TextView mboundView1;
  private DeliveryFrequencyClickListener mClick;

  public DeliveryFrequencyItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DeliveryFrequencyItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending bits with the full-rebind bit, which
        // lies inside the 0x3 mask, so every view is rewritten on the next pass.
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
    // Only id 16 is stored and any other id returns false; a value of another type fails the cast.
    if (16 == variableId) {
      setViewModel((ProductViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(ProductViewModel viewModel) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelSelected = false;
    float cardElevation = 0;
    ProductViewModel viewModel = mViewModel;
    DeliveryFrequencyClickListener viewModelOnClick = null;
    String viewModelName;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelSelected = viewModel.selected;
        // reuse the cached click listener
        DeliveryFrequencyClickListener listener;
        if (mClick == null) {
          listener = new DeliveryFrequencyClickListener();
          mClick = listener;
        }
        else {
          listener = mClick;
        }
        // For a non-null model setValue returns the same cached instance, now forwarding to this
        // model; for a null model it returns null, which leaves the views with no listener.
        viewModelOnClick = listener.setValue(viewModel);
        viewModelName = viewModel.name;
      }
      else {
        // With no model the name is null and selected stays false, so the text is cleared, the
        // card is unselected and it gets the dp0 elevation.
        viewModelName = null;
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelSelected) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      // Example: selected true makes the elevation the dp2 dimension, and false makes it dp0.
      // getDimension returns each value in pixels for the current display.
      if (viewModelSelected) {
        cardElevation = this.mboundView0.getResources().getDimension(R.dimen.dp2);
      } else {
        cardElevation = this.mboundView0.getResources().getDimension(R.dimen.dp0);
      }
    }
    else {
      viewModelName = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Card and text share one listener, so tapping either one passes that tapped view to the
      // model's onClick.
      this.mboundView0.setOnClickListener(viewModelOnClick);
      this.mboundView0.setCardElevation(cardElevation);
      this.mboundView0.setSelected(viewModelSelected);
      this.mboundView1.setOnClickListener(viewModelOnClick);
      TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public static class DeliveryFrequencyClickListener implements View.OnClickListener{
    private ProductViewModel value;
    @Override
    public void onClick(View arg0) {
      // Clicks arrive here only through a listener that setValue returned, which it does only
      // after receiving a non-null model.
      this.value.onClick(arg0);
    }
    public DeliveryFrequencyClickListener setValue(ProductViewModel value) {
      this.value = value;
      return ((value == null) ? null : this);
    }
  }

}
