/*
 * Describes a recurring order of one item with its frequency, actual and normal shipment dates, an
 * optional voucher and a sales unit that defaults to "STK" when built in Kotlin.
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

class ItemSubscription(
        @SerializedName("ItemNo")
        val itemNo: String,

        @SerializedName("Frequency")
        val frequency: Int,

        @SerializedName("ShipmentDate")
        val shipmentDate: Date,

        @SerializedName("NormalShipmentDate")
        val normalShipmentDate: Date,

        @SerializedName("SalesUnit")
        val salesUnit: String = "STK",

        @SerializedName("Voucher")
        val voucher: String? = null
)
