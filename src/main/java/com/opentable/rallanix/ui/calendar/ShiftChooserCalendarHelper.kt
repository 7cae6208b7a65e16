package com.opentable.rallanix.ui.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.databinding.CalendarShiftPickerBinding
import com.opentable.rallanix.ui.shift.ShiftViewModel
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.widget.CheckableLinearLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

/**
 * ShiftChooserCalendarHelper communicates with a view, passed as the shiftPickerView param,
 * to show a calendar and shift selector to the user.
 *
 * There are two main pieces - a calendar, and a shift selector shown below it. Selection of a day on the calendar
 * invokes dayChangeListener. Selecting a shift causes shiftSelectedListener to be invoked with that shift.
 *
 * The main function to use is setShift, which selects the day and fills the shift selector.
 */
class ShiftChooserCalendarHelper(shiftPickerView: ViewGroup, dayChangeListener: (CalendarDay) -> Unit,
                                 private val shiftSelectedListener: (Shift) -> Unit,
                                 private val layoutInflater: LayoutInflater,
                                 monthChangeListener: (YearMonth) -> Unit,
                                 private val decoratorsList:List<CalendarDayViewDecorator<RestaurantDay>>) {

  private val binding = CalendarShiftPickerBinding.bind(shiftPickerView)

  init {
    // Only react to a newly selected day; deselection events also arrive here and are ignored.
    binding.calendarView.setOnDateChangedListener { _, date, selected ->
      if (selected) {
        dayChangeListener(date)
        // Decorators may depend on the selection, so redraw them after the listener runs.
        binding.calendarView.invalidateDecorators()
      }
    }
    binding.calendarView.setOnMonthChangedListener { _, date ->
      // CalendarDay counts months from 0, YearMonth from 1.
      val yearMonth = YearMonth.of(date.year, date.month + 1)
      monthChangeListener(yearMonth)
    }

    decoratorsList.forEach { binding.calendarView.addDecorator(it) }

    // Request data for the current month up front, so decorators get a day map before the user
    // pages months.
    monthChangeListener(YearMonth.now())
  }

  /**
   * Example: 14:30 becomes "2:30 PM".
   */
  private fun LocalDateTime.formatTime() = this.toLocalTime().format(
    DateTimeFormatter.ofPattern("h:mm a")
  )


  fun setShift(viewModel: ShiftViewModel) {
    // Positional destructuring, so it relies on ShiftViewModel's component order: shift,
    // shiftsInDay, date.
    val (shift, shiftsInDay, date) = viewModel
    selectDay(date)
    setupShiftSelector(shiftsInDay, shift)
    binding.calendarNoShiftsToday.visibility = View.GONE
    binding.calendarShiftPickerProgress.visibility = View.GONE
  }

  private fun selectDay(date: LocalDate) {
    val calendarDate = DateTimeUtils.toCalendarDay(date)
    val selectedDate = binding.calendarView.selectedDate
    // Clear the old selection first so only one day stays selected; skipped when it is already the
    // target day.
    if (selectedDate != null && selectedDate != calendarDate) {
      setDateSelected(selectedDate, false)
    }
    // Show the month containing the day.
    binding.calendarView.currentDate = calendarDate
    // Set the selection for the day being selected.
    if (binding.calendarView.selectedDate != calendarDate) {
      setDateSelected(calendarDate, true)
    }
  }

  fun getSelectedDay(): CalendarDay? {
    return binding.calendarView.selectedDate
  }

  fun setDateSelected(day: CalendarDay, enable: Boolean) {
    binding.calendarView.setDateSelected(day, enable)
    binding.calendarView.invalidateDecorators()
  }

  /**
   * Performs wholesale generation of the shift selector elements.
   */
  private fun setupShiftSelector(shiftsInDay: List<Shift>, selectedShift: Shift?) {
    // Rows are rebuilt from scratch each call; without clearing, old rows would pile up. An empty
    // list leaves the selector empty.
    binding.shiftSelector.removeAllViews()
    shiftsInDay.forEach {
      val row = layoutInflater.inflate(R.layout.shift_picker_shift_row, binding.shiftSelector, false) as CheckableLinearLayout

      val shiftName: TextView = row.findViewById(R.id.tv_shift_name)
      val shiftTimes: TextView = row.findViewById(R.id.tv_shift_times)

      shiftName.text = it.name
      shiftTimes.text = "${it.startTime.formatTime()} - ${it.endTime.formatTime()}"

      // Matched by equality, so at most the rows equal to selectedShift are checked.
      row.isChecked = it == selectedShift
      // The click listener reads the shift back from the tag.
      row.tag = it
      row.setOnClickListener { view ->
        shiftSelectedListener(view.tag as Shift)
      }
      binding.shiftSelector.addView(row)
    }
  }

  fun noShiftsToday() {
    binding.calendarNoShiftsToday.visibility = View.VISIBLE
    // Drop stale rows from the previous day and stop the spinner.
    binding.shiftSelector.removeAllViews()
    binding.calendarShiftPickerProgress.visibility = View.GONE
  }

  fun progress() {
    binding.calendarShiftPickerProgress.visibility = View.VISIBLE
  }
  
  fun setRestaurantDaysInMonth(restaurantDaysInMonth: Map<Int, RestaurantDay>) {
    // Every decorator gets the same map; the redraw below applies it.
    decoratorsList.forEach { it.dayMapForMonth = restaurantDaysInMonth }

    binding.calendarView.invalidateDecorators()
  }


}
