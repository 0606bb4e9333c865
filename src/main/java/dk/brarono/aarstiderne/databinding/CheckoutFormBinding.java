/*
 * Binds an AddressViewModel and a Boolean flag to a 26-view address form made of text inputs,
 * their hint layouts, error labels, three clickable picker rows, a card and the root layout.
 * Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the parts of the model whose bits
 * are set, re-registers each observable it reads, and pushes the values to the views. Bits 0x1 to
 * 0x4000 stand for the fifteen observable slots, 0x8000 for the flag, 0x10000 for the model and
 * 0x20000 for a full invalidation. Three small click-listener classes are created once, cached,
 * and pointed at the current model on each model rebind.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;
import dk.brarono.aarstiderne.fonts.FontSpan;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.EditTextBindings;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;

/**
 * Extends ItemCreateUserAddressFieldsBinding, which holds the six TextInputLayout fields and the
 * isEnabledFlag and fieldsModel variables. This class fills those in and wires the remaining views
 * itself.
 */
public class CheckoutFormBinding extends ItemCreateUserAddressFieldsBinding {

    /**
     * mapBindings is given no included layouts, so the only nested views are the ones held as
     * fields here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, every view is taken from the bindings array by its index.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private EditClickListener mViewModelEditAndroidViewViewOnClickListener;
    /**
     * The three cached listeners are reused across rebinds. setValue re-points them at the current
     * model instead of allocating new objects on each model change.
     */
    private SaveClickListener mViewModelSaveAndroidViewViewOnClickListener;
    private ClearClickListener mViewModelClearAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20000.
     * Bits 0x1 to 0x4000 match observable slots 0 to 14, 0x8000 marks the flag and 0x10000 marks
     * the model.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    private final CardView mboundView1;
    private final TextView mboundView10;
    private final LinearLayout mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextInputEditText mboundView15;
    private final TextInputEditText mboundView17;
    private final TextInputEditText mboundView19;
    private final LinearLayout mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final LinearLayout mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView25;
    private final TextInputEditText mboundView3;
    private final TextView mboundView4;
    private final TextInputEditText mboundView6;
    private final TextView mboundView7;
    private final TextInputEditText mboundView9;

