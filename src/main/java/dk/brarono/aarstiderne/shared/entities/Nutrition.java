/*
 * Represents one nutrition row that can hold nested sub-rows, read from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes the description and value, then
 * the children recursively through writeTypedList. readFromParcel rebuilds them in the same order
 * with this class's CREATOR.
 */
package dk.brarono.aarstiderne.shared.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Nutrition implements Parcelable {

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return newNutrition(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newNutritionArray(size);
        }

        public Nutrition newNutrition(Parcel source) {
            return new Nutrition(source);
        }

        public Nutrition[] newNutritionArray(int size) {
            return new Nutrition[size];
        }
    };

    @SerializedName("Description")
    private String description;

    @SerializedName("Value")
    private String value;

    /**
     * Stays null for Gson-built rows whose JSON has no Children, but is always a list after
     * unparcelling.
     */
    @SerializedName("Children")
    private List<Nutrition> children;

    public Nutrition() {
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public List<Nutrition> getChildren() {
        return children;
    }

    public Nutrition(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Reads in the same order writeToParcel writes: description, value, children.
     */
    private void readFromParcel(Parcel source) {
        description = source.readString();
        value = source.readString();
        children = new ArrayList<>();
        source.readTypedList(children, Nutrition.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(value);
        dest.writeTypedList(children);
    }
}
