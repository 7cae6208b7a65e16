/*
 * Checks ShiftManagerImpl.nextShift and prevShift against a fixed availability plan. In that plan
 * every day of the week has lunch from 11:00 to 15:00 and dinner from 17:00 to 22:00, but the day
 * after [day] is overridden as closed. The manager is built lazily from a faked
 * AvailabilityRepository that emits the plan as a success, and from a ShiftNotesRepository whose
 * memory cache is pre-filled with empty notes. Each helper takes the first emission and reduces it
 * to the shift name and start time.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import com.opentable.rallanix.data.model.restaurant.availabilityplan.ShiftTemplate
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.data.notes.NotesNetworkStore
import com.opentable.rallanix.data.notes.ShiftNoteMapper
import com.opentable.rallanix.data.notes.ShiftNotesRepository
import com.opentable.rallanix.fake
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.restaurant
import com.opentable.rallanix.trampolineSchedulers
import com.opentable.rallanix.utils.MemoryDataCache
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class ShiftManagerImplTest {
    /**
     * The test day. The plan closes the day after it.
     */
    private val day = LocalDate.of(2026, 3, 10)
    /**
     * Uses id as both of the first two fields and leaves every other field empty or null.
     */
    private fun template(id: String, start: String, end: String) =
        ShiftTemplate(id, id, start, end, emptyList(), null, emptyList(), emptyList(), null, emptyList(), emptyList(), emptyList())

    // Lunch and dinner every day, except the day after [day], which is closed.
    private val manager: ShiftManagerImpl by lazy {
        val shifts = listOf(template("lunch", "11:00", "15:00"), template("dinner", "17:00", "22:00"))
        // associateWith gives every DayOfWeek the same two shifts, and the override map closes
        // only the next day.
        val plan = AvailabilityPlan(restaurant(1), "plan", DayOfWeek.values().associateWith { shifts },
            mapOf(day.plusDays(1) to RestaurantDay(day.plusDays(1), isClosed = true)), null, null, 8)
        val notes = MemoryDataCache<LocalDate, List<ShiftNote>>()
        (-2L..3L).forEach { notes.save(day.plusDays(it), emptyList()) }
        ShiftManagerImpl(
            fake<AvailabilityRepository>(null, "availabilityPlan" to { _ -> Observable.just(Result.SUCCESS(plan)) }),
            ShiftNotesRepository(NotesNetworkStore(fake(), ShiftNoteMapper(DateFormatter())), notes),
            fake(), fake(), trampolineSchedulers)
    }

    private fun next(after: LocalDateTime) = manager.nextShift(after).blockingFirst().let { it.name to it.startTime }
    private fun prev(before: LocalDateTime) = manager.prevShift(before).blockingFirst().let { it.name to it.startTime }

    @Test
    fun nextShiftIsTheFirstStartingLaterSkippingClosedDays() {
        // At 12:00 lunch has already started, so the next shift is that day's dinner at 17:00.
        assertEquals("dinner" to day.atTime(17, 0), next(day.atTime(12, 0)))
        // After 18:00 nothing else starts that day and the next day is closed, so the answer is
        // lunch two days on.
        assertEquals("lunch" to day.plusDays(2).atTime(11, 0), next(day.atTime(18, 0)))
    }

    @Test
    fun prevShiftIsTheLastStartingEarlierOrThePreviousDaysLast() {
        // At 16:00 dinner has not started yet, so the last shift to have started is lunch at
        // 11:00.
        assertEquals("lunch" to day.atTime(11, 0), prev(day.atTime(16, 0)))
        // At 10:00 no shift has started that day, so the answer falls back to the previous day's
        // dinner.
        assertEquals("dinner" to day.minusDays(1).atTime(17, 0), prev(day.atTime(10, 0)))
    }
}
