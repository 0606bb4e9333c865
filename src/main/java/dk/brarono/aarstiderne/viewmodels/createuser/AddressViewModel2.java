/*
 * Backs the address page of user creation with two AddressViewModel children, one for the primary
 * address and one for the shipment address, and createView binds both into one layout. Both
 * children report to one shared listener. A street-name request opens a StreetNameViewModel page
 * through the NavigationListener, and the picked street and post code are later written back into
 * the child that asked. A refresh request runs validateAddress, which asks AccountService about
 * whichever address useShipmentAddress selects and sets valid from the answer. setListener must be
 * called before a street pick or a delivery click, because navigationListener is used without a
 * null check.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.AccountService;
import dk.brarono.aarstiderne.databinding.ItemCreateUserAddressBinding;
import dk.brarono.aarstiderne.shared.entities.Address;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;

/**
 * A view model of a user/shipment address
 */

public final class AddressViewModel2 extends ErrorInfo {

    /**
     * Implemented by the page host: showPage pushes a page built here, onBack returns from it, and
     * showDeliveryInfo moves on to the delivery step.
     */
    public interface NavigationListener {

        void onBack();

        void showPage(ErrorInfo page);

        void showDeliveryInfo();
    }

    private NavigationListener navigationListener;

    /**
     * Written only by validateAddress. It is true only after the server accepts the selected
     * address, and it is false while that address is incomplete. It starts false.
     */
    public final ObservableBoolean valid = new ObservableBoolean(false);
    /**
     * Flipped by onShipmentToggle and copied into the registration form. It decides which child
     * validateAddress checks and whose isEditing the answer updates.
     */
    public final ObservableBoolean useShipmentAddress = new ObservableBoolean(false);

    public final ObservableInt selectedTab = new ObservableInt(0);

    private final AddressViewModel primaryAddressViewModel;
    private final AddressViewModel shipmentAddressViewModel;

    /**
     * Header texts of the UserShipmentAddress and UnuserShipmentAddress labels, read once in the
     * constructor for the layout.
     */
    public final String userShipmentAddress;
    public final String unuserShipmentAddress;

    private final AccountService accountService = RepositoryProvider.getInstance().getSettingsRepository();

    private RegistrationForm registrationForm;

    private BoxOptions boxOptions;

    /**
     * Shared by both address view models; the addressType passed to pickStreetName tells which
     * one to update, 0 for primary and anything else for shipment.
     */
    private final AddressViewModel.Listener addressListener = new AddressViewModel.Listener() {

        @Override
        public void pickStreetName(int addressType, Address address, String streetNames) {
            StreetNameViewModel streetNameViewModel = new StreetNameViewModel(boxOptions, address, streetNames);
            // Runs when a street is picked on the street-name page. It updates the child that
            // asked, setting the post code before the street name, and then leaves the street page
            // through onBack.
            streetNameViewModel.setAddressListener((streetName, postCode) -> {

                if (addressType == 0) {
                    primaryAddressViewModel.setPostCode(postCode);
                    primaryAddressViewModel.selectStreetName(streetName);
                } else {
                    shipmentAddressViewModel.setPostCode(postCode);
                    shipmentAddressViewModel.selectStreetName(streetName);
                }

                navigationListener.onBack();

            });

            navigationListener.showPage(streetNameViewModel);
        }

        @Override
        public void refresh() {
            validateAddress();
        }

    };

    /**
     * Expects boxOptions to carry both shipment-address labels, because the result of each label
     * lookup is dereferenced without a check.
     */
    AddressViewModel2(BoxOptions boxOptions, RegistrationForm registrationForm) {
        this.boxOptions = boxOptions;
        this.registrationForm = registrationForm;

        unuserShipmentAddress = boxOptions.getLabels().get("UnuserShipmentAddress").getHeader();
        userShipmentAddress = boxOptions.getLabels().get("UserShipmentAddress").getHeader();

        // The third argument is the same type value later handed back through pickStreetName.
        primaryAddressViewModel = new AddressViewModel(boxOptions, registrationForm, 0);
        shipmentAddressViewModel = new AddressViewModel(boxOptions, registrationForm, 1);

        // With one listener on both children, a street pick or refresh from either one lands in
        // the same code, and only the type value tells the two apart.
        primaryAddressViewModel.setListener(addressListener);
        shipmentAddressViewModel.setListener(addressListener);
    }

    /**
     * Checks only the address selected by useShipmentAddress; the server call runs only when the
     * view model reports isComplete, otherwise valid is cleared at once.
     */
    private void validateAddress() {
        // Starts with the primary address and its completeness; both are replaced by the shipment
        // ones when useShipmentAddress is set.
        Address address = registrationForm.getAddress();
        boolean complete = primaryAddressViewModel.isComplete();
        if (useShipmentAddress.get()) {
            complete = shipmentAddressViewModel.isComplete();
            address = registrationForm.getShipmentAddress();
        }
        if (complete) {
            // ioToMainThread delivers the answer on the main thread, so the bound fields below are
            // written on the UI thread.
            accountService.isAddressValid(address)
                    .compose(SchedulerTransformers.ioToMainThread())
                    .subscribeWith(new DelegatingSubscriber<Boolean>() {

                        @Override
                        public void onNext(Boolean o) {
                            handleResult(o);
                        }

                        // Reads useShipmentAddress when the answer arrives. A false result gives
                        // valid false and isEditing true on that child, so the child stays in
                        // editing mode; a true result takes it out of editing mode.
                        public void handleResult(Boolean result) {
                            valid.set(result);
                            if (useShipmentAddress.get()) {
                                shipmentAddressViewModel.isEditing.set(!result);
                            } else {
                                primaryAddressViewModel.isEditing.set(!result);
                            }
                        }

                    });
        } else {
            valid.set(false);
        }
    }

    void setListener(NavigationListener listener) {
        this.navigationListener = listener;
    }

    /**
     * Flips the flag, stores it on the form, and then rechecks, so valid matches the newly
     * selected address straight away.
     */
    public void onShipmentToggle(View v) {
        useShipmentAddress.set(!useShipmentAddress.get());

        registrationForm.setUseShipmentAddress(useShipmentAddress.get());

        validateAddress();
    }

    public void onDeliveryClick(View v) {
        navigationListener.showDeliveryInfo();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // One inflated layout gets the primary child as fields, this model as address, and the
        // shipment child as secondary fields.
        ItemCreateUserAddressBinding binding = ItemCreateUserAddressBinding.inflate(inflater);
        binding.setFields(primaryAddressViewModel);
        binding.setAddress(this);
        binding.setSecondaryFields(shipmentAddressViewModel);
        return binding.getRoot();
    }

    @Override
    int getTitleResource() {
        return R.string.toolbar_create_user_address;
    }

}
