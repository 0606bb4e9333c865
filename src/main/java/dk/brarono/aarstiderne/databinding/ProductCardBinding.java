/*
 * Binds an ExtraItemViewModel to a card with a clickable layout, an image, a name and a
 * product-count label. setViewModel sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2 and runs from the constructor. When either bit is set, executeBindings snapshots and
 * clears the flags under the lock, turns the model's integer count into text and writes the values
 * and a cached ProductCardClickListener. It disables the card's bottom margin only on a full pass.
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

import dk.brarono.aarstiderne.viewmodels.ExtraItemViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;
import dk.brarono.aarstiderne.views.CustomCardView;

public class ProductCardBinding extends ProductItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final CustomCardView mboundView0;
  private final LinearLayout mboundView1;
  private final ImageView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  private ProductCardClickListener mClick;

  public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
    // Five views are mapped: the card root at 0, the clickable layout at 1, the image at 2, the
    // name at 3 and the count at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (CustomCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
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
    // Only id 16 is stored; other ids return false and a wrong type fails the cast.
    if (16 == variableId) {
      setViewModel((ExtraItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(ExtraItemViewModel viewModel) {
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
    // 0 is the count shown when there is no model.
    int viewModelProductCount = 0;
    String viewModelProductCountString = null;
    ExtraItemViewModel viewModel = mViewModel;
    String viewModelName = null;
    String viewModelImage = null;
    ProductCardClickListener viewModelOnClick = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelProductCount = viewModel.productCount;
        viewModelName = viewModel.name;
        viewModelImage = viewModel.image;
        // reuse the cached click listener
        ProductCardClickListener listener;
        if (mClick == null) {
          listener = new ProductCardClickListener();
          mClick = listener;
        }
        else {
          listener = mClick;
        }
        viewModelOnClick = listener.setValue(viewModel);
      }
      // Example: a productCount of 12 binds the text "12". The conversion runs after the null
      // check, so the label never receives null, and a missing model shows "0".
      viewModelProductCountString = String.valueOf(viewModelProductCount);
    }
    // only on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
      // The 0x2 bit is set by invalidateAll, so setViewModel alone never reapplies this
      // CustomCardView setting.
      this.mboundView0.setBottomMarginDisabled(true);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The listener sits on the inner layout, not on the card root.
      this.mboundView1.setOnClickListener(viewModelOnClick);
      ImageViewBindings.bindImageUrl(this.mboundView2, viewModelImage, false, false);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
      TextViewBindingAdapter.setText(this.mboundView4, viewModelProductCountString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public static class ProductCardClickListener implements View.OnClickListener{
    private ExtraItemViewModel value;
    @Override
    public void onClick(View arg0) {
      // Passes the tapped layout to the model's onDetailsClick.
      this.value.onDetailsClick(arg0);
    }
    public ProductCardClickListener setValue(ExtraItemViewModel value) {
      this.value = value;
      return ((value == null) ? null : this);
    }
  }

}
