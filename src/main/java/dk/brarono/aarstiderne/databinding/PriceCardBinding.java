/*
 * Binds a ProductRowViewModel to a product card that shows an image, a name, a subtitle and a
 * price, with a clickable frame inside the card. setViewModel stores the model, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2 and runs from the constructor. When
 * either bit is set, executeBindings snapshots and clears the flags under the lock, reads the four
 * strings from the model and writes them to the views. It also attaches a cached
 * PriceCardClickListener, and clicks end in the model's openDetails.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.ProductRowViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;
import dk.brarono.aarstiderne.views.CustomCardView;

public class PriceCardBinding extends PriceItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final CustomCardView mboundView0;
  private final FrameLayout mboundView1;
  private final ImageView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  private final TextView mboundView5;
  private PriceCardClickListener mClick;

  public PriceCardBinding(DataBindingComponent bindingComponent, View root) {
    // Six views are mapped: the card root at index 0, the clickable frame at 1, the image at 2,
    // and the name, subtitle and price texts at 3 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PriceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (CustomCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    // The root is tagged with this binding after the child tags are cleared; invalidateAll then
    // queues the first full bind.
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
    // Id 16 is the only variable accepted; other ids return false, and a value of the wrong type
    // fails the cast.
    if (16 == variableId) {
      setViewModel((ProductRowViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(ProductRowViewModel viewModel) {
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
    // Every value starts as null, so a null model clears each text, passes a null image URL and
    // removes the click listener.
    String viewModelName = null;
    String viewModelImage = null;
    String viewModelSubtitle = null;
    String viewModelPrice = null;
    ProductRowViewModel viewModel = mViewModel;
    PriceCardClickListener viewModelOnClick = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelName = viewModel.name;
        viewModelImage = viewModel.image;
        viewModelSubtitle = viewModel.subtitle;
        viewModelPrice = viewModel.price;
        // reuse the cached click listener
        PriceCardClickListener listener;
        if (mClick == null) {
          listener = new PriceCardClickListener();
          mClick = listener;
        }
        else {
          listener = mClick;
        }
        // The one cached listener is pointed at the current model; inside this non-null branch
        // setValue always returns that listener.
        viewModelOnClick = listener.setValue(viewModel);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The listener goes on the inner frame at index 1 rather than on the card root.
      this.mboundView1.setOnClickListener(viewModelOnClick);
      // The image is loaded from the image field, while the subtitle is shown as text in view 4.
      ImageViewBindings.bindImageUrl(this.mboundView2, viewModelImage, false, false);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
      TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitle);
      // The price string is bound exactly as the model holds it, with no formatting here.
      TextViewBindingAdapter.setText(this.mboundView5, viewModelPrice);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public static class PriceCardClickListener implements View.OnClickListener{
    private ProductRowViewModel value;
    @Override
    public void onClick(View arg0) {
      // Passes the tapped frame to the model's openDetails.
      this.value.openDetails(arg0);
    }
    public PriceCardClickListener setValue(ProductRowViewModel value) {
      this.value = value;
      return ((value == null) ? null : this);
    }
  }

}
