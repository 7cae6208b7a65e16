/*
 * Hosts the date step of making a reservation: it inflates its layout and builds a calendar helper
 * wired to the presenter. Day and month changes on the calendar go to the presenter, and each
 * decorator asks the presenter whether a RestaurantDay gets its look, often passing the day now
 * selected. The presenter drives the view back through selectDate, setRestaurantDaysInMonth,
 * displayLoading and showError. The last three each leave exactly one of calendar, progress bar or
 * error panel visible. The binding lives only between onCreateView and onDestroyView.
 */
package com.opentable.rallanix.ui.makereservation.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.opentable.rallanix.databinding.FragmentMakeReservationDateBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.calendar.BlockedDaysDecorator
import com.opentable.rallanix.ui.calendar.CalendarDayViewDecorator
import com.opentable.rallanix.ui.calendar.DisabledDaysDecorator
import com.opentable.rallanix.ui.calendar.FontColorDecorator
import com.opentable.rallanix.ui.calendar.MakeReservationCalendarHelper
import com.opentable.rallanix.ui.calendar.PlusSignDecorator
import com.opentable.rallanix.ui.calendar.TodayDecorator
import com.opentable.rallanix.ui.calendar.TodayMovedPointDecorator
import com.opentable.rallanix.utils.toCalendarDay
import com.prolificinteractive.materialcalendarview.CalendarDay

import org.threeten.bp.LocalDate

class MakeReservationDateFragment : MVPFragment<MakeReservationDatePresenter>(), MakeReservationDateView {

    /**
     * Non-null view of _binding; using it before onCreateView assigns it or after onDestroyView
     * clears it throws a NullPointerException.
     */
    private val binding: FragmentMakeReservationDateBinding
        get() = _binding!!

