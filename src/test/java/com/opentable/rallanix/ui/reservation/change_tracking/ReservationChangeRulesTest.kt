/*
 * Checks RestaurantChangeTracker and the code built on it. The tracker keeps one entry per commit
 * type, with the last value winning. RestaurantPatchCommitQueryBuilder turns the entries into one
 * commit per type. A partially failed save clears only the side that succeeded, and a server
 * update keeps only the tracked local fields. The tests also follow the save state machine and the
 * tracker entries that ReservationStateChangeUseCase writes for each status change.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitException
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitMapper
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchManager
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchNetworkDataStore
import com.opentable.rallanix.helpers.DateTimeHelper
import com.opentable.rallanix.lib.api.RestaurantPatchCommitApi
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitItemDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitQueryDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitResponseDTO
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import com.opentable.rallanix.data.restaurantcommits.GuestNotesPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationPartySizePatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationScheduledPatchCommit
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitType
import com.opentable.rallanix.ui.reservation.change_tracking.use_cases.ReservationStateChangeUseCase
import com.opentable.rallanix.ui.reservation.reservation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime

class ReservationChangeRulesTest {

    /**
     * Returns the value tracked for the type, or null when that type holds no change.
     */
    private fun stateOf(tracker: RestaurantChangeTracker, type: RestaurantPatchCommitType) =
        tracker.getValue(type)?.value

    @Test
    fun editsMarkTheirTypeDirtyOnceAndTheSaveBuildsOneCommitPerType() {
        val tracker = RestaurantChangeTracker()
        tracker.setReservationPartySize(3)
        // The second set replaces the first: one entry per type, so the count below is 3, for
        // party size, scheduled and notes.
        tracker.setReservationPartySize(4)
        tracker.setReservationScheduled("2024-05-01T19:30:00.000")
        tracker.setGuestNotes("window seat")

        assertTrue(tracker.hasPartySize() && tracker.hasScheduled() && tracker.hasGuestGeneralNotes())
        assertFalse(tracker.hasTags())
        assertEquals(3, tracker.changeCount())

        // Arguments in order: tracker, reservation id, guest id, device, time.
        val query = RestaurantPatchCommitQueryBuilder(tracker, "r1", "g1", "device", "2024-05-01T20:00:00Z").build()
        // Comparing as sets ignores commit order; the builder rewrites "...19:30:00.000" as
        // "...19:30:00Z".
        assertEquals(
            setOf(
                ReservationPartySizePatchCommit(4),
                ReservationScheduledPatchCommit("2024-05-01T19:30:00Z"),
                GuestNotesPatchCommit("window seat")
            ),
            query.commits.toSet()
        )
        assertEquals("g1", query.context.guestId)
        assertEquals("r1", query.context.reservationId)

        // A partial save whose guest side went through drops only the guest changes: the
        // reservation changes stay for the retry, and the context then names no guest.
        tracker.clearGuestChanges()
        // Only the party size and scheduled commits remain, and the context drops the guest id.
        val reservationOnly = RestaurantPatchCommitQueryBuilder(tracker, "r1", "g1", "device", "now").build()
        assertNull(reservationOnly.context.guestId)
        assertEquals(2, reservationOnly.commits.size)
    }

    @Test
    fun aPartialSaveFailureKeepsTheUnsavedSideForTheRetry() {
        val sent = mutableListOf<RestaurantPatchCommitQueryDTO>()
        // The API proxy records the query (its second argument) and answers with a failure (500)
        // for reservation r1 and a success (200) for guest g1.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RestaurantPatchCommitApi::class.java)) { _, _, args ->
            sent += args[1] as RestaurantPatchCommitQueryDTO
            Single.just(RestaurantPatchCommitDTO("device",
                RestaurantPatchCommitItemDTO("r1", "p1", RestaurantPatchCommitResponseDTO(500, "failed")),
                RestaurantPatchCommitItemDTO("g1", "p2", RestaurantPatchCommitResponseDTO(200, null)), "now"))
        } as RestaurantPatchCommitApi
        val now = Schedulers.trampoline()
        val manager = RestaurantPatchManager(RestaurantPatchNetworkDataStore(api, RestaurantPatchCommitMapper()),
            DateTimeHelper(), RxSchedulers(now, now, now), "device")
        // The party size is a reservation-side change and the notes a guest-side change, so each
        // side of the reply touches one of them.
        val tracker = RestaurantChangeTracker().apply { setReservationPartySize(4); setGuestNotes("window seat") }
        val reso = reservation(ReservationState.Confirmed)

        // Exactly one error is expected, and the cast on the next line requires it to be a
        // RestaurantPatchCommitException.
        val error = manager.putRestaurantCommits(reso.restaurant, reso, tracker).test().errors().single()
        manager.clearSuccessfulCommitTypes(error as RestaurantPatchCommitException, tracker)

        // Both changes went out together in a single request.
        assertEquals(2, sent.single().commits.size)
        // Party size stays for the retry because r1 failed; the notes are cleared because g1
        // succeeded.
        assertTrue(tracker.hasPartySize())
        assertFalse(tracker.hasGuestGeneralNotes())
    }

    @Test
    fun aServerUpdateKeepsOnlyTheTrackedLocalEdits() {
        val tracker = RestaurantChangeTracker()
        // The local copy differs in party size, notes and state, but only the party size is
        // tracked.
        val local = reservation(ReservationState.Confirmed, partySize = 6).apply { guest.notes = "local" }
        tracker.setReservationPartySize(6)
        val server = reservation(ReservationState.Seated, partySize = 2).apply { guest.notes = "server" }

        // The tracked party size 6 comes from local; the state Seated and the notes "server" come
        // from the server copy.
        val merged = tracker.mergeLatestReservationChanges(server, local, tracker)

        assertEquals(6, merged.partySize)
        assertEquals(ReservationState.Seated, merged.state)
        assertEquals("server", merged.guest.notes)
    }

    @Test
    fun saveFailureAndRetryFollowTheStateMachine() {
        val reso = reservation(ReservationState.Confirmed)
        var state: RestaurantChangeState = RestaurantChangeState.SynchronizedState(reso)
        // Trace: the edit leaves the synchronized state and save moves to processing; a server
        // error then gives failed, and after a retry a server success returns to synchronized.
        state = state.consumeAction(RestaurantChangeAction.ResoChanged(reso))
        state = state.consumeAction(RestaurantChangeAction.ResoSaveClicked(reso))
        assertTrue(state is RestaurantChangeState.ProcessingState)
        state = state.consumeAction(RestaurantChangeAction.ResoServerError(reso))
        assertTrue(state is RestaurantChangeState.FailedState)
        state = state.consumeAction(RestaurantChangeAction.ResoRetryClicked(reso))
        state = state.consumeAction(RestaurantChangeAction.ResoServerSuccess(reso))
        assertTrue(state is RestaurantChangeState.SynchronizedState)

        // Saving while synchronized, with nothing changed, throws IllegalStateException.
        val saveWithNothingChanged = runCatching {
            state.consumeAction(RestaurantChangeAction.ResoSaveClicked(reso))
        }
        assertTrue(saveWithNothingChanged.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun statusChangesStampTimesAndClearLateness() {
        val useCase = ReservationStateChangeUseCase()
        val now = "2024-05-01T19:45:00Z"

        // Arriving stamps the arrival once; the state is written.
        val arriving = RestaurantChangeTracker()
        // Moving from Confirmed to AllArrived records the arrival as now and writes the state name
        // as "AllArrived".
        useCase.transitionState(ReservationState.AllArrived, reservation(ReservationState.Confirmed), arriving, now)
        assertEquals(now, stateOf(arriving, RestaurantPatchCommitType.ReservationArrived))
        assertEquals("AllArrived", stateOf(arriving, RestaurantPatchCommitType.ReservationState))
        val again = RestaurantChangeTracker()
        // The reservation already has an arrival time, so no new arrival stamp is tracked.
        useCase.transitionState(ReservationState.AllArrived,
            reservation(ReservationState.PartiallyArrived, arrivedAt = LocalDateTime.of(2024, 5, 1, 19, 35)), again, now)
        assertFalse(again.hasChange(RestaurantPatchCommitType.ReservationArrived))

        // Back to expected: arrival cleared and no longer late.
        val confirmed = RestaurantChangeTracker()
        val late = reservation(ReservationState.Late)
        // Late to Confirmed records 0 minutes late, zeroes the reservation's own minutesLate (15
        // from the fixture) and tracks an arrival change.
        useCase.transitionState(ReservationState.Confirmed, late, confirmed, now)
        assertEquals(0, stateOf(confirmed, RestaurantPatchCommitType.ReservationMinutesLate))
        assertEquals(0L, late.minutesLate)
        assertTrue(confirmed.hasChange(RestaurantPatchCommitType.ReservationArrived))

        // Late keeps its minutes: the caller records them.
        val running = RestaurantChangeTracker()
        val confirmedReso = reservation(ReservationState.Confirmed)
        // Going to Late tracks no minutes-late entry but sets the state on the passed reservation
        // itself.
        useCase.transitionState(ReservationState.Late, confirmedReso, running, now)
        assertFalse(running.hasChange(RestaurantPatchCommitType.ReservationMinutesLate))
        assertEquals(ReservationState.Late, confirmedReso.state)

        // Seating stamps the seat time; bussing stamps the departure.
        val seating = RestaurantChangeTracker()
        // Seated stamps ReservationSeated with now; the BusTable case below stamps
        // ReservationDeparted.
        useCase.transitionState(ReservationState.Seated, reservation(ReservationState.AllArrived), seating, now)
        assertEquals(now, stateOf(seating, RestaurantPatchCommitType.ReservationSeated))
        val bussing = RestaurantChangeTracker()
        useCase.transitionState(ReservationState.BusTable, reservation(ReservationState.Seated), bussing, now)
        assertEquals(now, stateOf(bussing, RestaurantPatchCommitType.ReservationDeparted))
    }
}
