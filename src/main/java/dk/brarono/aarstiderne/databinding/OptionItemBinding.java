/*
 * Binds a DeliveryInfoViewModel to a delivery-info form of selectable rows, labels, two switches
 * and a continue button, and keeps the views in step with the view model's observable fields. A
 * change arrives in one of three ways: setViewModel, invalidateAll, or an observable in one of
 * nine registration slots firing onFieldChange. Each of these only sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, reads only
 * the values whose bits are set, re-registers the observables it reads, and writes just the
 * affected views. Clicks go back to the view model through six small listener classes; each is
 * created once and repointed at every new view model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel;
import dk.brarono.aarstiderne.views.PaddedLinearLayout;

/**
 * Concrete binding for a 23-view layout. Six of the views (the four rows and the two switches) are
 * held by ItemCreateUserDeliveryInfoBinding, and this class keeps the other 17 as private fields.
 */
public class OptionItemBinding extends ItemCreateUserDeliveryInfoBinding {
    /**
     * Both are null: the layout has no included layouts and no id-only views, so mapBindings finds
     * every view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits. 0x1 to 0x100 follow observable slots 0 to 8, 0x200 marks a new view
     * model and 0x400 a full refresh. Bits above 0x400 exist only in executeBindings' local copy.
     * The field starts at -1, but the constructor's invalidateAll replaces that with 0x400. Every
     * read and write is under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Each field is named by its index in the bindings array, and index 0 is the root layout. The
     * text views get, by index: 1 accessLabel, 5 accessDescription, 7 doorCodeLabel, 9 keyLabel,
     * 11 the door code or its placeholder, 13 boxPlacementLabel, 14 boxPlacement, 15
     * acceptConditionsDescription, 17 subscribeDescription and 20 acceptConditionsLabel.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Opens the door-code dialog when clicked, and is shown only while lockedHowYes is true.
     */
    private final LinearLayout mboundView10;
    private final TextView mboundView11;
    /**
     * Opens the box-placement dialog when clicked; its value is shown in mboundView14.
     */
    private final LinearLayout mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView17;
    /**
     * Forwards clicks to onTermsClick.
     */
    private final LinearLayout mboundView19;
    private final TextView mboundView20;
    /**
     * Calls onSubmitClick when clicked. It is enabled, together with mboundView22, only while
     * canContinue is true.
     */
    private final PaddedLinearLayout mboundView21;
    private final TextView mboundView22;
    /**
     * Shown only while lockedYes is true, and GONE otherwise.
     */
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final TextView mboundView9;
    /**
     * Each listener is created on the first pass that has a view model and is then reused, with
     * setValue repointing it at each new view model.
     */
    private OnClickListenerImpl mViewModelOnClickUserInfoListener;
    private OnClickListenerImpl1 mViewModelOnClickLinkListener;
    private OnClickListenerImpl2 mViewModelOnClickDetailsListener;
    private OnClickListenerImpl3 mViewModelOnClickContinueListener;
    private OnClickListenerImpl4 mViewModelOnClickAddressOrDeliveryListener;
    private OnClickListenerImpl5 mViewModelOnClickEmailOrFirstNameListener;

