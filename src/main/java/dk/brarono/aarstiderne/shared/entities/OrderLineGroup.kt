/*
 * Pairs an optional header with the order lines under it, read from the JSON keys Header and
 * Lines.
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName

class OrderLineGroup (
        @SerializedName("Header")
        val header: String? = null,

        @SerializedName("Lines")
        val lines: List<OrderLine> = listOf()
)
