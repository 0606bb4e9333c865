/*
 * Holds one week's menu read from JSON: WeekNo fills week (0 by default), Header fills weekHeader,
 * alongside the item number, a date range and recipes (empty by default).
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Menu (
        @SerializedName("ItemNo")
        val itemNumber: String? = null,

        @SerializedName("WeekNo")
        val week: Int = 0,

        @SerializedName("Header")
        val weekHeader: String? = null,

        @SerializedName("StartDate")
        val startDate: Date? = null,

        @SerializedName("EndDate")
        val endDate: Date? = null,

        @SerializedName("Recipes")
        val recipes: List<Recipe> = listOf()
)