    /**
     * mapBindings collects 26 views into an array, and the private constructor then casts each one
     * to its view field.
     */
    public CheckoutFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private CheckoutFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed to the superclass is the number of observable slots, 0 to 14, that
        // onFieldChange and updateRegistration use. The six TextInputLayouts come from indices 18,
        // 8, 16, 2, 14 and 5.
        super(bindingComponent, root, 15
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[5]
            );
        // Each view's tag is cleared once the view is held in a field, so later code that reads
        // tags does not see the mapping markers.
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextInputEditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextInputEditText) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextInputEditText) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (16 == variableId) {
            setFields((AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(Boolean flag) {
        this.isEnabledFlag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that property 9 changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setFields(AddressViewModel fields) {
        this.fieldsModel = fields;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel1ObservableDataObservable2((StringObservable) object, fieldId);
            case 1 :
                return onChangeModel1ObservableDataObservable3((ObservableField) object, fieldId);
            case 2 :
                return onChangeModel1ObservableDataObservable1((StringObservable) object, fieldId);
            case 3 :
                return onChangeModel1ObservableDataObservable0((ObservableField) object, fieldId);
            case 4 :
                return onChangeFieldsObservableDataObservable1((ObservableField) object, fieldId);
            case 5 :
                return onChangeFieldsObservableDataObservable4((StringObservable) object, fieldId);
            case 6 :
                return onChangeFieldsObservableDataObservable7((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeFieldsObservableDataObservable3((StringObservable) object, fieldId);
            case 8 :
                return onChangeFieldsObservableDataObservable5((ObservableField) object, fieldId);
            case 9 :
                return onChangeFieldsObservableDataObservable10((StringObservable) object, fieldId);
            case 10 :
                return onChangeFieldsObservableDataObservable8((StringObservable) object, fieldId);
            case 11 :
                return onChangeFieldsObservableDataObservable2((StringObservable) object, fieldId);
            case 12 :
                return onChangeFieldsObservableDataObservable6((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeFieldsObservableDataObservable9((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeModel1ObservableDataObservable0ObservableField((StringObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel1ObservableDataObservable2(StringObservable object, int fieldId) {
        // Slot 0, the postCodeText observable, maps to bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the phoneErrorText field, maps to bit 0x2. Only a change reported with field id 0
     * counts; any other field id is ignored and returns false.
     */
    private boolean onChangeModel1ObservableDataObservable3(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the sideSelection observable, maps to bit 0x4.
     */
    private boolean onChangeModel1ObservableDataObservable1(StringObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel1ObservableDataObservable0(ObservableField<String> object, int fieldId) {
        // Slot 3, the streetNameSelected field, maps to bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldsObservableDataObservable1(ObservableField<String> object, int fieldId) {
        // Slot 4, the name error text field, maps to bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldsObservableDataObservable4(StringObservable object, int fieldId) {
        // Slot 5, letterText, maps to bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldsObservableDataObservable7(ObservableBoolean object, int fieldId) {
        // Slot 6, the nameError boolean, maps to bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldsObservableDataObservable3(StringObservable object, int fieldId) {
        // Slot 7, houseNumberText, maps to bit 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldsObservableDataObservable5(ObservableField<String> object, int fieldId) {
        // Slot 8, the city name field, maps to bit 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldsObservableDataObservable10(StringObservable object, int fieldId) {
        // Slot 9, nameText, maps to bit 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldsObservableDataObservable8(StringObservable object, int fieldId) {
        // Slot 10, apartmentText, maps to bit 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, the phoneNumberQuery observable, maps to bit 0x800.
     */
    private boolean onChangeFieldsObservableDataObservable2(StringObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, the phoneError boolean, maps to bit 0x1000. Bit 0x1000 drives both the phone text
     * colour and the visibility of the phone error label.
     */
    private boolean onChangeFieldsObservableDataObservable6(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldsObservableDataObservable9(ObservableBoolean object, int fieldId) {
        // Slot 13, the editing boolean, maps to bit 0x2000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, the floorSelection observable, maps to bit 0x4000.
     */
    private boolean onChangeModel1ObservableDataObservable0ObservableField(StringObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while the
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once into locals, so a setter running during this pass cannot
        // mix an old and a new model within the same pass.
        Boolean flag = this.isEnabledFlag;
        AddressViewModel fields = this.fieldsModel;
        View.OnFocusChangeListener apartmentFocusListener;
        EditClickListener sidePickerListener;
        String streetNameTitle;
        SpannableString apartmentHint;
        SpannableString letterHint;
        String floorLabel;
        ClearClickListener floorPickerListener;
        SaveClickListener streetNamePickerListener;
        View.OnFocusChangeListener houseNumberFocusListener;
        View.OnFocusChangeListener streetNameFocusListener;
        SpannableString postCodeHint;
        String cityNameText;
        String streetNameSelectedText;
        SpannableString nameHint;
        SpannableString houseNumberHint;
        SpannableString phoneHint;
        View.OnFocusChangeListener postCodeFocusListener;
        View.OnFocusChangeListener nameFocusListener;
        View.OnFocusChangeListener phoneFocusListener;
        String sideLabel;
        StringObservable houseNumberText;
        StringObservable letterText;
        StringObservable apartmentText;
        StringObservable floorSelection;
        StringObservable sideSelection;
        StringObservable phoneText;
        String phoneErrorText;
        StringObservable nameText;
        String nameErrorText;
        StringObservable postCodeText;
        int cardVisibility;
        boolean cityNameEmpty;
        int defaultAddressType;
        boolean streetNameEnabled;
        int cityNameColor;
        int houseNumberColor;
        int phoneColor;
        int phoneErrorVisibility;
        int nameColor;
        int nameErrorVisibility;
        // Every bit that a setter or an observable can set lies within 0x3ffff. The else branch
        // only resets locals and writes nothing, because every view write below is guarded by a
        // mask that an empty snapshot cannot match.
        if ((dirtyFlags & 0x3ffffL) != 0L) {
            // Plain, non-observable model fields, such as labels, hint strings and focus
            // listeners, only change with the model. They are therefore re-read only on a model
            // change or a full invalidation.
            if ((dirtyFlags & 0x30000L) != 0L) {
                String postCodeHintText;
                String houseNumberHintText;
                String nameHintText;
                String letterHintText;
                String apartmentHintText;
                String phoneHintText;
                // A null model leaves every hint, label and listener null. The views then get no
                // click or focus listeners, and the layouts get hints built from null text.
                if (fields != null) {
                    EditClickListener editListener;
                    // The listener is created lazily and then cached, so the same instance is
                    // reused for every later model.
                    if (mViewModelEditAndroidViewViewOnClickListener == null) {
                        editListener = new EditClickListener();
                        mViewModelEditAndroidViewViewOnClickListener = editListener;
                    } else {
                        editListener = mViewModelEditAndroidViewViewOnClickListener;
                    }
                    // setValue returns null when the model is null, so the side picker row only
                    // receives a listener while there is a model to call.
                    sidePickerListener = editListener.setValue(fields);
                    sideLabel = fields.side;
                    postCodeFocusListener = fields.postCodeFocusListener;
                    apartmentHintText = fields.apartmentNo;
                    streetNameFocusListener = fields.streetNameFocusListener;
                    phoneFocusListener = fields.phoneFocusListener;
                    letterHintText = fields.letter;
                    postCodeHintText = fields.postCode;
                    houseNumberHintText = fields.houseNumber;
                    phoneHintText = fields.phone;
                    nameHintText = fields.fullName;
                    streetNameTitle = fields.streetName;
                    SaveClickListener saveListener;
                    if (mViewModelSaveAndroidViewViewOnClickListener == null) {
                        saveListener = new SaveClickListener();
                        mViewModelSaveAndroidViewViewOnClickListener = saveListener;
                    } else {
                        saveListener = mViewModelSaveAndroidViewViewOnClickListener;
                    }
                    // The SaveClickListener is attached to the street-name row and opens the
                    // street-name picker.
                    streetNamePickerListener = saveListener.setValue(fields);
                    houseNumberFocusListener = fields.houseNumberFocusListener;
                    floorLabel = fields.floor;
                    ClearClickListener clearListener;
                    if (mViewModelClearAndroidViewViewOnClickListener == null) {
                        clearListener = new ClearClickListener();
                        mViewModelClearAndroidViewViewOnClickListener = clearListener;
                    } else {
                        clearListener = mViewModelClearAndroidViewViewOnClickListener;
                    }
                    // The ClearClickListener is attached to the floor row and opens the floor
                    // picker.
                    floorPickerListener = clearListener.setValue(fields);
                    apartmentFocusListener = fields.apartmentFocusListener;
                    nameFocusListener = fields.nameFocusListener;
                } else {
                    postCodeHintText = null;
                    houseNumberHintText = null;
                    nameHintText = null;
                    letterHintText = null;
                    apartmentHintText = null;
                    sideLabel = null;
                    postCodeFocusListener = null;
                    streetNameFocusListener = null;
                    phoneHintText = null;
                    phoneFocusListener = null;
                    nameFocusListener = null;
                    streetNameTitle = null;
                    streetNamePickerListener = null;
                    houseNumberFocusListener = null;
                    floorLabel = null;
                    floorPickerListener = null;
                    apartmentFocusListener = null;
                    sidePickerListener = null;
                }
                // Hints are wrapped in the BOOK weight span. FontSpan.createSpannable is called even when
                // the text is null.
                apartmentHint = FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK, apartmentHintText);
                letterHint = FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK, letterHintText);
                postCodeHint = FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK, postCodeHintText);
                houseNumberHint = FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK, houseNumberHintText);
                phoneHint = FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK, phoneHintText);
                nameHint = FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK, nameHintText);
            } else {
                postCodeHint = null;
                houseNumberHint = null;
                nameHint = null;
                letterHint = null;
                apartmentHint = null;
                phoneHint = null;
                postCodeFocusListener = null;
                streetNameFocusListener = null;
                phoneFocusListener = null;
                nameFocusListener = null;
                streetNameTitle = null;
                streetNamePickerListener = null;
                houseNumberFocusListener = null;
                floorLabel = null;
                floorPickerListener = null;
                apartmentFocusListener = null;
                sidePickerListener = null;
                sideLabel = null;
            }
            // Slot 0 is re-registered on a model change too, so the binding stops listening to the
            // old model's postCodeQuery and follows the new one.
            if ((dirtyFlags & 0x30001L) != 0L) {
                if (fields != null) {
                    postCodeText = fields.postCodeQuery;
                } else {
                    postCodeText = null;
                }
                // updateRegistration with a null observable drops any previous listener in slot 0.
                updateRegistration(0, postCodeText);
            } else {
                postCodeText = null;
            }
            // For ObservableField values, the current string is read here. StringObservable slots
            // are passed whole to EditTextBindings.bindText instead.
            if ((dirtyFlags & 0x30002L) != 0L) {
                ObservableField<String> phoneErrorField;
                if (fields != null) {
                    phoneErrorField = fields.phoneErrorText;
                } else {
                    phoneErrorField = null;
                }
                // Registering slot 1 means a later set on phoneErrorText arrives through
                // onFieldChange as bit 0x2 and refreshes only the phone error label.
                updateRegistration(1, phoneErrorField);
                if (phoneErrorField != null) {
                    phoneErrorText = phoneErrorField.get();
                } else {
                    phoneErrorText = null;
                }
            } else {
                phoneErrorText = null;
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                if (fields != null) {
                    sideSelection = fields.sideSelection;
                } else {
                    sideSelection = null;
                }
                updateRegistration(2, sideSelection);
            } else {
                sideSelection = null;
            }
            // The selected street name is shown as plain text in view 13 and is refreshed on bit
            // 0x8.
            if ((dirtyFlags & 0x30008L) != 0L) {
                ObservableField<String> streetNameSelectedField;
                if (fields != null) {
                    streetNameSelectedField = fields.streetNameSelected;
                } else {
                    streetNameSelectedField = null;
                }
                updateRegistration(3, streetNameSelectedField);
                if (streetNameSelectedField != null) {
                    streetNameSelectedText = streetNameSelectedField.get();
                } else {
                    streetNameSelectedText = null;
                }
            } else {
                streetNameSelectedText = null;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                ObservableField<String> nameErrorField;
                if (fields != null) {
                    nameErrorField = fields.nameErrorText;
                } else {
                    nameErrorField = null;
                }
                updateRegistration(4, nameErrorField);
                if (nameErrorField != null) {
                    nameErrorText = nameErrorField.get();
                } else {
                    nameErrorText = null;
                }
            } else {
                nameErrorText = null;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                if (fields != null) {
                    letterText = fields.letterSelection;
                } else {
                    letterText = null;
                }
                updateRegistration(5, letterText);
            } else {
                letterText = null;
            }
            // Runs when the flag, the model or a full invalidation is dirty. A null model counts
            // as address type 0. Type 0 sets defaultAddressType to 1. Any other type sets bit
            // 0x40000, which makes the flag decide the root visibility below.
            long addressTypeDirty = dirtyFlags & 0x38000L;
            if (addressTypeDirty != 0L) {
                int addressType;
                if (fields != null) {
                    addressType = fields.addressType;
                } else {
                    addressType = 0;
                }
                // For example, addressType 0 gives defaultAddressType 1, and the root is then
                // shown whatever the flag holds. addressType 2 gives 0, so the flag is consulted.
                if (addressType == 0) {
                    defaultAddressType = 1;
                } else {
                    defaultAddressType = 0;
                }
                if (addressTypeDirty != 0L) {
                    if (defaultAddressType != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        // the flag decides the root visibility below
                        dirtyFlags |= 0x40000L;
                    }
                }
                // The card's visibility comes from the model alone, so it is only recomputed on a
                // model change or a full invalidation, not when only the flag changed.
                long fieldsDirty = dirtyFlags & 0x30000L;
                if (fieldsDirty != 0L) {
                    int cardShown;
                    // Only address type 1 shows the card. For example, type 1 gives visibility 0
                    // (VISIBLE), while types 0 and 2 give 8 (GONE).
                    if (addressType == 1) {
                        cardShown = 1;
                    } else {
                        cardShown = 0;
                    }
                    if (fieldsDirty != 0L) {
                        // The card bits set here are not read later in this method; only
                        // cardVisibility is used.
                        dirtyFlags = cardShown != 0 ? dirtyFlags | 0x80000000L : dirtyFlags | 0x40000000L;
                    }
                    if (cardShown == 0) {
                        cardVisibility = 8;
                    } else {
                        cardVisibility = 0;
                    }
                } else {
                    // This value is a placeholder. The card's visibility write at the view step
                    // needs 0x30000, which this branch lacks.
                    cardVisibility = 0;
                }
            } else {
                cardVisibility = 0;
                defaultAddressType = 0;
            }
            // nameError true gives a red name input and a VISIBLE (0) error label. false, or a
            // null observable, gives green and GONE (8).
            long nameErrorDirty = dirtyFlags & 0x30040L;
            if (nameErrorDirty != 0L) {
                ObservableBoolean nameError;
                if (fields != null) {
                    nameError = fields.nameError;
                } else {
                    nameError = null;
                }
                updateRegistration(6, nameError);
                boolean hasError;
                if (nameError != null) {
                    hasError = nameError.get();
                } else {
                    hasError = false;
                }
                if (nameErrorDirty != 0L) {
                    // The two bits OR-ed here only record which colour branch was taken. Nothing
                    // later in this method reads them.
                    dirtyFlags = hasError ? dirtyFlags | 0x200000L | 0x2000000000L : dirtyFlags | 0x100000L | 0x1000000000L;
                }
                // The colour resource is resolved against the root view's context, so it follows
                // that context's theme.
                int colorRes = hasError ? R.color.red_text_color : R.color.green_text_color;
                if (hasError) {
                    nameErrorVisibility = 0;
                } else {
                    nameErrorVisibility = 8;
                }
                // The resolved colour int, not the resource id, is what setTextColor receives at
                // the view step.
                nameColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                nameColor = 0;
                nameErrorVisibility = 0;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                if (fields != null) {
                    houseNumberText = fields.houseNumberSelection;
                } else {
                    houseNumberText = null;
                }
                updateRegistration(7, houseNumberText);
            } else {
                houseNumberText = null;
            }
            // The city name controls three views at once: the text of view 10, its colour, and
            // whether the street-name row (view 11) is enabled.
            long cityNameDirty = dirtyFlags & 0x30100L;
            if (cityNameDirty != 0L) {
                ObservableField<String> cityNameField;
                if (fields != null) {
                    cityNameField = fields.cityName;
                } else {
                    cityNameField = null;
                }
                updateRegistration(8, cityNameField);
                if (cityNameField != null) {
                    cityNameText = cityNameField.get();
                } else {
                    cityNameText = null;
                }
                // An empty status shows fields.city in grey and disables save. Example:
                // "" gives the empty-status text, grey, disabled. "x" gives "x", green, enabled.
                cityNameEmpty = StringUtils.isEmpty(cityNameText);
                if (cityNameDirty != 0L) {
                    if (cityNameEmpty) {
                        // the placeholder text is read below
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x20000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x10000000L;
                    }
                }
                // The street-name row is enabled only when the city name has text. For example, an
                // empty city keeps the row disabled even though its click listener is attached.
                streetNameEnabled = !cityNameEmpty;
                int colorRes;
                if (cityNameEmpty) {
                    colorRes = R.color.grey_text_color;
                } else {
                    colorRes = R.color.green_text_color;
                }
                cityNameColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                cityNameText = null;
                cityNameColor = 0;
                cityNameEmpty = false;
                streetNameEnabled = false;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                if (fields != null) {
                    nameText = fields.nameQuery;
                } else {
                    nameText = null;
                }
                updateRegistration(9, nameText);
            } else {
                nameText = null;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                if (fields != null) {
                    apartmentText = fields.apartmentSelection;
                } else {
                    apartmentText = null;
                }
                updateRegistration(10, apartmentText);
            } else {
                apartmentText = null;
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                if (fields != null) {
                    phoneText = fields.phoneNumberQuery;
                } else {
                    phoneText = null;
                }
                updateRegistration(11, phoneText);
            } else {
                phoneText = null;
            }
            // phoneError true gives a red phone input and a VISIBLE phone error label (view 4).
            // false or null gives green and GONE.
            long phoneErrorDirty = dirtyFlags & 0x31000L;
            if (phoneErrorDirty != 0L) {
                ObservableBoolean phoneError;
                if (fields != null) {
                    phoneError = fields.phoneError;
                } else {
                    phoneError = null;
                }
                updateRegistration(12, phoneError);
                boolean hasError;
                if (phoneError != null) {
                    hasError = phoneError.get();
                } else {
                    hasError = false;
                }
                if (phoneErrorDirty != 0L) {
                    if (hasError) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x8000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x4000000000L;
                    }
                }
                if (hasError) {
                    phoneErrorVisibility = 0;
                } else {
                    phoneErrorVisibility = 8;
                }
                int colorRes;
                if (hasError) {
                    colorRes = R.color.red_text_color;
                } else {
                    colorRes = R.color.green_text_color;
                }
                phoneColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                phoneColor = 0;
                phoneErrorVisibility = 0;
            }
            // Despite the local name hasError, this value holds fields.isEditing. true turns the
            // house-number input (view 15) red and false turns it green. A null observable counts
            // as false.
            long editingDirty = dirtyFlags & 0x32000L;
            if (editingDirty != 0L) {
                ObservableBoolean editing;
                if (fields != null) {
                    editing = fields.isEditing;
                } else {
                    editing = null;
                }
                updateRegistration(13, editing);
                boolean hasError;
                if (editing != null) {
                    hasError = editing.get();
                } else {
                    hasError = false;
                }
                // The nested condition only records a bit for the chosen branch. The colour itself
                // comes from the next line.
                dirtyFlags = editingDirty != 0L ? hasError ? dirtyFlags | 0x800000000L : dirtyFlags | 0x400000000L : dirtyFlags;
                int colorRes = hasError ? R.color.red_text_color : R.color.green_text_color;
                houseNumberColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                houseNumberColor = 0;
            }
            // Floor selection is shown through StringObservable.toText, so a null observable still
            // gets a text call.
            if ((dirtyFlags & 0x34000L) != 0L) {
                if (fields != null) {
                    floorSelection = fields.floorSelection;
                } else {
                    floorSelection = null;
                }
                // With a null model, the registration in slot 14 is cleared and floorSelection
                // stays null.
                updateRegistration(14, floorSelection);
            } else {
                floorSelection = null;
            }
        } else {
            apartmentFocusListener = null;
            sidePickerListener = null;
            streetNameTitle = null;
            apartmentHint = null;
            letterHint = null;
            floorLabel = null;
            floorPickerListener = null;
            streetNamePickerListener = null;
            houseNumberFocusListener = null;
            streetNameFocusListener = null;
            postCodeHint = null;
            cityNameText = null;
            streetNameSelectedText = null;
            nameHint = null;
            houseNumberHint = null;
            phoneHint = null;
            postCodeFocusListener = null;
            nameFocusListener = null;
            phoneFocusListener = null;
            sideLabel = null;
            houseNumberText = null;
            letterText = null;
            apartmentText = null;
            floorSelection = null;
            sideSelection = null;
            phoneText = null;
            phoneErrorText = null;
            nameText = null;
            nameErrorText = null;
            postCodeText = null;
            cardVisibility = 0;
            cityNameEmpty = false;
            defaultAddressType = 0;
            streetNameEnabled = false;
            cityNameColor = 0;
            houseNumberColor = 0;
            phoneColor = 0;
            phoneErrorVisibility = 0;
            nameColor = 0;
            nameErrorVisibility = 0;
        }
        // The flag is read only when the address-type step set 0x40000, that is, when the address
        // type is not 0.
        long flagDirty = dirtyFlags & 0x40000L;
        int hasFlag;
        if (flagDirty != 0L) {
            if (flag != null) {
                hasFlag = 1;
            } else {
                hasFlag = 0;
            }
            if (flagDirty != 0L) {
                // hasFlag records whether the Boolean is non-null, so the unboxing below never
                // runs on null.
                dirtyFlags = hasFlag != 0 ? dirtyFlags | 0x8000000L : dirtyFlags | 0x4000000L;
            }
        } else {
            hasFlag = 0;
        }
        // fields.city is read only when the city name was empty and a model exists. For example,
        // with a null model the shown text is null rather than the placeholder.
        String emptyCityNameText = (dirtyFlags & 0x20000000L) != 0L && fields != null ? fields.city : null;
        // For example, a cityName of "x" shows "x". A cityName of "" shows fields.city. Outside a
        // city rebind the value is null and is not written.
        String shownCityNameText = (dirtyFlags & 0x30100L) != 0L ? cityNameEmpty ? emptyCityNameText : cityNameText : null;
        boolean rootShown;
        if ((dirtyFlags & 0x40000L) != 0L) {
            // A null flag counts as false. TRUE gives true only when 0x40000 was set.
            rootShown = ViewDataBinding.safeUnbox(Boolean.valueOf(hasFlag != 0 ? flag.booleanValue() : false));
        } else {
            rootShown = false;
        }
        // The root is shown when the address type is 0 or when the flag is true. For example, type
        // 1 with flag FALSE gives 8 (GONE), and type 0 with flag FALSE gives 0 (VISIBLE).
        long rootDirty = dirtyFlags & 0x38000L;
        int rootVisibility;
        if (rootDirty != 0L) {
            if (defaultAddressType != 0) {
                rootShown = true;
            }
            if (rootDirty != 0L) {
                // Only the final visibility int is applied. The bit set here is not read again.
                dirtyFlags = rootShown ? dirtyFlags | 0x200000000L : dirtyFlags | 0x100000000L;
            }
            rootVisibility = rootShown ? 0 : 8;
        } else {
            rootVisibility = 0;
        }
        // This write step runs on a model change or a full invalidation. It sets every hint,
        // label, click listener and focus listener. Null listeners from a null model detach the
        // previous ones.
        if ((dirtyFlags & 0x30000L) != 0L) {
            // Each TextInputLayout receives the hint whose local name differs from the layout's
            // field name: for example, firstNameLayout gets the apartment hint and
            // confirmPasswordLayout gets the name hint.
            this.firstNameLayout.setHint(apartmentHint);
            this.lastNameLayout.setHint(postCodeHint);
            this.emailLayout.setHint(letterHint);
            this.mboundView1.setVisibility(cardVisibility);
            this.mboundView11.setOnClickListener(streetNamePickerListener);
            TextViewBindingAdapter.setText(this.mboundView12, streetNameTitle);
            this.mboundView15.setOnFocusChangeListener(houseNumberFocusListener);
            this.mboundView17.setOnFocusChangeListener(streetNameFocusListener);
            this.mboundView19.setOnFocusChangeListener(apartmentFocusListener);
            this.mboundView20.setOnClickListener(floorPickerListener);
            TextViewBindingAdapter.setText(this.mboundView21, floorLabel);
            this.mboundView23.setOnClickListener(sidePickerListener);
            TextViewBindingAdapter.setText(this.mboundView24, sideLabel);
            this.mboundView3.setOnFocusChangeListener(phoneFocusListener);
            this.mboundView6.setOnFocusChangeListener(nameFocusListener);
            this.mboundView9.setOnFocusChangeListener(postCodeFocusListener);
            this.phoneLayout.setHint(phoneHint);
            this.passwordLayout.setHint(houseNumberHint);
            this.confirmPasswordLayout.setHint(nameHint);
        }
        // The root's visibility depends on both the flag and the model's address type, so it is
        // written on either change.
        if ((dirtyFlags & 0x38000L) != 0L) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        // View 10's text and colour and view 11's enabled state are written together, so they
        // always reflect the same cityName value.
        if ((dirtyFlags & 0x30100L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, shownCityNameText);
            this.mboundView10.setTextColor(cityNameColor);
            this.mboundView11.setEnabled(streetNameEnabled);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, streetNameSelectedText);
        }
        // The house-number input's colour follows isEditing (bit 0x2000), while its text follows
        // houseNumberSelection (bit 0x80). The two are written separately so each change touches
        // only its own property.
        if ((dirtyFlags & 0x32000L) != 0L) {
            this.mboundView15.setTextColor(houseNumberColor);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            // bindText receives the observable itself rather than a string, so the input stays
            // tied to that StringObservable.
            EditTextBindings.bindText(this.mboundView15, houseNumberText);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            EditTextBindings.bindText(this.mboundView17, letterText);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            EditTextBindings.bindText(this.mboundView19, apartmentText);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            // Floor and side values are shown as read-only text through toText, unlike the
            // editable inputs, which use bindText.
            TextViewBindingAdapter.setText(this.mboundView22, StringObservable.toText(floorSelection));
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView25, StringObservable.toText(sideSelection));
        }
        // The phone input's colour and its error label's visibility both come from phoneError, so
        // they change together.
        if ((dirtyFlags & 0x31000L) != 0L) {
            this.mboundView3.setTextColor(phoneColor);
            this.mboundView4.setVisibility(phoneErrorVisibility);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            EditTextBindings.bindText(this.mboundView3, phoneText);
        }
        // The label's text comes from phoneErrorText (slot 1), separately from its visibility,
        // which comes from phoneError (slot 12).
        if ((dirtyFlags & 0x30002L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, phoneErrorText);
        }
        // The name input's colour and its error label's visibility both follow nameError. The
        // label's text follows nameErrorText below.
        if ((dirtyFlags & 0x30040L) != 0L) {
            this.mboundView6.setTextColor(nameColor);
            this.mboundView7.setVisibility(nameErrorVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            EditTextBindings.bindText(this.mboundView6, nameText);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, nameErrorText);
        }
        // The post-code input (view 9) is tied to postCodeQuery and is refreshed on bit 0x1.
        if ((dirtyFlags & 0x30001L) != 0L) {
            EditTextBindings.bindText(this.mboundView9, postCodeText);
        }
    }

    // Listener Stub Implementations
    public static class ClearClickListener implements View.OnClickListener {
        /**
         * The model the row's click is forwarded to. It is replaced on each model rebind, because
         * one cached instance serves every model.
         */
        private AddressViewModel value;
        public ClearClickListener setValue(AddressViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view is given no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click and the clicked view to the model, which opens the floor picker.
            this.value.showFloorPicker(arg0);
        }
    }
    /**
     * Attached to the street-name row, view 11. Clicks reach it only while the city name is
     * non-empty, because the row is disabled otherwise.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private AddressViewModel value;
        public SaveClickListener setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click and the clicked view to the model's street-name picker.
            this.value.showStreetNamePicker(arg0);
        }
    }
    /**
     * Attached to the side row, view 23. Its value is replaced with the current model whenever the
     * model or a full invalidation is rebound.
     */
    public static class EditClickListener implements View.OnClickListener {
        private AddressViewModel value;
        public EditClickListener setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click and the clicked view to the model's side picker. value is
            // non-null whenever this listener is attached to a view.
            this.value.showSidePicker(arg0);
        }
    }
}
