/*
 * Binds the address-step layout: nine mapped views, two of which are nested instances of the
 * address-fields binding, driven by three variables. Setters and observable callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes a snapshot of the bits,
 * reads only the values those bits cover and writes the affected views, then flushes both nested
 * bindings. Observable slots 0–2 follow address.useShipmentAddress, address.valid and
 * address.selectedTab, so a change to any of them updates its views without another setAddress
 * call.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel;
import dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel2;

public class ItemCreateUserAddressBindingImpl extends ItemCreateUserAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. The two included field blocks sit inside view 2
        // (contentLayout) and land in slots 7 and 8, and both use the same layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"item_create_user_address_fields", "item_create_user_address_fields"},
            new int[] {7, 8},
            new int[] {R.layout.item_create_user_address_fields,
            R.layout.item_create_user_address_fields});
        // Null means no further views are mapped by id alone.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ScrollView scrollView;
    private final android.widget.LinearLayout contentLayout;
    /**
     * These are the nested field blocks; executeBindings sets their variables and flushes them at
     * its end.
     */
    private final dk.brarono.aarstiderne.databinding.ItemCreateUserAddressFieldsBinding fieldsBinding;
    private final dk.brarono.aarstiderne.databinding.ItemCreateUserAddressFieldsBinding secondaryFieldsBinding;
    private final android.widget.LinearLayout buttonLayout;
    private final android.widget.TextView titleText;
    private final dk.brarono.aarstiderne.views.PaddedLinearLayout paddedLayout;
    private final android.widget.TextView actionText;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public ItemCreateUserAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns a nine-element array, indexed as in sIncludes,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCreateUserAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 address.useShipmentAddress, 1 address.valid, 2
        // address.selectedTab, matching onFieldChange.
        super(bindingComponent, root, 3
            );
        // Each view is taken from its slot and its tag is cleared once it is mapped.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        // Slots 7 and 8 hold the nested bindings; setContainedBinding makes them children of this
        // binding.
        this.fieldsBinding = (dk.brarono.aarstiderne.databinding.ItemCreateUserAddressFieldsBinding) bindings[7];
        setContainedBinding(this.fieldsBinding);
        this.secondaryFieldsBinding = (dk.brarono.aarstiderne.databinding.ItemCreateUserAddressFieldsBinding) bindings[8];
        setContainedBinding(this.secondaryFieldsBinding);
        this.buttonLayout = (android.widget.LinearLayout) bindings[3];
        this.buttonLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.paddedLayout = (dk.brarono.aarstiderne.views.PaddedLinearLayout) bindings[5];
        this.paddedLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[6];
        this.actionText.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // This must run after both nested bindings are assigned, because invalidateAll calls
        // invalidateAll on each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 forces a full rebind, and it is part of every mask except the 0x80 and
                // 0x100 checks. The other bits: 0x1, 0x2 and 0x4 mean useShipmentAddress, valid or
                // selectedTab changed; 0x8, 0x10 and 0x20 mean secondaryFields, fields or address
                // was set; 0x80 and 0x100 are chosen inside executeBindings.
                dirtyFlags = 0x40L;
        }
        // The nested blocks are invalidated too, so a full rebind also redraws their contents.
        fieldsBinding.invalidateAll();
        secondaryFieldsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding is pending while any of its bits is set, or while either nested binding
            // still has work; the nested checks run outside the lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (fieldsBinding.hasPendingBindings()) {
            return true;
        }
        if (secondaryFieldsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 15, 2 and 16 match the notifyPropertyChanged ids in the three setters. Any other id
        // returns false to report that the variable does not belong to this layout.
        if (15 == variableId) {
            setSecondaryFields((AddressViewModel) variable);
        }
        else if (2 == variableId) {
            setFields((AddressViewModel) variable);
        }
        else if (16 == variableId) {
            setAddress((AddressViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryFields(AddressViewModel secondaryFields) {
        this.secondaryFields = secondaryFields;
        synchronized(this) {
            // Setting the bit only schedules work; views change on the next executeBindings, not
            // here.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFields(AddressViewModel fields) {
        this.fields = fields;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAddress(AddressViewModel2 address) {
        this.address = address;
        synchronized(this) {
            // 0x20 is in the 0x61, 0x62, 0x64 and 0x60 masks, so a new address rereads all three
            // observables and re-targets both click listeners.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAddressSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAddressCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressEnabled(android.databinding.ObservableBoolean AddressEnabled, int fieldId) {
        // Only a change reported with field id 0 sets the bit; any other id returns false and
        // leaves dirtyFlags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressSelected(android.databinding.ObservableBoolean AddressSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressCount(android.databinding.ObservableInt AddressCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock. A setter that runs while views are
            // being written then sets fresh bits for another pass, and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String addressTitle = null;
        dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel secondaryFields = this.secondaryFields;
        android.databinding.ObservableBoolean addressEnabled = null;
        android.databinding.ObservableInt addressCounter = null;
        int addressCount = 0;
        dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel fields = this.fields;
        dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel2 address = this.address;
        boolean addressIsEnabled = false;
        dk.brarono.aarstiderne.databinding.ItemCreateUserAddressBindingImpl.SecondClickListener addressOnActionClick = null;
        android.databinding.ObservableBoolean addressSelected = null;
        boolean addressIsSelected = false;
        java.lang.String addressSelectAddress = null;
        dk.brarono.aarstiderne.databinding.ItemCreateUserAddressBindingImpl.FirstClickListener addressOnButtonClick = null;

        // Skips every address read when none of the bits 0x1, 0x2, 0x4, 0x20 or 0x40 is set.
        if (((dirtyFlags & 0x67L) != 0)) {


            if (((dirtyFlags & 0x61L) != 0)) {

                        if (address != null) {
                            // read address.useShipmentAddress
                            addressEnabled = address.useShipmentAddress;
                        }
                        // Points observable slot 0 at the current useShipmentAddress (null when
                        // address is null), so a later change returns through
                        // onChangeAddressEnabled.
                        updateRegistration(0, addressEnabled);


                        if (addressEnabled != null) {
                            // read address.useShipmentAddress.get()
                            addressIsEnabled = addressEnabled.get();
                        }
                // Chooses which string to read: 0x100 requests address.userShipmentAddress, 0x80
                // requests address.unuserShipmentAddress, so only the branch the ternary will use
                // is read.
                if((dirtyFlags & 0x61L) != 0) {
                    if(addressIsEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if (((dirtyFlags & 0x62L) != 0)) {

                        if (address != null) {
                            // read address.valid
                            addressSelected = address.valid;
                        }
                        // Slot 1 follows address.valid; its value enables or disables paddedLayout
                        // and actionText below.
                        updateRegistration(1, addressSelected);


                        if (addressSelected != null) {
                            // read address.valid.get()
                            addressIsSelected = addressSelected.get();
                        }
            }
            if (((dirtyFlags & 0x60L) != 0)) {

                        // When address is null, both listeners stay null and the
                        // setOnClickListener calls below clear any earlier handlers. Otherwise the
                        // cached listener objects are reused and withAddress only swaps their
                        // target.
                        if (address != null) {
                            // read address::onDeliveryClick
                            addressOnActionClick = (((secondClickListener == null) ? (secondClickListener = new SecondClickListener()) : secondClickListener)).withAddress(address);
                            // read address::onShipmentToggle
                            addressOnButtonClick = (((firstClickListener == null) ? (firstClickListener = new FirstClickListener()) : firstClickListener)).withAddress(address);
                        }
            }
            if (((dirtyFlags & 0x64L) != 0)) {

                        if (address != null) {
                            // read address.selectedTab
                            addressCounter = address.selectedTab;
                        }
                        // Slot 2 follows address.selectedTab. Its int value, 0 when address or the
                        // observable is null, is passed to ScrollViewBindings.setCurrentScroll.
                        updateRegistration(2, addressCounter);


                        if (addressCounter != null) {
                            // read address.selectedTab.get()
                            addressCount = addressCounter.get();
                        }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (address != null) {
                    // read address.userShipmentAddress
                    addressTitle = address.userShipmentAddress;
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (address != null) {
                    // read address.unuserShipmentAddress
                    addressSelectAddress = address.unuserShipmentAddress;
                }
        }
        java.lang.String addressEnabledTrueAddressTitleFalseAddressSelectAddress = null;
        // Example: after setAddress with useShipmentAddress true, the flags are 0x20; 0x20 & 0x61
        // is non-zero and get() returns true, so 0x100 is added and userShipmentAddress becomes
        // titleText's text. If the flag later turns false, onChangeAddressEnabled sets 0x1 and the
        // same path shows unuserShipmentAddress. A null address takes the false branch, so the
        // title is null.
        if ((dirtyFlags & 0x61L) != 0) {

                // read address.useShipmentAddress.get() ? address.userShipmentAddress : address.unuserShipmentAddress
                addressEnabledTrueAddressTitleFalseAddressSelectAddress = ((addressIsEnabled) ? (addressTitle) : (addressSelectAddress));
        }

        if ((dirtyFlags & 0x60L) != 0) {

            this.buttonLayout.setOnClickListener(addressOnButtonClick);
            this.paddedLayout.setOnClickListener(addressOnActionClick);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            dk.brarono.aarstiderne.viewmodels.binding.ScrollViewBindings.setCurrentScroll(this.scrollView, addressCount);
        }
        // fields is pushed to the nested block only when it was set (0x10) or on a full rebind
        // (0x40); the 0x48 check does the same for secondaryFields.
        if ((dirtyFlags & 0x50L) != 0) {

            this.fieldsBinding.setFields(fields);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The secondary block's flag follows address.useShipmentAddress; false when address or
            // the flag is null.
            this.secondaryFieldsBinding.setFlag(java.lang.Boolean.valueOf(addressIsEnabled));
            this.buttonLayout.setSelected(addressIsEnabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, addressEnabledTrueAddressTitleFalseAddressSelectAddress);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.secondaryFieldsBinding.setFields(secondaryFields);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Both views are disabled when address or address.valid is null, because
            // addressIsSelected then stays false.
            this.paddedLayout.setEnabled(addressIsSelected);
            this.actionText.setEnabled(addressIsSelected);
        }
        // The nested bindings flush last, after their variables and flag were set above, so their
        // views reflect this same pass.
        executeBindingsOn(fieldsBinding);
        executeBindingsOn(secondaryFieldsBinding);
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * The target of clicks on buttonLayout; each withAddress call replaces it.
         */
        private dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel2 address;

        /**
         * Returns null for a null address, so the caller installs no listener; otherwise it
         * returns this same instance.
         */
        public FirstClickListener withAddress(dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel2 address) {
            this.address = address;
            return address == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            address.onShipmentToggle(arg0);
        }
    }
    /**
     * Same pattern as FirstClickListener, but installed on paddedLayout and forwarding clicks to
     * onDeliveryClick.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel2 address;

        public SecondClickListener withAddress(dk.brarono.aarstiderne.viewmodels.createuser.AddressViewModel2 address) {
            this.address = address;
            return address == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            address.onDeliveryClick(arg0);
        }
    }
    // Listeners
    private FirstClickListener firstClickListener;
    /**
     * Both listeners are created lazily on the first pass with a non-null address, then kept and
     * re-targeted.
     */
    private SecondClickListener secondClickListener;
}
