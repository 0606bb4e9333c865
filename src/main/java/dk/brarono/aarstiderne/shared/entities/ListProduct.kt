/*
 * A Gson-mapped product listing that can travel between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel form a hand-written, strictly positional layout. Each
 * nullable non-string value is preceded by an int flag, 1 for present or 0 for absent, and nested
 * PriceDetail and FamilyCategorie values are written inline by their own writeToParcel. Any field
 * added or moved must change both methods in the same order.
 */
package dk.brarono.aarstiderne.shared.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListProduct(
        @SerializedName("Id") val id: Int,
        @SerializedName("Name") val name: String?,
        @SerializedName("Image") val imageUrl: String?,
        @SerializedName("SubTitle") val subtitle: String?,
        @SerializedName("Price") val price: String?,
        @SerializedName("Details") val detailsUrl: String?,
        @SerializedName("Categories") val _categories: List<String?>?,
        @SerializedName("PriceDetail") val priceDetail: PriceDetail?,
        @SerializedName("Days") val days: Int?,
        @SerializedName("DayRange") val dayRange: String?,
        @SerializedName("Persons") val persons: Int,
        @SerializedName("PersonRange") val personRange: String?,
        @SerializedName("PreperationTime") val preperationTime: String?,
        @SerializedName("FamilyCategories") val familyCategories: List<FamilyCategorie>?,
        @SerializedName("ParentGroupAlias") val parentGroupAlias: String?

        ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(subtitle)
        parcel.writeString(price)
        parcel.writeString(detailsUrl)
        // writeStringList writes a null list as a -1 length, which createStringArrayList reads
        // back as null.
        parcel.writeStringList(_categories)
        // The flag tells the reader whether PriceDetail fields follow. Without it, a null could
        // not be told apart from the nested fields.
        if (priceDetail != null) {
            parcel.writeInt(1)
            priceDetail.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // A null days writes only the 0 flag, so a present value of 0 still round-trips as 0
        // rather than null.
        if (days != null) {
            parcel.writeInt(1)
            parcel.writeInt(days)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(dayRange)
        parcel.writeInt(persons)
        parcel.writeString(personRange)
        parcel.writeString(preperationTime)
        // The layout is flag, count, then each item inline: two categories give 1, 2, alias, name,
        // alias, name. An empty list writes 1, 0 and reads back as an empty list, distinct from
        // the single 0 written for null.
        if (familyCategories != null) {
            parcel.writeInt(1)
            parcel.writeInt(familyCategories.size)
            familyCategories.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(parentGroupAlias)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListProduct> {

        override fun createFromParcel(source: Parcel): ListProduct {
            val id = source.readInt()
            val name = source.readString()
            val imageUrl = source.readString()
            val subtitle = source.readString()
            val price = source.readString()
            val detailsUrl = source.readString()
            val categories = source.createStringArrayList()
            var priceDetail: PriceDetail? = null
            val hasPriceDetail = source.readInt()
            if (hasPriceDetail != 0) {
                priceDetail = PriceDetail.CREATOR.createFromParcel(source)
            }
            // This int is the presence flag written before days, not the day count itself.
            val daysInt = source.readInt()
            var days: Int? = null
            if (daysInt != 0) {
                days = source.readInt()
            }
            val dayRange = source.readString()
            val persons = source.readInt()
            val personRange = source.readString()
            val preperationTime = source.readString()
            var familyCategories: MutableList<FamilyCategorie>? = null
            if(source.readInt() != 0) {
                val length = source.readInt()
                familyCategories = mutableListOf()
                var idx = length
                // Counts down from the stored length. A length of 0 skips the loop and leaves an
                // empty list.
                while(idx != 0) {
                    familyCategories!!.add(FamilyCategorie.createFromParcel(source))
                    idx--
                }
            }
            val parentGroupAlias = source.readString()

            // Named arguments keep the constructor mapping independent of the read order above.
            return ListProduct(
                    id = id,
                    name = name,
                    imageUrl = imageUrl,
                    subtitle = subtitle,
                    price = price,
                    detailsUrl = detailsUrl,
                    _categories = categories,
                    priceDetail = priceDetail,
                    days = days,
                    dayRange = dayRange,
                    persons = persons,
                    personRange = personRange,
                    preperationTime = preperationTime,
                    familyCategories = familyCategories,
                    parentGroupAlias = parentGroupAlias)
        }

        override fun newArray(size: Int): Array<ListProduct?> = arrayOfNulls(size)

    }
}
