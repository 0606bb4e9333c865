/*
 * A Gson-mapped meal box option (item number, persons, days, unit code) parcelled as string, int,
 * int, string.
 */
package dk.brarono.aarstiderne.shared.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MealboxOption(
        @SerializedName("ItemNo")
        val id: String,
        @SerializedName("Persons")
        val persons: Int,
        @SerializedName("Days")
        val days: Int,
        @SerializedName("UnitCode")
        val unitCode: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(persons)
        dest.writeInt(days)
        dest.writeString(unitCode)
    }

    companion object CREATOR : Parcelable.Creator<MealboxOption> {
        override fun createFromParcel(parcel: Parcel): MealboxOption = MealboxOption(parcel)

        override fun newArray(size: Int): Array<MealboxOption?> = arrayOfNulls(size)
    }

    /**
     * Reads in the exact order writeToParcel writes. CREATOR.createFromParcel delegates here, so
     * both share one layout, and a null unitCode round-trips as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString())
}
