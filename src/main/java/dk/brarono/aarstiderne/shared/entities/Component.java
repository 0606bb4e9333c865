/*
 * Models one node of a component tree that is read from JSON by Gson and moved between Android
 * components as a Parcelable. writeToParcel writes the node's fields and then its children through
 * writeTypedList, which recurses into each child. The private Parcel constructor reads everything
 * back in the same order through CREATOR.
 */
package dk.brarono.aarstiderne.shared.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Component implements Parcelable {

    /**
     * readFromParcel passes this same creator to readTypedList, so every level of children is
     * rebuilt by it.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return newComponent(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newComponentArray(size);
        }

        public Component newComponent(Parcel source) {
            return new Component(source);
        }

        public Component[] newComponentArray(int size) {
            return new Component[size];
        }
    };

    @SerializedName("Name")
    private String name;

    @SerializedName("Allergen")
    private boolean allergen;

    @SerializedName("Eco")
    private boolean eco;

    @SerializedName("Children")
    private List<Component> children;

    public Component() {
    }

    public String getName() {
        return name;
    }

    public boolean isAllergen() {
        return allergen;
    }

    public boolean isEco() {
        return eco;
    }

    public List<Component> getChildren() {
        return children;
    }

    /**
     * Treats null and empty alike. A Gson-built node keeps a null list when the JSON has no
     * Children, while an unparcelled node always gets a list.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    private Component(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Must read in exactly the order writeToParcel writes: name, allergen, eco, children. The two
     * flags travel as ints, 1 for true and 0 for false.
     */
    private void readFromParcel(Parcel source) {
        name = source.readString();
        allergen = source.readInt() == 1;
        eco = source.readInt() == 1;
        children = new ArrayList<>();
        source.readTypedList(children, Component.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(allergen ? 1 : 0);
        dest.writeInt(eco ? 1 : 0);
        dest.writeTypedList(children);
    }
}
