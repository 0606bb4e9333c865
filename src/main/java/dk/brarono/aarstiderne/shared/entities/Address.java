/*
 * Holds one postal address as a Gson-mapped object, with each field bound to a capitalised JSON
 * key through SerializedName. RegistrationForm creates two of these and fills them through the
 * setters, so the class mainly travels outward as part of a serialised form. Only a few fields can
 * be read back here; the rest can only be set.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class Address {

    /**
     * The only primitive field, so it reads as 0 when never set, and Gson writes it even then. The
     * String fields stay null until set, and Gson's default configuration leaves null fields out
     * of the output.
     */
    @SerializedName("Access")
    private int access;

    @SerializedName("City")
    private String city;

    @SerializedName("Floor")
    private String floor;

    @SerializedName("DoorCode")
    private String doorCode;

    @SerializedName("BoxPlacement")
    private String boxPlacement;

    @SerializedName("Name")
    private String name;

    @SerializedName("HouseNo")
    private String houseNo;

    @SerializedName("ApartmentNo")
    private String apartmentNo;

    @SerializedName("Side")
    private String side;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("PostCode")
    private String postCode;

    @SerializedName("StreetName")
    private String streetName;

    @SerializedName("Letter")
    private String letter;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setApartmentNo(String apartmentNo) {
        this.apartmentNo = apartmentNo;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloor() {
        return floor;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getSide() {
        return side;
    }

    public void setBoxPlacement(String boxPlacement) {
        this.boxPlacement = boxPlacement;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public void setDoorCode(String doorCode) {
        this.doorCode = doorCode;
    }
}
