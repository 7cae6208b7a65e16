/*
 * Resolves a restaurant's shifts from its availability plan and attaches shift notes to them,
 * exposing the results as Rx Observables. Plans from AvailabilityRepository are unwrapped from
 * Result, with errors rethrown into the stream, and turned into shifts by ShiftMapper. Notes from
 * ShiftNotesRepository whose time range overlaps a shift are then appended to it. A shared
 * refreshing flag set by refresh is consumed by the next notes lookup, so exactly one lookup after
 * each refresh asks the notes repository to refresh. Navigation methods walk calendar days forward
 * or backward until a day with shifts is found, and reservation lookups pick the shift that
 * contains or precedes the reservation time.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import com.opentable.rallanix.data.model.shift.NoteType
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.ShiftMapper
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.data.model.shift.ShiftStats
import com.opentable.rallanix.data.notes.ShiftNotesRepository
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.utils.DateTimeUtils.isBetweenExclusive
import com.opentable.rallanix.utils.DateTimeUtils.isBetweenInclusive
import com.opentable.rallanix.utils.DateTimeUtils.logicalDayEndTime
import com.opentable.rallanix.utils.DateTimeUtils.timesRangesOverlap
import com.opentable.rallanix.utils.nextShiftStartTime
import com.opentable.rallanix.utils.getLogicalDate
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class ShiftManagerImpl(private val availabilityRepository: AvailabilityRepository,
                       private val notesRepository: ShiftNotesRepository,
                       private val restaurantManager: RestaurantManager,
                       private val reservationManager: ReservationManager,
                       private val rxSchedulers: RxSchedulers
) : ShiftManager {
    /**
     * Set by refresh and cleared by compareAndSet in addShiftNotes, so only the first notes lookup
     * after a refresh passes true as its refresh argument, even when lookups race.
     */
    private val refreshing = AtomicBoolean(false)

    /**
     * @param date any date within in the Shift's logical date day.
     * @return The list of all Shift's of on the given date's logical day.
     */
    override fun shiftsForLogicalDay(date: LocalDate, callBack: ((List<Shift>) -> Unit)?): Observable<List<Shift>> {
        return availabilityRepository.availabilityPlan()
                .map {
                    // An ERROR result is thrown inside map, which terminates the stream with
                    // onError instead of emitting a value.
                    when (it) {
                        is Result.SUCCESS -> it.data
                        is Result.ERROR -> throw it.throwable
                    }
                }
                .map(ShiftMapper(date).shiftsForLogicalDayMapper)
                .observeOn(rxSchedulers.ioScheduler)
                .doOnNext {
                    // The mapper yields a restaurant and shifts pair, and the callback gets the
                    // shifts before any notes are attached, on the io scheduler.
                    callBack?.invoke(it.second)
                }
                .switchMap { (restaurant, mappedShifts: List<Shift>) ->
                    addShiftNotes(mappedShifts, date, restaurant)
                }
    }

    /**
     * Same pipeline as shiftsForLogicalDay but with no callback, and take(1) on the notes stream
     * gives one list per plan emission.
     */
    override fun shiftsForCalendarDay(date: LocalDate): Observable<List<Shift>> {
        return availabilityRepository.availabilityPlan()
                .map {
                    when (it) {
                        is Result.SUCCESS -> it.data
                        is Result.ERROR -> throw it.throwable
                    }
                }
                .map(ShiftMapper(date).shiftsForCalendarDayMapper)
                .observeOn(rxSchedulers.ioScheduler)
                .switchMap { (restaurant, mappedShifts: List<Shift>) ->
                    addShiftNotes(mappedShifts, date, restaurant).take(1)
                }
    }

    private fun addShiftNotes(shifts: List<Shift>, requestedDay: LocalDate, restaurant: Restaurant): Observable<List<Shift>> {

        // Reading the flag here, not inside the notes stream, means it is consumed once per plan
        // emission, when switchMap subscribes.
        val wasRefreshing = refreshing.compareAndSet(true, false)

        return notesRepository.notesForLogicalDay(requestedDay, restaurant, wasRefreshing)
                .map { shiftNotes: List<ShiftNote> ->
                    shifts.forEach {
                        // Notes are added by mutating the same Shift instances, and the same list
                        // object is returned for every notes emission.
                        addNotes(it, shiftNotes)
                    }
                    shifts
                }
    }

    /**
     * Single-shift variant that looks up notes by the shift's own logical date and restaurant.
     */
    private fun addShiftNotes(shift: Shift): Observable<Shift> {
        val wasRefreshing = refreshing.compareAndSet(true, false)

        return notesRepository.notesForLogicalDay(shift.logicalDate, shift.restaurant, wasRefreshing)
                .map { shiftNotes ->
                    addNotes(shift, shiftNotes)
                    shift
                }
    }

    /**
     * A note is kept when its start to end range overlaps the shift's range, so a note spanning
     * two shifts is added to both. GeneralNote goes to generalNotes and every other type goes to
     * specialDayNotes.
     */
    private fun addNotes(shift: Shift, shiftNotes: List<ShiftNote>) {
        shiftNotes
                .filter { shiftNote -> timesRangesOverlap(shift.startTime, shift.endTime, shiftNote.start, shiftNote.end) }
                .forEach { note ->
                    when (note.type) {
                        NoteType.GeneralNote -> shift.generalNotes.add(note)
                        else -> shift.specialDayNotes.add(note)
                    }
                }
    }

    /**
     * Only the first restaurant emission is used, and now comes from that restaurant's now().
     */
    override fun currentOrNextShift(): Observable<Result<Shift>> {
        return restaurantManager.currentRestaurant()
                .take(1)
                .switchMap {
                    // A restaurant ERROR becomes one ERROR emission, but a plan ERROR inside
                    // getShiftObservable still reaches onError.
                    when (it) {
                        is Result.SUCCESS -> {
                            val now = it.data.now()
                            // The pick order is the shift containing now, then the first later
                            // shift today, then the first shift on a later day. With shifts 11:00
                            // to 15:00 and 17:00 to 22:00, now at 16:00 gives the second shift,
                            // and now at 23:00 gives tomorrow's first.
                            getShiftObservable { plan ->
                                val todaysShifts = ShiftMapper.shiftsForCalendarDay(now.toLocalDate(), plan)
                                todaysShifts.firstOrNull { isBetweenInclusive(now, it.startTime, it.endTime) }
                                        ?: todaysShifts.firstOrNull { it.startTime.isAfter(now) }
                                        ?: firstShiftOnOrAfterDay(plan, now.toLocalDate().plusDays(1))
                            }.map<Result<Shift>> { Result.SUCCESS(it) }
                        }
                        is Result.ERROR -> Observable.just(Result.ERROR(it.throwable))
                    }
                }
    }

    /**
     * Notes are attached before observeOn, so the mapping into notes runs on whichever thread the
     * repositories emit on.
     */
    private fun getShiftObservable(availabilityToShiftMapper: (AvailabilityPlan) -> Shift): Observable<Shift> {
        return availabilityRepository.availabilityPlan()
                .map {
                    when (it) {
                        is Result.SUCCESS -> it.data
                        is Result.ERROR -> throw it.throwable
                    }
                }
                .map(availabilityToShiftMapper)
                .switchMap { addShiftNotes(it) }
                .observeOn(rxSchedulers.ioScheduler)
    }

    /**
     * The start must be strictly after the given time, so a shift starting exactly at after is
     * skipped.
     */
    override fun nextShift(after: LocalDateTime): Observable<Shift> {
        return getShiftObservable { plan ->
            val todaysShiftsAfter = ShiftMapper.shiftsForCalendarDay(after.toLocalDate(), plan)
                    .filter { it.startTime.isAfter(after) }
            if (todaysShiftsAfter.isEmpty()) {
                firstShiftOnOrAfterDay(plan, after.toLocalDate().plusDays(1))
            } else {
                todaysShiftsAfter[0]
            }
        }
    }


    /**
     * Recurses one day at a time until ShiftMapper returns a non-empty list for a day, then
     * returns that day's first shift.
     */
    private fun firstShiftOnOrAfterDay(availabilityPlan: AvailabilityPlan, day: LocalDate): Shift {
        val dayShifts = ShiftMapper.shiftsForCalendarDay(day, availabilityPlan)
        return if (dayShifts.isEmpty()) {
            firstShiftOnOrAfterDay(availabilityPlan, day.plusDays(1))
        } else {
            dayShifts[0]
        }
    }

    /**
     * Only start times are compared, so a shift already in progress at before counts as the
     * previous shift.
     */
    override fun prevShift(before: LocalDateTime): Observable<Shift> {
        return getShiftObservable { plan ->
            val todaysShiftsBefore = ShiftMapper.shiftsForCalendarDay(before.toLocalDate(), plan)
                    .filter { it.startTime.isBefore(before) }
            if (todaysShiftsBefore.isEmpty()) {
                previousShiftBeforeDay(plan, before.toLocalDate())
            } else {
                todaysShiftsBefore.last()
            }

        }
    }

    /**
     * Starts from the day before the given one and returns the last shift of the nearest earlier
     * day that has any.
     */
    private fun previousShiftBeforeDay(availabilityPlan: AvailabilityPlan, day: LocalDate): Shift {
        val prevDaysShifts = ShiftMapper.shiftsForCalendarDay(day.minusDays(1), availabilityPlan)
        return prevDaysShifts.lastOrNull() ?: previousShiftBeforeDay(availabilityPlan, day.minusDays(1))
    }

    override fun shiftHistoricalStats(shift: Shift): Observable<ShiftStats> {
        return availabilityRepository.shiftStats(shift)
    }

    /**
     * The flag is set before the repositories refresh, so a notes lookup triggered by the
     * refreshed plan can see it.
     */
    override fun refresh() {
        refreshing.set(true)
        reservationManager.clearCache()
        availabilityRepository.refresh()
    }

    /**
     * Only the first reservation emission is used, and firstOrError errors if the reservation
     * stream completes empty.
     */
    override fun shiftFromReservationId(reservationId: String): Observable<Result<Shift>> {
        return reservationManager.getReservation(reservationId)
                .firstOrError()
                .flatMapObservable {
                    // Because shiftsForLogicalDay is not limited, each new shifts list reruns the
                    // selection below for the same reservation.
                    shiftsForLogicalDay(it.getLogicalDate()).map { shifts: List<Shift> -> it to shifts }
                }
                .map { (res: Reservation, shifts: List<Shift>) ->
                    val firstShift = shifts.firstOrNull { isBetweenInclusive(res.startTime, it.startTime, it.endTime) }
                            ?: shifts.firstOrNull {
                                // This catches a reservation in the gap after a shift and before
                                // the next shift's start, or before the logical day's end. With
                                // shifts 11:00 to 15:00 and 17:00 to 22:00, 16:00 selects the
                                // first shift and 23:00 selects the second. Failing both checks,
                                // the first shift is used.
                                isBetweenExclusive(res.startTime,
                                        it.endTime,
                                        nextShiftStartTime(it, shifts, logicalDayEndTime(res.getLogicalDate())))
                            }
                            ?: shifts.firstOrNull()
                    // firstShift is null only when the logical day has no shifts at all.
                    res to firstShift
                }
                .flatMap { (res, shift) ->
                    if (shift == null) {
                        prevShift(res.startTime)   // no shift on the logical day, fall back to the previous one
                    } else {
                        Observable.just(shift)
                    }
                }.wrapWithResult()
    }

    /**
     * Same selection as shiftFromReservationId, but it starts from a reservation object, and
     * errors reach onError instead of being wrapped by wrapWithResult.
     */
    override fun shiftFromReservation(reservation: Reservation): Observable<Shift> {
        return shiftsForLogicalDay(reservation.getLogicalDate())
                .map { shifts: List<Shift> -> reservation to shifts }
                .map { (res: Reservation, shifts: List<Shift>) ->
                    val firstShift = shifts.firstOrNull { isBetweenInclusive(res.startTime, it.startTime, it.endTime) }
                            ?: shifts.firstOrNull {
                                isBetweenExclusive(res.startTime,
                                        it.endTime,
                                        nextShiftStartTime(it, shifts, logicalDayEndTime(res.getLogicalDate())))
                            }
                            ?: shifts.firstOrNull()
                    res to firstShift
                }
                .flatMap { (res, shift) ->
                    if (shift == null) {
                        prevShift(res.startTime)   // no shift on the logical day, fall back to the previous one
                    } else {
                        Observable.just(shift)
                    }
                }

    }

    /**
     * Re-emits the shift equal to the given one on every update of its logical day, and first
     * throws NoSuchElementException into the stream if it is no longer present.
     */
    override fun observeShift(shift: Shift): Observable<Shift> {
        return shiftsForLogicalDay(shift.logicalDate)
                .map { it.first { it == shift } }
    }

    /**
     * Only the notes cache is cleared, and the refreshing flag is left unchanged.
     */
    override fun clearCache() {
        notesRepository.clearCache()
    }

}
