/*
 * Formats one Week into a long and a short date-range label and forwards clicks to the picker by
 * title; selected is changed through setSelected.
 */
package dk.brarono.aarstiderne.viewmodels

import android.databinding.ObservableBoolean
import android.view.View

import dk.brarono.aarstiderne.extensions.getLocaleOrDanish
import dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel.Week

import java.text.SimpleDateFormat
import java.util.Date

class WeekViewModel(
        val week: Week,
        private val onClick: (String?) -> Unit
) {

    companion object {
        /**
         * Shared by all instances. For 5 March, "d/M" gives "5/3", while "dd/MM" gives "05/03".
         */
        private val dayFormat = SimpleDateFormat("EEE d/M", getLocaleOrDanish())
        private val dateFormat = SimpleDateFormat("dd/MM", getLocaleOrDanish())

        private fun formatDate(date: Date?, format: SimpleDateFormat): String = date?.let { format.format(it) } ?: ""
    }

    val title = week.title
    private val start = week.start
    private val end = week.end
    val longLabel = "${start?.let { formatDate(it, dayFormat) }} - ${end?.let { formatDate(it, dayFormat) }}"
    /**
     * A start of 5 March and an end of 11 March give "05/03 - 11/03".
     */
    val shortLabel = "${start?.let { formatDate(it, dateFormat) }} - ${end?.let { formatDate(it, dateFormat) }}"
    val selected = ObservableBoolean()

    fun setSelected(bool: Boolean) = selected.set(bool)

    fun onClick(view: View) {
        // Only the title is passed, so the picker finds and selects the row by matching titles.
        onClick(week.title)
    }
}
