/*
 * Builds the localized week label once at construction, inserting the week number as a string
 * through the application context.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions

import com.aarstiderne.android.R
import dk.brarono.aarstiderne.MainApplication

class WeekViewModel(private val weekNumber: Int) {
    val weekText = MainApplication.getAppContext().getString(R.string.week_format, weekNumber.toString())
}
