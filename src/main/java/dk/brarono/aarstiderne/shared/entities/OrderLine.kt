/*
 * Models the two kinds of order line as a sealed hierarchy whose fields are filled from the JSON
 * keys named in the SerializedName annotations. Product lines can also travel through Android
 * Parcels: writeToParcel writes each field in a fixed sequence, and ProductCreator reads them back
 * in exactly that sequence, handing the nested PriceDetail to its own creator. Fee lines carry
 * only a description, a price, a shipment date and a read-only flag, and are not Parcelable.
 */
package dk.brarono.aarstiderne.shared.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

sealed class OrderLine {
    data class Product(
            @SerializedName("LineId") val lineId: String,
            @SerializedName("ItemNo") val itemNo: String,
            @SerializedName("Amount") val amount: String,
            @SerializedName("Description") val description: String?,
            @SerializedName("SubTitle") val subtitle: String?,
            @SerializedName("LinePrice") val linePrice: String,
            @SerializedName("PriceDetail") val priceDetail: PriceDetail?,
            @SerializedName("SubscriptionId") val subscriptionId: String?,
            @SerializedName("Interval") private val _interval: String?,
            @SerializedName("IntervalString") private val _intervalString: String?,
            @SerializedName("ShipmentDate") val shipmentDate: Date?,
            @SerializedName("ImageUri") val imageUrl: String?,
            @SerializedName("ProductDetails") val detailsUrl: String?,
            @SerializedName("IsBox") val isBox: Boolean
    ) : OrderLine(), Parcelable {

        override fun describeContents() = 0

        /**
         * The field order here is the parcel format, and ProductCreator.createFromParcel must read
         * the same fields in the same order, so adding or moving a field means changing both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(lineId)
            parcel.writeString(itemNo)
            parcel.writeString(amount)
            parcel.writeString(description)
            parcel.writeString(subtitle)
            parcel.writeString(linePrice)
            // A nullable nested object is preceded by an int flag (1 when present, 0 when absent),
            // and the reader checks that flag before calling PriceDetail.CREATOR.
            if (priceDetail != null) {
                parcel.writeInt(1)
                priceDetail.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(subscriptionId)
            parcel.writeString(_interval)
            parcel.writeString(_intervalString)
            // The Date is written with Java serialization, which also carries a null date, and the
            // reader casts the result back to Date?.
            parcel.writeSerializable(shipmentDate)
            parcel.writeString(imageUrl)
            parcel.writeString(detailsUrl)
            // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats
            // any nonzero value as true.
            parcel.writeInt(if (isBox) {
                1
            } else {
                0
            })
        }

        /**
         * Android looks up the creator through a static CREATOR field, and JvmField exposes it as
         * such a field rather than through a getter.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Product> = ProductCreator()
        }

        class ProductCreator : Parcelable.Creator<Product> {

            override fun createFromParcel(parcel: Parcel) = Product(
                    lineId = parcel.readString(),
                    itemNo = parcel.readString(),
                    amount = parcel.readString(),
                    description = parcel.readString(),
                    subtitle = parcel.readString(),
                    linePrice = parcel.readString(),
                    priceDetail = if (parcel.readInt() != 0) {
                        PriceDetail.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    subscriptionId = parcel.readString(),
                    _interval = parcel.readString(),
                    _intervalString = parcel.readString(),
                    shipmentDate = parcel.readSerializable() as Date?,
                    imageUrl = parcel.readString(),
                    detailsUrl = parcel.readString(),
                    isBox = parcel.readInt() != 0
            )

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(i: Int): Array<Product?> = arrayOfNulls(i)

        }
    }


    data class Fee(
        @SerializedName("Description") var description: String?,
        @SerializedName("LinePrice") var linePrice: String?,
        @SerializedName("ShipmentDate") var shipmentDate: String?,
        @SerializedName("IsReadOnly") private var isReadOnly: Boolean = false
    ) : OrderLine() {

        /**
         * This no-argument constructor leaves the three texts null and isReadOnly false, and the
         * var properties can be set afterwards.
         */
        protected constructor() : this(
                description = null,
                linePrice = null,
                shipmentDate = null,
                isReadOnly = false
        )
    }
}
