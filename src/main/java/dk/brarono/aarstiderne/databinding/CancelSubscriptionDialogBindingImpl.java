/*
 * Keeps the cancel-subscription dialog's views in step with a CancelSubscriptionViewModel by
 * tracking a bit set of dirty flags. setViewModel and changes to the view model's observable state
 * each set a bit and request a rebind. executeBindings later takes and clears the bits under the
 * object's lock and updates only the views tied to them. The state value decides which of three
 * panels is visible and whether the loading animation runs, while cached click listeners forward
 * taps to the view model and are re-pointed at each new model rather than rebuilt.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.dialogs.CancelSubscriptionViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public class CancelSubscriptionDialogBindingImpl extends CancelSubscriptionDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the view id button_login_text to slot 9 of the bindings array, so mapBindings finds that
   * view by id rather than by a binding tag.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_login_text, 9);
  }
  // views
  private final LinearLayout mboundView1;
  private final LinearLayout mboundView3;
  private final FrameLayout mboundView4;
  private final FrameLayout mboundView5;
  private final FrameLayout mboundView6;
  private final FrameLayout mboundView8;
  // variables
  private OnCancelClickListenerImpl mViewModelOnCancelClickAndroidViewViewOnClickListener;
  /**
   * Both listener fields are created on the first bind with a non-null view model and are
   * afterwards only re-targeted through setValue.
   */
  private OnDismissClickListenerImpl mViewModelOnDeleteClickAndroidViewViewOnClickListener;
  /**
   * Bit 0x1 marks the state field, 0x2 the view model and 0x4 a full invalidate. The -1 start
   * value is replaced with 0x4 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public CancelSubscriptionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills 10 slots: indexes 0 to 8 from binding tags and
    // 9 from the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CancelSubscriptionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; only viewModel.state is registered, as field
    // 0.
    super(bindingComponent, root, 1
        , (TextView) bindings[9]
        , (CustomCardView) bindings[2]
        , (FrameLayout) bindings[0]
        , (FrameAnimationImageView) bindings[7]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.cardView.setTag(null);
    this.container.setTag(null);
    this.animationImage.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (FrameLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (FrameLayout) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so every view gets its initial value even before a view model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x4 alone is enough because both masks tested in
        // executeBindings, 0x7 and 0x6, contain it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is set, including the gap between a setter call and the next
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 16 is the variable id for viewModel. Any other id returns false, so callers can tell the
    // variable does not belong to this layout.
    if (16 == variableId) {
      setViewModel((CancelSubscriptionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CancelSubscriptionViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 makes executeBindings re-read the state and rebuild both click listeners.
        mDirtyFlags |= 0x2L;
    }
    // Announces the @Bindable field change before scheduling the rebind.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the view model's state ObservableField, registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((ObservableField<ViewState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(ObservableField<ViewState> ViewModelState, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks bit 0x1. Returning true tells the base
    // class that a rebind is needed.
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
    synchronized(this) {
      // Copying and clearing the bits under the lock means changes that arrive during the bind set
      // fresh bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CancelSubscriptionViewModel viewModel = this.viewModel;
    boolean viewModelStateDownloading;
    int viewModelStateNormalVisibility;
    int viewModelStateDownloadingVisibility;
    OnDismissClickListenerImpl viewModelOnDeleteClickAndroidViewViewOnClickListener;
    OnCancelClickListenerImpl viewModelOnCancelClickAndroidViewViewOnClickListener;
    int viewModelStateErrorVisibility;

    if ((dirtyFlags & 0x7L) != 0) {
        ObservableField<ViewState> viewModelState = null;
        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.state;
        }
        // Re-registers on every pass, so the listener moves to the current state field, or is
        // dropped when the view model or its state is null.
        updateRegistration(0, viewModelState);

        ViewState viewModelStateGetValue = null;
        if (viewModelState != null) {
          // read viewModel.state.get()
          viewModelStateGetValue = viewModelState.get();
        }

        // With a null view model or a null state, all three comparisons are false. The normal
        // panel then becomes INVISIBLE and the other two GONE.
        boolean viewModelStateNormal = viewModelStateGetValue == ViewState.STATE_NORMAL;
        boolean viewModelStateError = viewModelStateGetValue == ViewState.STATE_DOWNLOAD_ERROR;
        viewModelStateDownloading = viewModelStateGetValue == ViewState.STATE_DOWNLOADING;
        // Records the branch taken only in the local copy: 0x10 for normal, 0x8 otherwise. The
        // error and downloading pairs below follow the same pattern.
        if ((dirtyFlags & 0x7L) != 0) {
          if(viewModelStateNormal) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        if ((dirtyFlags & 0x7L) != 0) {
          if(viewModelStateError) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        if ((dirtyFlags & 0x7L) != 0) {
          if(viewModelStateDownloading) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }

        // For example, STATE_DOWNLOADING gives normal INVISIBLE, downloading VISIBLE and error
        // GONE. INVISIBLE keeps the normal panel's space in the layout, while GONE removes it.
        viewModelStateNormalVisibility = viewModelStateNormal ? View.VISIBLE : View.INVISIBLE;
        viewModelStateDownloadingVisibility = viewModelStateDownloading ? View.VISIBLE : View.GONE;
        viewModelStateErrorVisibility = viewModelStateError ? View.VISIBLE : View.GONE;

        // Listeners depend only on the view model. On a state-only change (bit 0x1) they stay null
        // here, but the click setters below are then skipped as well.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
          // read (viewModel::onCancelClick)
          viewModelOnCancelClickAndroidViewViewOnClickListener = (((mViewModelOnCancelClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCancelClickAndroidViewViewOnClickListener = new OnCancelClickListenerImpl()) : mViewModelOnCancelClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read (viewModel::onDeleteClick)
          viewModelOnDeleteClickAndroidViewViewOnClickListener = (((mViewModelOnDeleteClickAndroidViewViewOnClickListener == null) ? (mViewModelOnDeleteClickAndroidViewViewOnClickListener = new OnDismissClickListenerImpl()) : mViewModelOnDeleteClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
        else {
          viewModelOnDeleteClickAndroidViewViewOnClickListener = null;
          viewModelOnCancelClickAndroidViewViewOnClickListener = null;
        }
    }
    else {
        // Placeholders that satisfy Java's definite-assignment rule; every guarded block below is
        // skipped when 0x7 is clear.
        viewModelStateDownloading = false;
        viewModelStateNormalVisibility = 0;
        viewModelStateDownloadingVisibility = 0;
        viewModelOnDeleteClickAndroidViewViewOnClickListener = null;
        viewModelOnCancelClickAndroidViewViewOnClickListener = null;
        viewModelStateErrorVisibility = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only on a full invalidate (0x4): once after construction, or after a later
        // invalidateAll.
        this.cardView.setApplyMargins(false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A single state read drives the animation and all three panels, so they always reflect
        // the same state.
        FrameAnimationBindings.setIsLoading(this.animationImage, viewModelStateDownloading);
        this.mboundView3.setVisibility(viewModelStateNormalVisibility);
        this.mboundView6.setVisibility(viewModelStateDownloadingVisibility);
        this.mboundView8.setVisibility(viewModelStateErrorVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // mboundView1 and mboundView4 both lead to onCancelClick. A null view model leaves all
        // three views with a null listener.
        this.mboundView1.setOnClickListener(viewModelOnCancelClickAndroidViewViewOnClickListener);
        this.mboundView4.setOnClickListener(viewModelOnCancelClickAndroidViewViewOnClickListener);
        this.mboundView5.setOnClickListener(viewModelOnDeleteClickAndroidViewViewOnClickListener);
    }
  }

  /**
   * Forwards a click to onDeleteClick of the stored view model.
   */
  public static class OnDismissClickListenerImpl implements View.OnClickListener {
    private CancelSubscriptionViewModel value;

    public OnDismissClickListenerImpl setValue(CancelSubscriptionViewModel value) {
      this.value = value;
      // Returns null for a null model, so no listener is attached for it and onClick is not
      // reached with a null value.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.onDeleteClick(view);
    }
  }

  /**
   * Forwards a click to onCancelClick of the stored view model; the same instance serves two
   * views.
   */
  public static class OnCancelClickListenerImpl implements View.OnClickListener {
    private CancelSubscriptionViewModel value;

    public OnCancelClickListenerImpl setValue(CancelSubscriptionViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.onCancelClick(view);
    }
  }
}
