/*
 * A Gson-mapped addon setting, holding a type and a from/to persons pair, that can be passed
 * between Android components as a Parcelable.
 */
package dk.brarono.aarstiderne.shared.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddonSettings(
    @SerializedName("AddonType")
    val type: String? = null,
    @SerializedName("PersonsFrom")
    val personsFrom: Int = 0,
    @SerializedName("PersonsTo")
    val personsTo: Int = 0) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them: type, personsFrom, personsTo. Any
     * reordering corrupts the values read.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(personsFrom)
        parcel.writeInt(personsTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddonSettings> {

        override fun createFromParcel(source: Parcel): AddonSettings = AddonSettings(source)

        override fun newArray(size: Int): Array<AddonSettings?> = arrayOfNulls(size)

    }
}
