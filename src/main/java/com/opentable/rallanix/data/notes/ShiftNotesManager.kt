/*
 * Loads the shift notes for one calendar month by turning a YearMonth into its first and last day
 * and passing both to ShiftNotesRepository. For example, a 30-day month gives day 1 and day 30.
 */
package com.opentable.rallanix.data.notes

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.shift.ShiftNote

import io.reactivex.Observable

import org.threeten.bp.YearMonth

open class ShiftNotesManager(
    private val shiftNotesRepository: ShiftNotesRepository
) {
    /**
     * Get notes for a particular YearMonth.
     */
    fun getNotesForMonth(
        month: YearMonth,
        restaurant: Restaurant
    ): Observable<List<ShiftNote>> {
        val start = month.atDay(1)
        val end = month.atEndOfMonth()
        return shiftNotesRepository.getNotes(start, end, restaurant)
    }
}
