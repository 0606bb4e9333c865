/*
 * Holds the rows of a week selector, marks rows selected by title, and reports the chosen week
 * through onOptionClick. Both the constructor and setWeeks rebuild the items and select the first
 * one. createView inflates the binding once and reuses it. A row click goes through
 * onWeekItemClick, which updates the selection, schedules a scroll for the next layout pass, then
 * calls onOptionClick.
 */
package dk.brarono.aarstiderne.viewmodels

import android.databinding.ObservableArrayList
import android.view.LayoutInflater
import android.view.View

import me.tatarka.bindingcollectionadapter2.ItemBinding

import com.aarstiderne.android.BR
import com.aarstiderne.android.R

import dk.brarono.aarstiderne.databinding.WeekSelectorBinding
import dk.brarono.aarstiderne.extensions.scrollToChild
import dk.brarono.aarstiderne.shared.entities.IngredientHolder
import dk.brarono.aarstiderne.shared.entities.Menu

import java.util.Date

class WeekPickerViewModel(
        weeks: List<Week> = emptyList(),
        private val onOptionClick: (Week) -> Unit = { _: Week -> }
) : ViewFactory {

    val itemBinding = ItemBinding.of<WeekViewModel>(BR.viewModel, R.layout.item_details_week)
    val items = ObservableArrayList<WeekViewModel>()

    // Set only by createView; clicks before that still update the selection and call
    // onOptionClick, but skip scrolling.
    private lateinit var binding: WeekSelectorBinding

    init {
        for (week in weeks) {
            items.add(WeekViewModel(week, this::onWeekItemClick))
        }

        items.firstOrNull()?.setSelected(true)
    }

    data class Week(
            val title: String?,
            val start: Date?,
            val end: Date?
    ) {
        companion object {
            fun fromMenu(menu: Menu): Week = Week(menu.weekHeader, menu.startDate, menu.endDate)
            fun fromHolder(holder: IngredientHolder): Week = Week(holder.weekHeader, holder.startDate, holder.endDate)
        }
    }

    // Replaces all rows and selects the first one, but does not call onOptionClick for it.
    fun setWeeks(weeks: List<Week>) {
        items.clear()
        for (week in weeks) {
            items.add(WeekViewModel(week, this::onWeekItemClick))
        }

        items.firstOrNull()?.setSelected(true)
    }

    override fun createView(inflater: LayoutInflater): View {
        // Later calls return the same root view from the first inflation.
        if (!::binding.isInitialized) {
            binding = WeekSelectorBinding.inflate(inflater)!!
            binding.setViewModel(this)
        }

        return binding.root
    }

    private fun onWeekItemClick(title: String?) {
        // Clicking the title that is already selected does nothing, not even the callback.
        // Matching is by title, so two weeks with the same title are both selected by the next
        // line.
        if (items.firstOrNull { it.selected.get() }?.week?.title == title) return

        items.forEach { it.setSelected(it.week.title == title) }

        if (::binding.isInitialized) {
            with(binding.container) {
                // The scroll waits for the container's next layout, so the index is found after
                // the rows re-lay out with the new selection. The listener removes itself, so each
                // click scrolls once.
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        removeOnLayoutChangeListener(this)
                        with(binding.scroll) {
                            scrollToChild(items.indexOfFirst { it.selected.get() })
                        }
                    }
                })
            }
        }

        // The first week with the clicked title is the one reported.
        items.firstOrNull { it.week.title == title }?.let {
            onOptionClick(it.week)
        }
    }

}
