/*
 * A Gson-mapped chef with a name, a title, and image and details URLs, parcelled as four strings
 * in declaration order.
 */
package dk.brarono.aarstiderne.shared.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Chef(
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Image") val imageUrl: String? = null,
        @SerializedName("Details") val detailsUrl: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(detailsUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Chef> {

        override fun createFromParcel(source: Parcel): Chef {
            // Arguments are evaluated left to right, so the four reads match the write order in
            // writeToParcel. A null string written there reads back as null.
            return Chef(source.readString(), source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<Chef?> {
            return arrayOfNulls<Chef>(size)
        }

    }
}
