/*
 * Drives the reservation date calendar screen by loading the current restaurant, fetching
 * per-month day availability and telling the view what to show. When a view attaches, the
 * presenter listens for selected dates, renders whatever availability state it holds, and then
 * requests the restaurant once. Each month request replaces the stored availability, and every
 * assignment to that state re-renders the view through handleCurrentData. The public predicates
 * let the calendar pick a decorator for each day, all judged against a "today" taken from a clock
 * in the restaurant's time zone or from a clock set for tests. Picking a date publishes it, clears
 * the booking context and moves on to party size.
 */
package com.opentable.rallanix.ui.makereservation.date

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.opentable.rallanix.data.shift.AvailabilityManager
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.wrapWithLoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.MakeReservationPresenter
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.getExperiences
import com.opentable.rallanix.utils.toLocalDate
import com.prolificinteractive.materialcalendarview.CalendarDay

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.Optional

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId

import timber.log.Timber

@ScreenScope
class MakeReservationDatePresenter(
    private val makeReservationPresenter: MakeReservationPresenter,
    private val restaurantManager: RestaurantManager,
    private val availabilityManager: AvailabilityManager,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations,
    private val selectedDateStream: SelectedDateStream,
    private val selectedBookingContextStream: SelectedBookingContextStream
) :
    Presenter<MakeReservationDateView>(rxDefaultTransformations) {

    /**
     * Stays null until the first successful restaurant load, so time zone lookups fall back to the
     * device zone until then.
     */
    private var restaurant: Restaurant? = null
    private var clockForTesting: Clock? = null
    private var monthDisposable: Disposable? = null

    private lateinit var restaurantDateTime: LocalDateTime
    /**
     * Starts as LOADING, and the custom setter re-renders the view on every assignment, so callers
     * only need to assign a new value.
     */
    private var restaurantDaysData: LoadableData<Map<Int, RestaurantDay>> = LoadableData.LOADING()
        set(value) {
            field = value
            handleCurrentData()
        }

    /**
     * handleCurrentData runs before the restaurant request so that the view shows the last known
     * state at once, which is the loading state on the first attach.
     */
    override fun onViewAttached(view: MakeReservationDateView) {
        super.onViewAttached(view)
        subscribeDateSelection()
        handleCurrentData()
        getCurrentRestaurantData()
    }

    /**
     * An empty Optional leaves the view's current selection untouched.
     */
    private fun subscribeDateSelection() {
        selectedDateStream.stream()
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy {
                if (it.isPresent) {
                    view?.selectDate(it.get())
                }
            }.manageRxDisposable()

    }

    private fun handleCurrentData() {
        when (restaurantDaysData) {
            is LoadableData.LOADING -> {
                view?.displayLoading()
            }
            is LoadableData.SUCCESS -> {
                view?.setRestaurantDaysInMonth((restaurantDaysData as LoadableData.SUCCESS<Map<Int, RestaurantDay>>).data)
            }
            is LoadableData.ERROR -> {
                view?.showError(R.string.errMessage_network_error, false)
            }
        }
    }

    /**
     * Errors from the restaurant stream, or the stream completing without any SUCCESS item, both
     * reach onError and show a network error with no retry button.
     */
    private fun getCurrentRestaurantData() {
        restaurantManager.currentRestaurant().manageRx()
            .subscribeOn(rxSchedulers.ioScheduler)
            .filter {
                it is Result.SUCCESS
            }
            .map {
                (it as Result.SUCCESS<Restaurant>).data
            }
            .firstOrError() // to dispose observable after receiving first SUCCESS item
            .subscribeBy(
                onError = {
                    Timber.i(it)
                    view?.showError(R.string.errMessage_network_error, false)
                },
                onSuccess = {
                    setRestaurant(it)
                }
            ).manageRxDisposable()
    }

    /**
     * Storing the restaurant makes later clock() calls use its time zone instead of the device
     * zone.
     */
    private fun setRestaurant(restaurant: Restaurant?) {
        this.restaurant = restaurant
        val zoneId = restaurant?.timeZone ?: ZoneId.systemDefault()
        restaurantDateTime = LocalDateTime.now(zoneId)
    }

    private fun getCurrentTimeZone(): ZoneId {
        return this.restaurant?.timeZone ?: ZoneId.systemDefault()
    }

    /**
     * A clock set through setClockForTesting takes precedence over the zone-based system clock for
     * every date check below.
     */
    private fun clock(): Clock {
        return (clockForTesting ?: Clock.system(getCurrentTimeZone()))
    }

    private fun getCurrentDate(): LocalDate {
        return LocalDate.now(clock())
    }

    private fun getCurrentDateTime(): LocalDateTime {
        return LocalDateTime.now(clock())
    }

    /**
     * The new date is stored and the booking context cleared before navigation moves to the party
     * size step.
     */
    fun onDateSelected(date: CalendarDay) {
        selectedDateStream.update(Optional.of(date.toLocalDate()))
        selectedBookingContextStream.clear()
        makeReservationPresenter.goToPartySizeView()
    }

    fun onMonthSelected(month: YearMonth) {
        // Each call replaces the previous month's subscription, so only the latest month updates the state.
        monthDisposable?.dispose()
        // Errors are logged and stored as ERROR, which the setter turns into a network error on
        // the view.
        monthDisposable = availabilityManager.restaurantDaysForMonth(month, true).manageRx()
            .wrapWithLoadableData()
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    restaurantDaysData = LoadableData.ERROR(it)
                },
                onNext = {
                    restaurantDaysData = it
                }
            )
        monthDisposable?.manageRxDisposable()
    }

    /**
     * Today comes from clock(), so before the restaurant loads it is the device's current date.
     */
    private fun isToday(day: RestaurantDay): Boolean {
        return day.date == getCurrentDate()
    }

    private fun isDaySelected(day: RestaurantDay, selectedDay: CalendarDay?): Boolean {
        return selectedDay == DateTimeUtils.toCalendarDay(day.date)
    }

    /**
     * Only closed days from today onward count as blocked, so a closed day in the past gets no
     * blocked decoration.
     */
    private fun isRestaurantDayBlocked(day: RestaurantDay): Boolean {
        return day.isClosed && !day.date.isBefore(getCurrentDate())
    }

    /**
     * The four today predicates split today by selected and has-notes, so exactly one of them is
     * true for today's cell and none is true for any other day.
     */
    fun shouldApplyTodaySelectedWithoutNotesDecorator(day: RestaurantDay, selectedDay: CalendarDay?): Boolean {
        return isToday(day) && isDaySelected(day, selectedDay) && !day.hasNotes
    }

    fun shouldApplyTodayNotSelectedWithoutNotesDecorator(day: RestaurantDay, selectedDay: CalendarDay?): Boolean {
        return isToday(day) && !isDaySelected(day, selectedDay) && !day.hasNotes
    }

    fun shouldApplyTodayDotSelectedWithNotesDecorator(day: RestaurantDay, selectedDay: CalendarDay?): Boolean {
        return isToday(day) && isDaySelected(day, selectedDay) && day.hasNotes
    }

    fun shouldApplyTodayDotNotSelectedWithNotesDecorator(day: RestaurantDay, selectedDay: CalendarDay?): Boolean {
        return isToday(day) && !isDaySelected(day, selectedDay) && day.hasNotes
    }

    /**
     * Unlike the today variants, these two also match today, so today with notes satisfies one of
     * them as well.
     */
    fun shouldApplyNotSelectedHasNotesDecorator(day: RestaurantDay, selectedDay: CalendarDay?): Boolean {
        return day.hasNotes && !isDaySelected(day, selectedDay)
    }

    fun shouldApplySelectedHasNotesDecorator(day: RestaurantDay, selectedDay: CalendarDay?): Boolean {
        return day.hasNotes && isDaySelected(day, selectedDay)
    }

    fun shouldApplyBlockedHasNotesDecorator(day: RestaurantDay): Boolean {
        return day.hasNotes && isRestaurantDayBlocked(day)
    }

    /**
     * True when either the general or the ticketed experience list is non-empty.
     */
    fun shouldApplyDayWithExperienceDecorator(day: RestaurantDay): Boolean {
        return day.getExperiences().isNotEmpty() || day.getTicketExperiences().isNotEmpty()
    }

    fun shouldApplyPastDayIndicator(day: RestaurantDay): Boolean {
        // Example: at 03:00 on the 10th, the 9th is not yet past and the 8th is, while from 05:00
        // on the 10th the 9th is past too; dates from today onward are never past.
        val now = getCurrentDateTime()
        val today = now.toLocalDate()
        val dayDate = day.date
        return if (dayDate.isBefore(today)) {
            // date is in the past, but before 5 AM yesterday is not yet marked as past
            if (dayDate == today.minusDays(1)) {
                now.hour >= 5
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Same rule as the blocked-with-notes check, but without requiring notes.
     */
    fun shouldApplyBlockedDayDecorator(day: RestaurantDay): Boolean {
        return isRestaurantDayBlocked(day)
    }

    /**
     * Once set, this clock replaces the zone-based clock for all later today, blocked and past
     * checks.
     */
    fun setClockForTesting(clockForTesting: Clock) {
        this.clockForTesting = clockForTesting
    }

}
