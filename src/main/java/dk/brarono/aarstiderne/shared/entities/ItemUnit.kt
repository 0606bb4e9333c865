/*
 * Holds an item number and unit code read from the JSON keys ItemNo and UnitCode.
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName

class ItemUnit(
    @SerializedName("ItemNo")
    val itemNo: String? = null,
    @SerializedName("UnitCode")
    val unitCode: String = "STK"
)
