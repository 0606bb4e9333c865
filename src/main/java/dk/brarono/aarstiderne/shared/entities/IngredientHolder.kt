/*
 * Groups one week's ingredients read from JSON: the WeekNumber key fills weekHeader as text,
 * alongside start and end dates and a list that defaults to empty.
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class IngredientHolder (
        @SerializedName("WeekNumber")
        val weekHeader: String? = null,

        @SerializedName("StartDate")
        val startDate: Date? = null,

        @SerializedName("EndDate")
        val endDate: Date? = null,

        @SerializedName("Ingredients")
        val ingredients: List<Ingredient> = listOf()
)
