/*
 * Shows a week-mode calendar for picking a reservation date, with ReservationCalendarPresenter
 * deciding what it displays. newInstance puts the date in the arguments, and onCreate hands that
 * date and a host listener to the presenter. When the presenter calls showDates, the fragment
 * builds a CalendarReservationPickerHelper whose callbacks send day picks and week changes back to
 * the presenter. setDaysInMonth and selectDate then update that helper. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.opentable.rallanix.ui.reservation.details.calendar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.FragmentReservationCalendarBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.calendar.CalendarDayViewDecorator
import com.opentable.rallanix.ui.calendar.DisabledDaysWeekModeDecorator
import com.opentable.rallanix.ui.calendar.SelectionDecorator
import com.opentable.rallanix.utils.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ReservationCalendarFragment : MVPFragment<ReservationCalendarPresenter>(), ReservationCalendarView {
    private var _binding: FragmentReservationCalendarBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; the !! throws if it is read outside that
     * window.
     */
    private val binding get() = _binding!!

    private var listener: OnSelectedDateChangeListener? = null
    /**
     * Null until showDates creates it, so calls made through it before then do nothing.
     */
    var calendarHelper: CalendarReservationPickerHelper? = null

    companion object {
        private const val KEY_DATE = "KEY_DATE"

        /**
         * The date is stored in the arguments so that init can read it back in onCreate.
         */
        fun newInstance(date: LocalDate): ReservationCalendarFragment {
            val fragment = ReservationCalendarFragment()
            val args = Bundle()
            args.putSerializable(KEY_DATE, date)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? OnSelectedDateChangeListener)?.let { listener = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A listener set from the activity in onAttach wins. Otherwise the parent fragment must
        // implement the interface, or creation fails.
        if (listener == null) {
            if (parentFragment is OnSelectedDateChangeListener) {
                listener = parentFragment as OnSelectedDateChangeListener
            } else {
                val message = "Not supplied interface ${OnSelectedDateChangeListener::class.java.simpleName}"
                throw IllegalStateException(message)
            }
        }
        // Injection runs before init, which calls into presenter.
        activityComponent.inject(this)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentReservationCalendarBinding.inflate(inflater, container, false)

        setToolbarVisible()

        return binding.root
    }

    private fun setToolbarVisible() {
        binding.calendarView.setTopbarVisible(false)
    }

    /**
     * Missing arguments throw here, and a missing or wrong-typed KEY_DATE value fails the cast.
     */
    private fun init() {
        arguments?.let { arguments ->
            (arguments.getSerializable(KEY_DATE) as LocalDate).let {
                presenter.init(it, listener)
            }
        } ?: throw IllegalArgumentException("Fragment called with invalid arguments")
    }

    override fun showDates(selectedDate: LocalDate) {
        with(binding) {
            val decoratorsList = getDecoratorsList(selectedDate)
            // Day picks go to the presenter, and visible-month changes retitle the header. Week
            // changes reach the presenter only while isAdded, so late callbacks after removal are
            // dropped.
            calendarHelper = CalendarReservationPickerHelper(
                    calendarView,
                    { day -> presenter.onSelectedDateChange(day) },
                    { date -> showMonthTitle(date) },
                    { firstDay -> if (isAdded) presenter.onWeekSelected(firstDay) },
                    decoratorsList
            )
            // The initial title uses the week's first day, so a week that crosses months shows the
            // earlier month.
            showMonthTitle(firstDayOfWeek(selectedDate))
        }
    }

    private fun showMonthTitle(date: LocalDate) {
        with(binding) {
            monthTitle.text = date.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        }
    }

    /**
     * Steps back one day at a time while DateTimeUtils.isSameWeek still matches. For example, if
     * weeks start on Monday, a Thursday loops three times and returns Monday. A date that is
     * already the first day returns unchanged.
     */
    private fun firstDayOfWeek(date: LocalDate): LocalDate {
        var firstDayOfWeek = date
        var i = date.minusDays(1)

        while (DateTimeUtils.isSameWeek(i, date)) {
            firstDayOfWeek = i
            i = firstDayOfWeek.minusDays(1)
        }

        return firstDayOfWeek
    }

    override fun setDaysInMonth(daysInMonth: Map<Int, LocalDate>, daysInMonths: Set<LocalDate>) {
        calendarHelper?.setDaysInMonths(daysInMonth, daysInMonths)
    }

    override fun selectDate(date: LocalDate) {
        // post defers the selection until the view's queue runs. It also reports the date to the
        // presenter, which notifies the listener.
        binding.calendarView.post {
            calendarHelper?.selectDay(date)
            presenter.onSelectedDateChange(date)
        }
    }

    /**
     * The white decorator marks the helper's current selection. The blue_text decorator marks the
     * date passed to showDates while it is not selected. The last decorator disables days before
     * today. Both selectedDate and today are captured once, when showDates runs.
     */
    private fun getDecoratorsList(selectedDate: LocalDate): MutableList<CalendarDayViewDecorator<LocalDate>> {
        val today = LocalDate.now()
        return mutableListOf<CalendarDayViewDecorator<LocalDate>>().apply {
            add(SelectionDecorator(ContextCompat.getColor(requireContext(), R.color.white)) { date ->
                calendarHelper?.getSelectedDay() == DateTimeUtils.toCalendarDay(date)
            })
            add(SelectionDecorator(ContextCompat.getColor(requireContext(), R.color.blue_text)) { date ->
                date == selectedDate && calendarHelper?.getSelectedDay() != DateTimeUtils.toCalendarDay(date)
            })
            add(DisabledDaysWeekModeDecorator(requireContext()) { date -> date.isBefore(today) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Implemented by the host activity or parent fragment; it receives each date the presenter
     * reports.
     */
    interface OnSelectedDateChangeListener {
        fun onSelectedDateChange(newDate: LocalDate)
    }
}
