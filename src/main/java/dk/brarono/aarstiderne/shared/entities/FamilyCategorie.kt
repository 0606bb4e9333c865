/*
 * A Gson-mapped category alias and name, parcelled as two strings.
 */
package dk.brarono.aarstiderne.shared.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FamilyCategorie(
        @SerializedName("Alias") val alias: String,
        @SerializedName("Name") val name: String
) : Parcelable {

    /**
     * Reads alias then name, matching writeToParcel. CREATOR delegates here, so both paths share
     * one read order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android parcel framework finds it as the required static creator field.
     */
    companion object CREATOR : Parcelable.Creator<FamilyCategorie> {
        override fun createFromParcel(parcel: Parcel): FamilyCategorie {
            return FamilyCategorie(parcel)
        }

        override fun newArray(size: Int): Array<FamilyCategorie?> {
            return arrayOfNulls(size)
        }
    }

}
