/*
 * Maps the JSON keys ItemNo, UnitCode and ShipmentDate to an item's number, unit code and shipment
 * date.
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

class ShipmentItem(
    @SerializedName("ItemNo")
    val itemNo: String? = null,
    @SerializedName("UnitCode")
    val unitCode: String = "STK",
    @SerializedName("ShipmentDate")
    val shipmentDate: Date? = null
)