    /**
     * Collects the 23 tagged views under root into an array by index, which the private
     * constructor then picks apart by position.
     */
    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots (0 to 8) that executeBindings registers. The
        // views passed up are indices 8, 6, 3 and 2 for the rows and 16 and 18 for the switches.
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.support.v7.widget.SwitchCompat) bindings[16]
                , (android.support.v7.widget.SwitchCompat) bindings[18]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view, once the
        // view is held in a field.
        this.addressRow.setTag(null);
        this.phoneRow.setTag(null);
        this.emailRow.setTag(null);
        this.firstNameRow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (dk.brarono.aarstiderne.views.PaddedLinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.uiCreateUserNewsletterSwitch.setTag(null);
        this.uiCreateUserDeliverySwitch.setTag(null);
        // Ties this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Comes after every field is assigned, so that the first pass, which refreshes all views,
        // finds them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        // Asks for a later executeBindings pass instead of running it now, so several changes in a
        // row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((DeliveryInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeliveryInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Returning true tells the caller that the change was taken and a rebind is due. An unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots passed to updateRegistration in
        // executeBindings. Slot 0 is lockedHowYes and slot 8 is doorCode.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNewsletter((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelNewsletterChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelPhoneSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelEmailSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelDelivery((android.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelFirstNameSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelAddressSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelUserInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is what an ObservableBoolean or ObservableField reports when its value is set, so
     * only that id marks bit 0x1. Any other id is ignored.
     */
    private boolean onChangeViewModelNewsletter(android.databinding.ObservableBoolean ViewModelNewsletter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 watches viewModel.boxPlacement and marks bit 0x2, which rewrites mboundView14.
     */
    private boolean onChangeViewModelAddress(android.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 watches viewModel.acceptConditions and marks bit 0x4, which sets the checked state of
     * uiCreateUserDeliverySwitch.
     */
    private boolean onChangeViewModelNewsletterChecked(android.databinding.ObservableBoolean ViewModelNewsletterChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 watches viewModel.canContinue and marks bit 0x8, which enables or disables
     * mboundView21 and mboundView22.
     */
    private boolean onChangeViewModelPhoneSelected(android.databinding.ObservableBoolean ViewModelPhoneSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 watches viewModel.lockedYes and marks bit 0x10, which selects phoneRow and shows or
     * hides mboundView4.
     */
    private boolean onChangeViewModelEmailSelected(android.databinding.ObservableBoolean ViewModelEmailSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 watches viewModel.subscribeToNewsletter and marks bit 0x20, which sets the checked
     * state of uiCreateUserNewsletterSwitch.
     */
    private boolean onChangeViewModelDelivery(android.databinding.ObservableBoolean ViewModelDelivery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 watches viewModel.lockedHowNo and marks bit 0x40, which selects addressRow.
     */
    private boolean onChangeViewModelFirstNameSelected(android.databinding.ObservableBoolean ViewModelFirstNameSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 watches viewModel.lockedNo and marks bit 0x80, which selects firstNameRow.
     */
    private boolean onChangeViewModelAddressSelected(android.databinding.ObservableBoolean ViewModelAddressSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 marks bit 0x100, which rewrites mboundView11 with the door code or its placeholder.
     */
    private boolean onChangeViewModelUserInfo(android.databinding.ObservableField<java.lang.String> ViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means that a change arriving during this
        // pass sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the whole pass works on one view model even if setViewModel runs
        // meanwhile.
        DeliveryInfoViewModel viewModel = this.viewModel;
        // These defaults are what the views get when viewModel is null. The visibility locals are
        // always recomputed before use, and a null view model gives GONE.
        java.lang.String viewModelDetailsTitle = null;
        boolean viewModelUserInfoIsEmpty = false;
        android.view.View.OnClickListener viewModelOnClickAddressOrDelivery = null;
        android.view.View.OnClickListener viewModelOnClickEmailOrFirstName = null;
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnClickUserInfo = null;
        android.view.View.OnClickListener viewModelOnClickLink = null;
        java.lang.String viewModelNewsletterText = null;
        android.view.View.OnClickListener viewModelOnClickDetails = null;
        java.lang.String viewModelLinkText = null;
        java.lang.String viewModelDetailsDescription = null;
        java.lang.String viewModelUserInfoGet = null;
        java.lang.String viewModelInfoText = null;
        java.lang.String viewModelAddressRowText = null;
        android.view.View.OnClickListener viewModelOnClickContinue = null;
        boolean viewModelFirstNameSelectedGet = false;
        boolean viewModelNewsletterGet = false;
        int viewModelNewsletterVisibility = 0;
        boolean viewModelEmailSelectedGet = false;
        int viewModelEmailSelectedVisibility = 0;
        java.lang.String viewModelAddressGet = null;
        boolean viewModelDeliveryGet = false;
        boolean viewModelNewsletterCheckedGet = false;
        java.lang.String viewModelUserInfoPlaceholder = null;
        boolean viewModelPhoneSelectedGet = false;
        CompoundButton.OnCheckedChangeListener viewModelOnCheckedChangeListener = null;
        boolean viewModelAddressSelectedGet = false;
        java.lang.String viewModelUserInfoText = null;
        // 0x7ff covers every source bit from 0x1 to 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // These are plain fields, not observables, so they are reread only on a new view model
            // or a full refresh. A later change to, say, accessLabel shows only after setViewModel
            // or invalidateAll.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.accessLabel;
                // Example: the first pass creates an OnClickListenerImpl bound to view model a.
                // After setViewModel(b), the same object gets value b and is installed again.
                viewModelOnClickUserInfo = ((mViewModelOnClickUserInfoListener == null) ? (mViewModelOnClickUserInfoListener = new OnClickListenerImpl()) : mViewModelOnClickUserInfoListener).setValue(viewModel);
                viewModelOnClickLink = ((mViewModelOnClickLinkListener == null) ? (mViewModelOnClickLinkListener = new OnClickListenerImpl1()) : mViewModelOnClickLinkListener).setValue(viewModel);
                viewModelNewsletterText = viewModel.subscribeDescription;
                viewModelOnClickDetails = ((mViewModelOnClickDetailsListener == null) ? (mViewModelOnClickDetailsListener = new OnClickListenerImpl2()) : mViewModelOnClickDetailsListener).setValue(viewModel);
                viewModelLinkText = viewModel.acceptConditionsLabel;
                viewModelOnClickContinue = ((mViewModelOnClickContinueListener == null) ? (mViewModelOnClickContinueListener = new OnClickListenerImpl3()) : mViewModelOnClickContinueListener).setValue(viewModel);
                viewModelDetailsTitle = viewModel.boxPlacementLabel;
                viewModelOnClickAddressOrDelivery = ((mViewModelOnClickAddressOrDeliveryListener == null) ? (mViewModelOnClickAddressOrDeliveryListener = new OnClickListenerImpl4()) : mViewModelOnClickAddressOrDeliveryListener).setValue(viewModel);
                viewModelAddressRowText = viewModel.keyLabel;
                viewModelOnCheckedChangeListener = viewModel.checkedChangeListener;
                viewModelDetailsDescription = viewModel.acceptConditionsDescription;
                viewModelUserInfoPlaceholder = viewModel.doorCodeLabel;
                viewModelInfoText = viewModel.accessDescription;
                viewModelOnClickEmailOrFirstName = ((mViewModelOnClickEmailOrFirstNameListener == null) ? (mViewModelOnClickEmailOrFirstNameListener = new OnClickListenerImpl5()) : mViewModelOnClickEmailOrFirstNameListener).setValue(viewModel);
            }
            if ((dirtyFlags & 0x601L) != 0) {
                // Registers slot 0 on the current observable. Passing null for a null view model
                // drops the old registration, so the old view model's lockedHowYes no longer
                // triggers rebinds.
                ObservableBoolean viewModelNewsletter = ((viewModel) != (null)) ? viewModel.lockedHowYes : null;
                updateRegistration(0, viewModelNewsletter);
                // A missing observable counts as false.
                viewModelNewsletterGet = ((viewModelNewsletter) != (null)) ? viewModelNewsletter.get() : false;
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelNewsletterGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Example: lockedHowYes true gives VISIBLE for mboundView10, while false or a null
                // view model gives GONE.
                viewModelNewsletterVisibility = viewModelNewsletterGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> viewModelAddress = ((viewModel) != (null)) ? viewModel.boxPlacement : null;
                updateRegistration(1, viewModelAddress);
                // A null boxPlacement or view model leaves mboundView14 with null text.
                viewModelAddressGet = ((viewModelAddress) != (null)) ? viewModelAddress.get() : null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableBoolean viewModelNewsletterChecked = ((viewModel) != (null)) ? viewModel.acceptConditions : null;
                updateRegistration(2, viewModelNewsletterChecked);
                viewModelNewsletterCheckedGet = ((viewModelNewsletterChecked) != (null)) ? viewModelNewsletterChecked.get() : false;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // canContinue drives the enabled state of the continue views rather than any text.
                ObservableBoolean viewModelPhoneSelected = ((viewModel) != (null)) ? viewModel.canContinue : null;
                updateRegistration(3, viewModelPhoneSelected);
                viewModelPhoneSelectedGet = ((viewModelPhoneSelected) != (null)) ? viewModelPhoneSelected.get() : false;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean viewModelEmailSelected = ((viewModel) != (null)) ? viewModel.lockedYes : null;
                updateRegistration(4, viewModelEmailSelected);
                viewModelEmailSelectedGet = ((viewModelEmailSelected) != (null)) ? viewModelEmailSelected.get() : false;
                // lockedYes true gives VISIBLE for mboundView4, and false gives GONE.
                viewModelEmailSelectedVisibility = viewModelEmailSelectedGet ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x610L) != 0) {
                    dirtyFlags |= viewModelEmailSelectedGet ? 0x4000L : 0x2000L;
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // subscribeToNewsletter drives uiCreateUserNewsletterSwitch, applied at the end of
                // the pass.
                ObservableBoolean viewModelDelivery = ((viewModel) != (null)) ? viewModel.subscribeToNewsletter : null;
                updateRegistration(5, viewModelDelivery);
                viewModelDeliveryGet = ((viewModelDelivery) != (null)) ? viewModelDelivery.get() : false;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // lockedHowNo drives the selected state of addressRow.
                ObservableBoolean viewModelFirstNameSelected = ((viewModel) != (null)) ? viewModel.lockedHowNo : null;
                updateRegistration(6, viewModelFirstNameSelected);
                viewModelFirstNameSelectedGet = ((viewModelFirstNameSelected) != (null)) ? viewModelFirstNameSelected.get() : false;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // lockedNo drives the selected state of firstNameRow.
                ObservableBoolean viewModelAddressSelected = ((viewModel) != (null)) ? viewModel.lockedNo : null;
                updateRegistration(7, viewModelAddressSelected);
                viewModelAddressSelectedGet = ((viewModelAddressSelected) != (null)) ? viewModelAddressSelected.get() : false;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // Read whenever doorCode changes or on a full refresh, and registered in slot 8.
                ObservableField<String> viewModelUserInfo = ((viewModel) != (null)) ? viewModel.doorCode : null;
                updateRegistration(8, viewModelUserInfo);
                viewModelUserInfoGet = ((viewModelUserInfo) != (null)) ? viewModelUserInfo.get() : null;
                // A null doorCode counts as empty here, so the placeholder is shown. For example,
                // null gives the text doorCodeLabel.
                viewModelUserInfoIsEmpty = StringUtils.isEmpty(viewModelUserInfoGet);
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModelUserInfoIsEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // 0x10000 is set only when doorCode is empty. The placeholder is then reread, because the
        // 0x600 block may have skipped it when only doorCode changed.
        if ((dirtyFlags & 0x10000L) != 0 && viewModel != null) {
            viewModelUserInfoPlaceholder = viewModel.doorCodeLabel;
        }
        // Guarded by 0x700 so that it runs after both the doorCode read and the placeholder
        // reread.
        if ((dirtyFlags & 0x700L) != 0) {
            // the placeholder stands in while no door code is set
            viewModelUserInfoText = viewModelUserInfoIsEmpty ? viewModelUserInfoPlaceholder : viewModelUserInfoGet;
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Rows are wired in pairs. addressRow and emailRow both call onLockedHowClick, and
            // phoneRow and firstNameRow both call onLockedClick. A null view model installs null
            // listeners, which removes any earlier ones.
            this.addressRow.setOnClickListener(viewModelOnClickEmailOrFirstName);
            this.phoneRow.setOnClickListener(viewModelOnClickAddressOrDelivery);
            this.emailRow.setOnClickListener(viewModelOnClickEmailOrFirstName);
            this.firstNameRow.setOnClickListener(viewModelOnClickAddressOrDelivery);
            // These texts come from plain fields, so they change only under 0x600.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            // Clicking mboundView10 opens the door-code dialog. Its visibility is set separately
            // under 0x601.
            this.mboundView10.setOnClickListener(viewModelOnClickUserInfo);
            this.mboundView12.setOnClickListener(viewModelOnClickDetails);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelDetailsTitle);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelDetailsDescription);
            TextViewBindingAdapter.setText(this.mboundView17, viewModelNewsletterText);
            this.mboundView19.setOnClickListener(viewModelOnClickLink);
            TextViewBindingAdapter.setText(this.mboundView20, viewModelLinkText);
            this.mboundView21.setOnClickListener(viewModelOnClickContinue);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelInfoText);
            // mboundView7 always shows doorCodeLabel as a caption, while mboundView11 shows the
            // code itself or the same label when no code is set.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelUserInfoPlaceholder);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelAddressRowText);
            // Both switches share the view model's single checkedChangeListener.
            this.uiCreateUserNewsletterSwitch.setOnCheckedChangeListener(viewModelOnCheckedChangeListener);
            this.uiCreateUserDeliverySwitch.setOnCheckedChangeListener(viewModelOnCheckedChangeListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The selected state marks which choice each row stands for: addressRow follows
            // lockedHowNo.
            this.addressRow.setSelected(viewModelFirstNameSelectedGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // emailRow is selected while lockedHowYes is true, which also shows the door-code row
            // mboundView10.
            this.emailRow.setSelected(viewModelNewsletterGet);
            this.mboundView10.setVisibility(viewModelNewsletterVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // firstNameRow is selected while lockedNo is true.
            this.firstNameRow.setSelected(viewModelAddressSelectedGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // phoneRow is selected while lockedYes is true, which also shows mboundView4.
            this.phoneRow.setSelected(viewModelEmailSelectedGet);
            this.mboundView4.setVisibility(viewModelEmailSelectedVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Receives the door code, or doorCodeLabel when the code is empty or null.
            TextViewBindingAdapter.setText(this.mboundView11, viewModelUserInfoText);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Both continue views follow canContinue together, and a null view model disables
            // them.
            this.mboundView21.setEnabled(viewModelPhoneSelectedGet);
            this.mboundView22.setEnabled(viewModelPhoneSelectedGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The switch named for the newsletter follows subscribeToNewsletter.
            this.uiCreateUserNewsletterSwitch.setChecked(viewModelDeliveryGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The switch named for delivery follows acceptConditions.
            this.uiCreateUserDeliverySwitch.setChecked(viewModelNewsletterCheckedGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks go to; each setValue replaces it.
         */
        private dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value;
        /**
         * Returns null for a null view model, so the binding installs no listener rather than one
         * that would call into nothing.
         */
        public OnClickListenerImpl setValue(dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showDoorCodeDialog(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView19 to onTermsClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value;
        public OnClickListenerImpl1 setValue(dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onTermsClick(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView12 to showBoxPlacementDialog.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value;
        public OnClickListenerImpl2 setValue(dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showBoxPlacementDialog(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView21 to onSubmitClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value;
        public OnClickListenerImpl3 setValue(dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSubmitClick(arg0);
        }
    }
    /**
     * Forwards clicks on phoneRow and firstNameRow to onLockedClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value;
        public OnClickListenerImpl4 setValue(dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onLockedClick(arg0);
        }
    }
    /**
     * Forwards clicks on addressRow and emailRow to onLockedHowClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value;
        public OnClickListenerImpl5 setValue(dk.brarono.aarstiderne.viewmodels.createuser.DeliveryInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onLockedHowClick(arg0);
        }
    }
}
