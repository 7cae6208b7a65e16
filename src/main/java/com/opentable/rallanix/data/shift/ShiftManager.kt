/*
 * Declares the shift lookups this code relies on, each returned as an Observable: shifts by day, a
 * watched single shift, historical stats, the shift of a reservation, neighbouring shifts and the
 * current or next shift. It also declares cache clearing and refresh.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.ShiftStats

import io.reactivex.Observable

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface ShiftManager {
    fun shiftsForLogicalDay(date: LocalDate, callBack: ((List<Shift>) -> Unit)? = null): Observable<List<Shift>>
    fun shiftsForCalendarDay(date: LocalDate): Observable<List<Shift>>
    fun observeShift(shift: Shift): Observable<Shift>
    fun shiftHistoricalStats(shift: Shift): Observable<ShiftStats>
    fun shiftFromReservation(reservation: Reservation): Observable<Shift>
    fun shiftFromReservationId(reservationId: String): Observable<Result<Shift>>
    fun nextShift(after: LocalDateTime): Observable<Shift>
    fun prevShift(before: LocalDateTime): Observable<Shift>
    /**
     * Both shift-based neighbour lookups pass the shift's start time to the time-based overloads,
     * so implementers only write those two.
     */
    fun nextShift(shift: Shift): Observable<Shift> = nextShift(shift.startTime)
    fun prevShift(shift: Shift): Observable<Shift> = prevShift(shift.startTime)
    fun clearCache()
    fun currentOrNextShift(): Observable<Result<Shift>>
    fun refresh()
}
