/*
 * Holds one delivery date choice read from JSON through Gson. It pairs the actual and normal
 * shipment dates with display texts, a note, a status, a price and a holiday flag.
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property has a default, so missing keys leave nulls and isHoliday false. The property
 * addonUrl is filled from the key AddonUri.
 */
data class DeliveryOption(
        @SerializedName("ShipmentDate")
        var shipmentDate: Date? = null,

        @SerializedName("NormalShipmentDate")
        var normalShipmentDate: Date? = null,

        @SerializedName("DateText")
        var dateText: String? = null,

        @SerializedName("DayText")
        var dayText: String? = null,

        @SerializedName("Note")
        var note: String? = null,

        @SerializedName("Status")
        var status: String? = null,

        @SerializedName("Price")
        var price: String? = null,

        @SerializedName("IsHoliday")
        var isHoliday: Boolean = false,

        @SerializedName("ShortDateText")
        var shortDateText: String? = null,

        @SerializedName("LongDateText")
        var longDateText: String? = null,

        @SerializedName("AddonUri")
        var addonUrl: String? = null
)
