/*
 * Holds price texts and an optional VAT flag, read from JSON through the SerializedName keys and
 * able to pass through Android Parcels. writeToParcel and PriceDetailCreator.createFromParcel
 * share one field order, and OrderLine.Product embeds this class in its own parcel by calling both
 * of them directly.
 */
package dk.brarono.aarstiderne.shared.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceDetail(
        @SerializedName("DiscountPrice") private val discountPrice: String? = null,
        @SerializedName("IncludesVAT") private val includesVAT: Boolean? = null,
        @SerializedName("NormalPrice") val normalPrice: String? = null,
        @SerializedName("PlatePrice") val platePrice: String? = null,
        @SerializedName("PriceFrom") val priceFrom: String? = null,
        @SerializedName("PriceFromShort") val priceFromShort: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes discountPrice, then the VAT flag pair, then the four remaining texts, and the creator
     * reads them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountPrice)
        // Presence flag, followed by the value only when present
        if (includesVAT != null) {
            parcel.writeInt(1)
            // The nullable Boolean takes one int when it is null and two ints when it is set; for
            // example, false is written as 1 and then 0.
            parcel.writeInt(if (includesVAT) {
                1
            } else {
                0
            })
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(normalPrice)
        parcel.writeString(platePrice)
        parcel.writeString(priceFrom)
        parcel.writeString(priceFromShort)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetail> = PriceDetailCreator()
    }

    class PriceDetailCreator : Parcelable.Creator<PriceDetail> {
        override fun createFromParcel(parcel: Parcel) = PriceDetail(
                discountPrice = parcel.readString(),
                includesVAT = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                normalPrice = parcel.readString(),
                platePrice = parcel.readString(),
                priceFrom = parcel.readString(),
                priceFromShort = parcel.readString()
        )

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<PriceDetail?> = arrayOfNulls(size)
    }
}
