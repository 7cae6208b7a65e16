/*
 * Drives EditStatusDialogPresenter against a recording view and a reflective ReservationManager
 * proxy, with every Rx scheduler trampolined so emissions arrive before each presenter call
 * returns. presenterFor builds a fresh presenter for each reservation and attaches the one shared
 * view. That view's showStates and selectStateAndClose calls pile up in shown and closed across
 * presenters, so assertions read shown.last() or the whole closed list. The tests check which
 * states are offered for a reservation three days ahead, three days behind or today, and how the
 * staff prompt and late minutes reach the close call.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.ReservationState.*
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.helpers.DateTimeHelper
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.reservation.reservation
import com.opentable.rallanix.utils.reservationState.ReservationStateParser
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

// Plain JUnit: reading today's date here must not set up the time zone rules of the Robolectric
// sandbox, which other tests initialise themselves.
class EditStatusDialogPresenterTest {

    /**
     * Each showStates call appends its states in order; nothing clears this list, so a test reads
     * the newest entry.
     */
    private val shown = mutableListOf<List<ReservationState>>()
    /**
     * Each close is recorded as (state, late minutes, staff) in call order, so a whole expected
     * list can be compared at once.
     */
    private val closed = mutableListOf<Triple<ReservationState, Int?, Staff?>>()
    /**
     * Counts showStaffSelector calls across the test.
     */
    private var staffAsked = 0

    private val statusView = object : EditStatusDialogView {
        override fun setSelectedState(selectedState: ReservationState?) {}
        override fun showStates(states: List<StatusRowViewModel>) { shown += states.map { it.state } }
        override fun selectStateAndClose(state: ReservationState, lateTimeMinutes: Int?, selectedStaff: Staff?) {
            closed += Triple(state, lateTimeMinutes, selectedStaff)
        }
        override fun openLateTimeSelection(time: LocalTime, lateTimeMinutes: Int) {}
        override fun showStaffSelector() { staffAsked++ }
    }

    private fun presenterFor(reservation: Reservation): EditStatusDialogPresenter {
        // The proxy answers only getSelectedReservation, with the reservation wrapped in Optional;
        // any other method returns null.
        val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReservationManager::class.java)) { _, m, _ ->
            if (m.name == "getSelectedReservation") Observable.just(Optional.of(reservation)) else null
        } as ReservationManager
        // Trampoline on all three schedulers makes the work started in viewAttached run
        // synchronously, so showStates has already been called when presenterFor returns.
        val schedulers = RxSchedulers(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())
        return EditStatusDialogPresenter(RxDefaultTransformations(schedulers), DateTimeHelper(), manager,
            ReservationStateParser(), schedulers).apply { viewAttached(statusView) }
    }

    /**
     * Today's date at 19:00, so plusDays(3) and minusDays(3) land on clearly different days while
     * this one stays today.
     */
    private val today = LocalDateTime.now().withHour(19)

    @Test
    fun offeredStatesDependOnTheReservationDay() {
        presenterFor(reservation(Confirmed, scheduledAt = today.plusDays(3)))
        // Three days ahead, only the pre-arrival states and Cancelled are offered.
        assertEquals(listOf(NotConfirmed, LeftMessage, Confirmed, Cancelled), shown.last())

        presenterFor(reservation(Confirmed, scheduledAt = today.minusDays(3)))
        // Three days past, only the outcome states are offered.
        assertEquals(listOf(Done, Cancelled, NoShow), shown.last())

        // On the same day the pre-arrival and arrival states come together, with Late between
        // Confirmed and PartiallyArrived, and both Cancelled and NoShow at the end.
        presenterFor(reservation(Confirmed, scheduledAt = today))
        assertEquals(listOf(NotConfirmed, LeftMessage, Confirmed, Late, PartiallyArrived, AllArrived, Cancelled, NoShow),
            shown.last())
    }

    @Test
    fun staffIsAskedForOnlyWhenTheStateChangesAndLateCarriesItsMinutes() {
        val reservation = reservation(Confirmed, scheduledAt = today)
        val presenter = presenterFor(reservation).apply { initWith(hasStaffSelection = true) }
        val staff = Staff("s1", "Ana", null)

        // Moving from Confirmed to Cancelled with staff selection on opens the staff selector, and
        // the close waits for onStaffSelected, which then carries that staff.
        presenter.selectState(reservation, Cancelled)
        assertEquals(1, staffAsked)
        presenter.onStaffSelected(staff)
        // Reselecting the current Confirmed state closes at once with no staff and no prompt,
        // which is why staffAsked is still 1 afterwards.
        presenter.selectState(reservation, Confirmed)
        // Closes with Late and the 20 minutes, with no staff attached.
        presenter.onLateTimeSelected(20)

        assertEquals(1, staffAsked)
        assertEquals(listOf(Triple(Cancelled, null, staff), Triple(Confirmed, null, null), Triple(Late, 20, null)), closed)
    }
}
