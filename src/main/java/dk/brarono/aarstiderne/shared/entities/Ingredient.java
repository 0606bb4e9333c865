/*
 * Describes one ingredient, read from JSON by Gson and passed between Android components as a
 * Parcelable. Besides its string fields, it holds two nested lists: Component trees for what it
 * contains and Nutrition trees for its nutrition rows. writeToParcel writes the strings, then the
 * components, then the nutrition rows. readFromParcel reads them back in that order, handing each
 * list to that type's own CREATOR.
 */
package dk.brarono.aarstiderne.shared.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Ingredient implements Parcelable {

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return newIngredient(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newIngredientArray(size);
        }

        public Ingredient newIngredient(Parcel source) {
            return new Ingredient(source);
        }

        public Ingredient[] newIngredientArray(int size) {
            return new Ingredient[size];
        }
    };

    @SerializedName("Id")
    private String id;

    @SerializedName("Amount")
    private String amount;

    @SerializedName("Name")
    private String name;

    /**
     * Filled from the JSON key Class.
     */
    @SerializedName("Class")
    private String category;

    @SerializedName("Manufacturer")
    private String manufacturer;

    @SerializedName("Country")
    private String country;

    @SerializedName("Durability")
    private String durability;

    @SerializedName("Components")
    private List<Component> components;

    @SerializedName("Nutritions")
    private List<Nutrition> nutritions;

    public Ingredient() {
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getCountry() {
        return country;
    }

    public String getDurability() {
        return durability;
    }

    public List<Component> getComponents() {
        return components;
    }

    public List<Nutrition> getNutritions() {
        return nutritions;
    }

    /**
     * Public, unlike Component's, but used the same way by CREATOR.
     */
    public Ingredient(Parcel source) {
        readFromParcel(source);
    }

    /**
     * The field order here must match writeToParcel exactly, strings first and the two lists last,
     * or every later value lands in the wrong field. Both lists are always non-null after reading,
     * even if they were null when written. id and category have no getters, yet they still make
     * the round trip.
     */
    private void readFromParcel(Parcel source) {
        id = source.readString();
        amount = source.readString();
        name = source.readString();
        category = source.readString();
        manufacturer = source.readString();
        country = source.readString();
        durability = source.readString();
        components = new ArrayList<>();
        source.readTypedList(components, Component.CREATOR);
        nutritions = new ArrayList<>();
        source.readTypedList(nutritions, Nutrition.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(amount);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(manufacturer);
        dest.writeString(country);
        dest.writeString(durability);
        dest.writeTypedList(components);
        dest.writeTypedList(nutritions);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
