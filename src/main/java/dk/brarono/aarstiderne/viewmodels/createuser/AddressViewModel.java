/*
 * View model for one address block of the create-user form, writing input into an Address taken
 * from a shared RegistrationForm: the main address when addressType is 0 and the shipment address
 * otherwise. Its constructor reads each field's header text from the BoxOptions labels and
 * registers a change callback on each input observable. Those callbacks copy values into the
 * Address or the form, and most end by calling refresh on the Listener, which must be set before
 * any input or focus change arrives. A post code of four or more characters triggers a city
 * lookup. Name and phone are checked by validating the whole form through the repository and
 * picking the message for their field.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import dk.brarono.aarstiderne.dialog.ListPickerDialog;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.AccountService;
import dk.brarono.aarstiderne.shared.entities.Address;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.LabelInfo;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.entities.ValidationMessage;
import dk.brarono.aarstiderne.shared.entities.ValidationResult;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;

import java8.util.stream.StreamSupport;

public final class AddressViewModel {

    /**
     * The one repository field, used for the city lookup and for both validations.
     */
    private final AccountService repository = RepositoryProvider.getInstance().getSettingsRepository();
    public final String fullName;
    public final String phone;
    /**
     * Raised only by a validation message for this field; isComplete treats a raised flag as
     * blocking.
     */
    public final ObservableBoolean nameError = new ObservableBoolean(false);
    public final ObservableBoolean phoneError = new ObservableBoolean(false);
    public final ObservableBoolean isEditing = new ObservableBoolean(false);
    /**
     * Filled from the post code lookup, and cleared when the code is shorter than four characters
     * or the lookup fails.
     */
    public final ObservableField<String> cityName = new ObservableField<>();
    public final ObservableField<String> streetNameSelected = new ObservableField<>();
    public final ObservableField<String> phoneErrorText = new ObservableField<>();
    public final ObservableField<String> nameErrorText = new ObservableField<>();
    public final String postCode;
    public final String city;
    public final String streetName;
    public final String houseNumber;
    public final String letter;
    public final String apartmentNo;
    public final String floor;
    public final String side;
    /**
     * Input observables bound to the form fields; each has a change callback registered in the
     * constructor.
     */
    public final StringObservable nameQuery = new StringObservable();
    public final StringObservable phoneNumberQuery = new StringObservable();
    public final StringObservable postCodeQuery = new StringObservable();
    public final StringObservable houseNumberSelection = new StringObservable();
    public final StringObservable letterSelection = new StringObservable();
    public final StringObservable apartmentSelection = new StringObservable();
    public final StringObservable floorSelection = new StringObservable();
    public final StringObservable sideSelection = new StringObservable();

    /**
     * Source of the label headers and of the floor and side option lists.
     */
    private BoxOptions addressForm;
    private RegistrationForm addressSource;
    /**
     * The Address every input callback writes to, chosen once in the constructor from addressType.
     */
    private Address address;

    private Listener listener;

    /**
     * 0 selects the main address; findComponent adds the Shipment prefix only when it is 1.
     */
    public int addressType;

    /**
     * Focusing the field clears the name-error flag. Leaving it runs the name lookup against the
     * current form.
     */
    public View.OnFocusChangeListener nameFocusListener = (view, hasFocus) -> {
        if (hasFocus) {
            nameError.set(false);
        } else {
            lookupName();
        }
        // refresh fires on both gaining and losing focus, before lookupName's request has
        // returned.
        refresh();
    };

    /**
     * When phone focus is lost, the form is validated and any "Address.PhoneNumber" message
     * (prefixed with "Shipment" for type 1) is copied into phoneErrorText. When there is no match,
     * phoneError stays false, because it was cleared on focus.
     */
    public View.OnFocusChangeListener phoneFocusListener = (view, hasFocus) -> {
        if (hasFocus) {
            phoneError.set(false);
            scrollToView(view);
        } else {
            repository.validateUser(addressSource)
                    .compose(SchedulerTransformers.ioToMainThread())
                    .subscribeWith(new DelegatingSubscriber() {
                        @Override
                        public void onNext(Object result) {
                            onValidationResult((ValidationResult) result);
                        }

                        public void onValidationResult(ValidationResult result) {
                            java8.util.Optional<ValidationMessage> component = findComponent(result, "Address.PhoneNumber");
                            if (component.isPresent()) {
                                phoneErrorText.set(component.get().getText());
                                phoneError.set(true);
                            }
                        }
                    });

        }
        // Runs at once on both focus changes, so the listener sees the state before any validation
        // result arrives.
        refresh();
    };

    public View.OnFocusChangeListener postCodeFocusListener = (view, hasFocus) -> {
        if (hasFocus) {
            scrollToView(view);
        }
        refresh();
    };

    public View.OnFocusChangeListener streetNameFocusListener = (view, hasFocus) -> {
        if (hasFocus) {
            scrollToView(view);
        }
        refresh();
    };

    public View.OnFocusChangeListener houseNumberFocusListener = (view, hasFocus) -> {
        if (hasFocus) {
            scrollToView(view);
        }
        refresh();
    };

    public View.OnFocusChangeListener apartmentFocusListener = (view, hasFocus) -> {
        if (hasFocus) {
            scrollToView(view);
        }
        refresh();
    };

    /**
     * The form, source and type fix which Address and which labels this instance uses for its
     * whole lifetime.
     */
    AddressViewModel(BoxOptions form, RegistrationForm source, int addressType) {
        this.addressForm = form;
        this.addressSource = source;
        this.addressType = addressType;
        // Any addressType other than 0 edits the shipment address.
        this.address = addressType == 0 ?
                source.getAddress() : source.getShipmentAddress();

        // Each header is read by key from the labels map and cast to LabelInfo; every key must be
        // present, or the constructor fails.
        fullName = ((LabelInfo) form.getLabels().get("Name"))
                .getHeader();
        phone = ((LabelInfo) form.getLabels().get("PhoneNumber"))
                .getHeader();
        postCode = ((LabelInfo) form.getLabels().get("PostCode"))
                .getHeader();
        city = ((LabelInfo) form.getLabels().get("City"))
                .getHeader();
        streetName = ((LabelInfo) form.getLabels().get("StreetName"))
                .getHeader();
        houseNumber = ((LabelInfo) form.getLabels().get("HouseNo"))
                .getHeader();
        letter = ((LabelInfo) form.getLabels().get("Letter"))
                .getHeader();
        apartmentNo = ((LabelInfo) form.getLabels().get("ApartmentNo"))
                .getHeader();
        floor = ((LabelInfo) form.getLabels().get("Floor"))
                .getHeader();
        side = ((LabelInfo) form.getLabels().get("Side"))
                .getHeader();

        postCodeQuery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Example: 800 clears the city, the street and the Address city, while 8000 starts
                // a lookup. Clearing streetNameSelected also fires its own callback, which blanks
                // the Address street name.
                if (postCodeQuery.getText().length() >= 4) {
                    repository.getCityNameByPostCode(postCodeQuery.getText())
                            .compose(SchedulerTransformers.ioToMainThread())
                            .subscribeWith(new DelegatingSubscriber() {
                                @Override
                                public void onNext(Object city) {
                                    onCityFound((String) city);
                                }

                                public void onCityFound(String city) {
                                    cityName.set(city);
                                    address.setCity(city);
                                    // The post code reaches the Address only after a successful
                                    // lookup, together with the city.
                                    address.setPostCode(postCodeQuery.getText());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed lookup blanks the city but leaves the street name
                                    // and the Address post code untouched.
                                    cityName.set("");
                                    address.setCity("");
                                }
                            });
                } else {
                    cityName.set("");
                    streetNameSelected.set("");
                    address.setCity("");
                }
                // refresh runs right away, before any lookup started above has answered.
                refresh();
            }
        });

        phoneNumberQuery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The phone text is copied on every change; validation waits for focus loss.
                address.setPhoneNumber(phoneNumberQuery.getText());
                refresh();
            }
        });

        streetNameSelected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires for street selections and for the clearing done by the post code callback.
                address.setStreetName(streetNameSelected.get());
                refresh();
            }
        });

        houseNumberSelection.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                address.setHouseNo(houseNumberSelection.getText());
                refresh();
            }
        });

        letterSelection.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                address.setLetter(letterSelection.getText());
                refresh();
            }
        });

        apartmentSelection.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                address.setApartmentNo(apartmentSelection.getText());
                refresh();
            }
        });

        floorSelection.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                address.setFloor(floorSelection.getText());
                refresh();
            }
        });

        sideSelection.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                address.setSide(sideSelection.getText());
                refresh();
            }
        });

        nameQuery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every name change starts a new validation request through lookupName.
                lookupName();
            }
        });

    }

    /**
     * Pushes the typed name into the shared form before validating. A matching validation message
     * sets nameErrorText and nameError, and no match resets both.
     */
    private void lookupName() {
        addressSource.setName(nameQuery.getText());
        repository.validateUser(addressSource)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new DelegatingSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        onValidationResult((ValidationResult) result);
                    }

                    public void onValidationResult(ValidationResult result) {
                        java8.util.Optional<ValidationMessage> component = findComponent(result, "Address.Name");
                        if (component.isPresent()) {
                            nameErrorText.set(component.get().getText());
                            nameError.set(true);
                        } else {
                            nameErrorText.set("");
                            // Clearing on no match lets a corrected name remove an earlier error.
                            nameError.set(false);
                        }
                    }
                });
    }

    // True when no name or phone validation message is shown and all required fields are filled in.
    boolean isComplete() {
        return !nameError.get() && !phoneError.get() &&
                !StringUtils.isEmpty(postCodeQuery.getText()) &&
                !StringUtils.isEmpty(cityName.get()) &&
                !StringUtils.isEmpty(streetNameSelected.get()) &&
                !StringUtils.isEmpty(houseNumberSelection.getText());
    }

    /**
     * Calls the listener without a null check, so setListener must come first.
     */
    private void refresh() {
        listener.refresh();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private java8.util.Optional<ValidationMessage> findComponent(ValidationResult result, String fieldType) {
        // Example: with addressType 1, Address.PhoneNumber matches only
        // ShipmentAddress.PhoneNumber; other types match the plain name. Only the first exact
        // match is returned, or an empty Optional when none match.
        String validationFieldName = addressType == 1 ?
                "Shipment" + fieldType : fieldType;
        return StreamSupport.stream(result.getMessages())
                .filter((java8.util.function.Predicate<ValidationMessage>) message -> message.getField()
                        .contentEquals(validationFieldName))
                .findFirst();
    }

    private void scrollToView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
    }

    /**
     * Setting a different value runs the field's callback, which writes the street name into the
     * Address and refreshes.
     */
    void selectStreetName(String streetName) {
        streetNameSelected.set(streetName);
    }

    void setPostCode(String postCode) {
        postCodeQuery.setText(postCode);
    }

    /**
     * Leaves the picking to the listener, passing it the type, the Address and the street
     * currently selected.
     */
    public void showStreetNamePicker(View view) {
        listener.pickStreetName(addressType, address, streetNameSelected.get());
    }

    public void showFloorPicker(View view) {
        // Passes the floor label, the form's floor options and the Address's current floor; the
        // picked text goes to floorSelection, whose callback stores it in the Address.
        ListPickerDialog dialog = new ListPickerDialog(view.getContext(), floor, addressForm.getFloorOptions(), address.getFloor());
        dialog.setOnOptionPickedListener(ObservableTextSetterOne.create(floorSelection));
        dialog.show();
    }

    public void showSidePicker(View view) {
        // Same flow as the floor picker, using the side options and sideSelection.
        ListPickerDialog dialog = new ListPickerDialog(view.getContext(), side, addressForm.getSideOptions(), address.getSide());
        dialog.setOnOptionPickedListener(ObservableTextSetterTwo.create(sideSelection));
        dialog.show();
    }

    /**
     * Host callbacks: refresh follows most field changes, and pickStreetName receives
     * street-selection requests for this block.
     */
    public interface Listener {
        void refresh();
        void pickStreetName(int addressType, Address address, String streetName);
    }
}