    private var _binding: FragmentMakeReservationDateBinding? = null
    /**
     * Assigned in initCalendarPicker; selectDate, getSelectedDay and setRestaurantDaysInMonth
     * throw UninitializedPropertyAccessException if they run before onCreateView.
     */
    private lateinit var calendarHelper: MakeReservationCalendarHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, ahead of onCreateView, so whatever activityComponent supplies is in
        // place before the calendar listeners and decorators are built.
        activityComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it to container.
        _binding = FragmentMakeReservationDateBinding.inflate(
                inflater,
                container,
                false
        )
        // Must follow the binding assignment, since initCalendarPicker reads binding.calendarView.
        initCalendarPicker()
        return binding.root
    }

    override fun selectDate(date: LocalDate) {
        // Converts the LocalDate with toCalendarDay, and passes true to mark the day selected
        // rather than cleared.
        calendarHelper.setDateSelected(date.toCalendarDay(), true)
    }

    /**
     * Inside with(binding), calendarView is binding.calendarView; the two listeners only forward
     * the picked day or month to the presenter.
     */
    private fun initCalendarPicker() = with(binding) {
        calendarHelper = MakeReservationCalendarHelper(
                calendarView = calendarView,
                dayChangeListener = { presenter.onDateSelected(it) },
                monthChangeListener = { presenter.onMonthSelected(it) },
                decoratorsList = getCalendarDecoratorsList()
        )
    }

    /**
     * Each decorator pairs a colour with a predicate, and the predicates run only when the
     * calendar decorates, not when the list is built. Because getSelectedDay reads calendarHelper,
     * they work only once initCalendarPicker has finished assigning it. White marks the selected
     * day and green the unselected one, with separate today decorators for days with and without
     * notes. The plus sign shows notes, and red marks blocked days with notes and days with an
     * experience.
     */
    private fun getCalendarDecoratorsList(): List<CalendarDayViewDecorator<RestaurantDay>> {

        return listOf(
                TodayDecorator(
                        textColor = ContextCompat.getColor(requireContext(), R.color.white),
                        shouldDecorate = { restaurantDay ->
                            presenter.shouldApplyTodaySelectedWithoutNotesDecorator(
                                    day = restaurantDay,
                                    selectedDay = getSelectedDay()
                            )
                        }
                ),
                TodayDecorator(
                        textColor = ContextCompat.getColor(requireContext(), R.color.green),
                        shouldDecorate = { restaurantDay ->
                            presenter.shouldApplyTodayNotSelectedWithoutNotesDecorator(
                                    day = restaurantDay,
                                    selectedDay = getSelectedDay()
                            )
                        }
                ),
                TodayMovedPointDecorator(

                        textColor = ContextCompat.getColor(requireContext(), R.color.white),
                        shouldDecorate = { restaurantDay ->
                            presenter.shouldApplyTodayDotSelectedWithNotesDecorator(
                                    day = restaurantDay,
                                    selectedDay = getSelectedDay()
                            )
                        }
                ),
                TodayMovedPointDecorator(
                        textColor = ContextCompat.getColor(requireContext(), R.color.green),
                        shouldDecorate = { restaurantDay ->
                            presenter.shouldApplyTodayDotNotSelectedWithNotesDecorator(
                                    day = restaurantDay,
                                    selectedDay = getSelectedDay()
                            )
                        }
                ),
                PlusSignDecorator(
                        textColor = ContextCompat.getColor(requireContext(), R.color.gray),
                        dayMapper = { restaurantDay ->
                            presenter.shouldApplyNotSelectedHasNotesDecorator(
                                    day = restaurantDay,
                                    selectedDay = getSelectedDay()
                            )
                        }
                ),
                PlusSignDecorator(
                        textColor = ContextCompat.getColor(requireContext(), R.color.white),
                        dayMapper = { restaurantDay ->
                            presenter.shouldApplySelectedHasNotesDecorator(
                                    day = restaurantDay,
                                    selectedDay = getSelectedDay()
                            )
                        }
                ),
                PlusSignDecorator(
                        textColor = ContextCompat.getColor(requireContext(), R.color.red),
                        dayMapper = { restaurantDay ->
                            presenter.shouldApplyBlockedHasNotesDecorator(restaurantDay)
                        }
                ),
                FontColorDecorator(
                        textColor = ContextCompat.getColor(requireContext(), R.color.red),
                        shouldDecorate = { restaurantDay ->
                            presenter.shouldApplyDayWithExperienceDecorator(restaurantDay)
                        }
                ),
                DisabledDaysDecorator(requireContext())
                { day -> presenter.shouldApplyPastDayIndicator(day) },
                BlockedDaysDecorator(requireContext())
                { day -> presenter.shouldApplyBlockedDayDecorator(day) }
                )

    }

    /**
     * Returns whatever the helper reports, which may be null when no day is selected.
     */
    private fun getSelectedDay(): CalendarDay? {
        return calendarHelper.getSelectedDay()
    }

    /**
     * Shows the calendar and hides the spinner and error panel before passing the month's days to
     * the helper.
     */
    override fun setRestaurantDaysInMonth(restaurantDaysInMonth: Map<Int, RestaurantDay>) {
        visibilityToggle(binding.calendarView)
        calendarHelper.setRestaurantDaysInMonth(restaurantDaysInMonth)
    }

    override fun displayLoading() {
        visibilityToggle(binding.progressbar)
    }

    /**
     * message is a string resource id, resolved by setText(Int).
     */
    override fun showError(message: Int, showTryAgainButton: Boolean) {
        with(binding) {
            visibilityToggle(errorWindow.errorMessage)
            errorWindow.tvErrorMessage.setText(message)
            errorWindow.btnNetworkerrorTryAgain.visibility =
                    if (showTryAgainButton) View.VISIBLE else View.GONE
        }

    }

    /**
     * Toggle visibility so only one gets set to visible, the others are hidden.
     * @param viewToShow The view that should be visible so all others are hidden.
     */
    private fun visibilityToggle(viewToShow: View) = with(binding) {
        // Each line tests identity against viewToShow. For example, visibilityToggle(progressbar)
        // leaves the calendar GONE, the progress bar VISIBLE and the error panel GONE; a view that
        // is none of the three hides them all.
        calendarView.visibility = if (calendarView == viewToShow) View.VISIBLE else View.GONE
        progressbar.visibility = if (progressbar == viewToShow) View.VISIBLE else View.GONE
        errorWindow.errorMessage.visibility = if
                (errorWindow.errorMessage == viewToShow) View.VISIBLE else View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding destroyed views; any later
        // access through binding throws.
        _binding = null
    }
}
