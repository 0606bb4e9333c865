/*
 * Holds a sign-up form that Gson serialises with capitalised keys, including a main address and a
 * separate shipment address. The useShipmentAddress flag decides which address the name, box
 * placement, access and door code setters write to. Both address objects start empty, so they can
 * be filled without null checks.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class RegistrationForm {

    @SerializedName("Email")
    private String email;

    @SerializedName("SubscribeToNextletter")
    private boolean subscribeToNextletter;

    @SerializedName("UseShipmentAddress")
    private boolean useShipmentAddress;

    @SerializedName("AcceptConditions")
    private boolean acceptConditions;

    @SerializedName("Password")
    private String password;

    /**
     * Email and password live on the form itself, while the name lives on whichever Address is
     * selected.
     */
    @SerializedName("Address")
    private Address address = new Address();

    @SerializedName("ShipmentAddress")
    private Address shipmentAddress = new Address();

    public Address getAddress() {
        return address;
    }

    public Address getShipmentAddress() {
        return shipmentAddress;
    }

    /**
     * The routing depends on the flag at call time, so setUseShipmentAddress must come first. For
     * example, calling setName("A") with the flag false, then setting it true, leaves "A" on
     * address and shipmentAddress still nameless. The four routed setters all follow this rule.
     */
    public void setName(String name) {
        if (useShipmentAddress) {
            shipmentAddress.setName(name);
        } else {
            address.setName(name);
        }
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUseShipmentAddress(boolean useShipmentAddress) {
        this.useShipmentAddress = useShipmentAddress;
    }

    public void setBoxPlacement(String boxPlacement) {
        if (useShipmentAddress) {
            shipmentAddress.setBoxPlacement(boxPlacement);
        } else {
            address.setBoxPlacement(boxPlacement);
        }
    }

    public void setAccess(int access) {
        if (useShipmentAddress) {
            shipmentAddress.setAccess(access);
        } else {
            address.setAccess(access);
        }
    }

    public void setDoorCode(String doorCode) {
        if (useShipmentAddress) {
            shipmentAddress.setDoorCode(doorCode);
        } else {
            address.setDoorCode(doorCode);
        }
    }

    public void setSubscribeToNextletter(boolean subscribeToNextletter) {
        this.subscribeToNextletter = subscribeToNextletter;
    }

    public void setAcceptConditions(boolean acceptConditions) {
        this.acceptConditions = acceptConditions;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

}
