/*
 * Binds a ConfirmFormViewModel to the change-password dialog and watches five observables: the
 * view state, a passwordsMatch flag and three text inputs. Each observable and the view model
 * itself own one bit in mDirtyFlags, and 0x40 marks a full invalidate. Change callbacks set bits
 * and request a rebind. executeBindings then snapshots and clears the bits, reads and re-registers
 * only the view model members whose bits are set, and pushes values into only the views they
 * affect. Text fields are bound through EditTextBindings, and three cached listeners route clicks
 * to the view model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.fonts.FontSpan;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState;
import dk.brarono.aarstiderne.viewmodels.binding.EditTextBindings;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;
import dk.brarono.aarstiderne.viewmodels.dialogs.ConfirmFormViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public class DialogChangePasswordBindingImpl extends DialogChangePasswordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no id-only views, mapBindings locates all 15 views by their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout mboundView1;
  private final FrameLayout mboundView10;
  private final FrameLayout mboundView11;
  private final FrameLayout mboundView13;
  private final LinearLayout mboundView3;
  private final TextInputEditText mboundView5;
  private final TextInputEditText mboundView7;
  private final TextInputEditText mboundView9;
  // variables
  private OnBackClickListenerImpl mViewModelOnBackClickAndroidViewViewOnClickListener;
  private OnSubmitClickListenerImpl mViewModelOnSubmitClickAndroidViewViewOnClickListener;
  private OnToggleClickListenerImpl mViewModelOnToggleClickAndroidViewViewOnClickListener;
  /**
   * Bits are 0x1 state, 0x2 passwordsMatch, 0x4 firstInput, 0x8 secondInput, 0x10 confirmInput,
   * 0x20 the view model and 0x40 a full invalidate. The -1 start value is replaced by the
   * constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fills 15 slots, indexes 0 to 14, which the private constructor casts to their view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private DialogChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 local fields, matching the five observables handled in onFieldChange.
    super(bindingComponent, root, 5
        , (TextView) bindings[12]
        , (TextInputLayout) bindings[4]
        , (CustomCardView) bindings[2]
        , (LinearLayout) bindings[0]
        , (FrameAnimationImageView) bindings[14]
        , (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[8]
        );
    this.titleText.setTag(null);
    this.oldPasswordLayout.setTag(null);
    this.cardView.setTag(null);
    this.containerLayout.setTag(null);
    this.animationImage.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (FrameLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (FrameLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView13 = (FrameLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextInputEditText) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (TextInputEditText) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (TextInputEditText) bindings[9];
    this.mboundView9.setTag(null);
    this.newPasswordLayout.setTag(null);
    this.repeatPasswordLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x40 is enough: every mask tested in executeBindings (0x60, 0x61, 0x62,
        // 0x64, 0x68, 0x70) contains it, so every view is refreshed.
        mDirtyFlags = 0x40L;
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
    // Accepts only variable id 16, the view model; any other id returns false.
    if (16 == variableId) {
      setViewModel((ConfirmFormViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ConfirmFormViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x20 is part of every mask below, so a new view model causes all five observables to
        // be re-read and all listeners to be rebuilt.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers match the slots passed to updateRegistration: 0 state, 1 passwordsMatch, 2
    // firstInput, 3 secondInput, 4 confirmInput.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((ObservableField<ViewState>) object, fieldId);
      case 1 :
        return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelOldPassword((StringObservable) object, fieldId);
      case 3 :
        return onChangeViewModelNewPassword((StringObservable) object, fieldId);
      case 4 :
        return onChangeViewModelRepeatPassword((StringObservable) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(ObservableField<ViewState> ViewModelState, int fieldId) {
    // This handler and the four below react only to fieldId 0, a change of the whole value, and
    // each sets its own observable's bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOldPassword(StringObservable ViewModelOldPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNewPassword(StringObservable ViewModelNewPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRepeatPassword(StringObservable ViewModelRepeatPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the bits under the lock lets changes made during this pass set new bits for a
      // later rebind instead of being lost.
      mDirtyFlags = 0;
    }
    ConfirmFormViewModel viewModel = this.viewModel;
    StringObservable viewModelNewPassword;
    OnBackClickListenerImpl viewModelOnBackClickAndroidViewViewOnClickListener;
    OnSubmitClickListenerImpl viewModelOnSubmitClickAndroidViewViewOnClickListener;
    OnToggleClickListenerImpl viewModelOnToggleClickAndroidViewViewOnClickListener;
    StringObservable viewModelOldPassword;
    boolean viewModelStateDownloading;
    int viewModelStateNormalVisibility;
    int viewModelStateDownloadingVisibility;
    int viewModelEnabledTextColor;
    boolean viewModelEnabledGet;
    StringObservable viewModelRepeatPassword;

    // 0x7f covers every input bit. If none is set, the final else branch only fills placeholders.
    if ((dirtyFlags & 0x7fL) != 0) {
      // Listeners depend only on the view model, so they are rebuilt on bit 0x20 or 0x40. The Back
      // listener forwards to onCancelClick and the Toggle listener to onConfirmClick.
      if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
          // read (viewModel::onCancelClick)
          viewModelOnBackClickAndroidViewViewOnClickListener = (((mViewModelOnBackClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickAndroidViewViewOnClickListener = new OnBackClickListenerImpl()) : mViewModelOnBackClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read (viewModel::onSubmitClick)
          viewModelOnSubmitClickAndroidViewViewOnClickListener = (((mViewModelOnSubmitClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitClickAndroidViewViewOnClickListener = new OnSubmitClickListenerImpl()) : mViewModelOnSubmitClickAndroidViewViewOnClickListener).setValue(viewModel));
          // read (viewModel::onConfirmClick)
          viewModelOnToggleClickAndroidViewViewOnClickListener = (((mViewModelOnToggleClickAndroidViewViewOnClickListener == null) ? (mViewModelOnToggleClickAndroidViewViewOnClickListener = new OnToggleClickListenerImpl()) : mViewModelOnToggleClickAndroidViewViewOnClickListener).setValue(viewModel));
      }
      else {
          viewModelOnBackClickAndroidViewViewOnClickListener = null;
          viewModelOnSubmitClickAndroidViewViewOnClickListener = null;
          viewModelOnToggleClickAndroidViewViewOnClickListener = null;
      }
      if ((dirtyFlags & 0x61L) != 0) {
        ObservableField<ViewState> viewModelState = null;
        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.state;
        }
        // Moves the slot-0 registration to the current state field, or clears it when the view
        // model or its state is null.
        updateRegistration(0, viewModelState);

        ViewState viewModelStateGetValue = null;
        if (viewModelState != null) {
          // read viewModel.state.get()
          viewModelStateGetValue = viewModelState.get();
        }

        // A null state makes both flags false, so the form panel becomes INVISIBLE (its space is
        // kept) and the loading panel GONE.
        boolean viewModelStateNormal = viewModelStateGetValue == ViewState.STATE_NORMAL;
        viewModelStateDownloading = viewModelStateGetValue == ViewState.STATE_DOWNLOADING;
        // The branch bits 0x80 to 0x1000 are recorded only in the local copy of the flags.
        if ((dirtyFlags & 0x61L) != 0) {
          if(viewModelStateNormal) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        if ((dirtyFlags & 0x61L) != 0) {
          if(viewModelStateDownloading) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        viewModelStateDownloadingVisibility = viewModelStateDownloading ? View.VISIBLE : View.GONE;
        viewModelStateNormalVisibility = viewModelStateNormal ? View.VISIBLE : View.INVISIBLE;
      }
      else {
        viewModelStateDownloading = false;
        viewModelStateNormalVisibility = 0;
        viewModelStateDownloadingVisibility = 0;
      }
      if ((dirtyFlags & 0x62L) != 0) {
        ObservableBoolean viewModelEnabled = null;
        if (viewModel != null) {
          // read viewModel.passwordsMatch
          viewModelEnabled = viewModel.passwordsMatch;
        }
        // Slot 1 watches passwordsMatch, so a later change to it sets bit 0x2.
        updateRegistration(1, viewModelEnabled);

        if (viewModelEnabled != null) {
          // read viewModel.passwordsMatch.get()
          viewModelEnabledGet = viewModelEnabled.get();
        }
        else {
          viewModelEnabledGet = false;
        }

        // If passwordsMatch is true this picks dialog_button_positive; if it is false or null it
        // picks dialog_button_negative.
        viewModelEnabledTextColor = viewModelEnabledGet ? R.color.dialog_button_positive : R.color.dialog_button_negative;
        if((dirtyFlags & 0x62L) != 0) {
          if(viewModelEnabledGet) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
      }
      else {
        // Zero placeholders. 0x62 is clear in this case, so the color and enabled setters below
        // are skipped.
        viewModelEnabledTextColor = 0;
        viewModelEnabledGet = false;
      }
      // Each text input is fetched only when its own bit, the view-model bit or the full bit is
      // set. For example, a change to secondInput (0x8) re-reads only secondInput.
      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
          // read viewModel.firstInput
          viewModelOldPassword = viewModel.firstInput;
        }
        else {
          viewModelOldPassword = null;
        }
        // Slot 2 tracks firstInput; with a null view model this call clears the registration.
        updateRegistration(2, viewModelOldPassword);
      }
      else {
        viewModelOldPassword = null;
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
          // read viewModel.secondInput
          viewModelNewPassword = viewModel.secondInput;
        }
        else {
          viewModelNewPassword = null;
        }
        updateRegistration(3, viewModelNewPassword);
      }
      else {
        viewModelNewPassword = null;
      }
      if ((dirtyFlags & 0x70L) != 0) {
        if (viewModel != null) {
          // read viewModel.confirmInput
          viewModelRepeatPassword = viewModel.confirmInput;
        }
        else {
          viewModelRepeatPassword = null;
        }
        updateRegistration(4, viewModelRepeatPassword);
      }
      else {
        viewModelRepeatPassword = null;
      }
    }
    else {
      // Placeholders that satisfy Java's definite-assignment rule; every block below tests a
      // subset of 0x7f and is skipped here.
      viewModelNewPassword = null;
      viewModelRepeatPassword = null;
      viewModelOnBackClickAndroidViewViewOnClickListener = null;
      viewModelOnSubmitClickAndroidViewViewOnClickListener = null;
      viewModelOnToggleClickAndroidViewViewOnClickListener = null;
      viewModelOldPassword = null;
      viewModelStateDownloading = false;
      viewModelStateNormalVisibility = 0;
      viewModelStateDownloadingVisibility = 0;
      viewModelEnabledTextColor = 0;
      viewModelEnabledGet = false;
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // the bound value is a color resource id, resolve it to a color
        this.titleText.setTextColor(ContextCompat.getColor(getRoot().getContext(), viewModelEnabledTextColor));
        // The submit view mboundView11 is enabled only while passwordsMatch is true, and the title
        // color follows the same flag.
        this.mboundView11.setEnabled(viewModelEnabledGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // The hints do not depend on the view model, so they are set only on a full invalidate,
        // each wrapped by FontSpan.createSpannable with the BOOK weight.
        this.oldPasswordLayout.setHint(FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK,
                R.string.dialog_change_password_old_username_hint));
        this.cardView.setApplyMargins(false);
        this.newPasswordLayout.setHint(FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK,
                R.string.dialog_change_password_new_username_hint));
        this.repeatPasswordLayout.setHint(FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK,
                R.string.dialog_change_password_repeat_username_hint));
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The animation and both panels update together from one state read, so they show the same
        // state.
        FrameAnimationBindings.setIsLoading(this.animationImage, viewModelStateDownloading);
        this.mboundView13.setVisibility(viewModelStateDownloadingVisibility);
        this.mboundView3.setVisibility(viewModelStateNormalVisibility);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // mboundView1 gets the back listener, mboundView10 the toggle listener and mboundView11
        // the submit listener. A null view model sets all three to null.
        this.mboundView1.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
        this.mboundView10.setOnClickListener(viewModelOnToggleClickAndroidViewViewOnClickListener);
        this.mboundView11.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // Each field is rebound only when its own observable, the view model or the full bit
        // changed, so a change to one input's observable does not rebind the other two fields.
        EditTextBindings.bindText(this.mboundView5, viewModelOldPassword);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        EditTextBindings.bindText(this.mboundView7, viewModelNewPassword);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        EditTextBindings.bindText(this.mboundView9, viewModelRepeatPassword);
    }
  }

  /**
   * Forwards a click to onConfirmClick of the stored view model.
   */
  public static class OnToggleClickListenerImpl implements View.OnClickListener {
    private ConfirmFormViewModel value;

    public OnToggleClickListenerImpl setValue(ConfirmFormViewModel value) {
      this.value = value;
      // Returns null for a null model, so no listener gets installed for it.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.onConfirmClick(view);
    }
  }

  /**
   * Forwards to onSubmitClick. It is installed on mboundView11, which is disabled while
   * passwordsMatch is false.
   */
  public static class OnSubmitClickListenerImpl implements View.OnClickListener {
    private ConfirmFormViewModel value;

    public OnSubmitClickListenerImpl setValue(ConfirmFormViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.onSubmitClick(view);
    }
  }

  /**
   * Forwards to onCancelClick; it is installed on mboundView1.
   */
  public static class OnBackClickListenerImpl implements View.OnClickListener {
    private ConfirmFormViewModel value;

    public OnBackClickListenerImpl setValue(ConfirmFormViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.onCancelClick(view);
    }
  }
}
