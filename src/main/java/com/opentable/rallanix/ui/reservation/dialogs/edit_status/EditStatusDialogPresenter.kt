/*
 * Builds the list of reservation states an edit-status dialog offers, then turns the user's pick
 * into one call that closes the view. On attach it subscribes to the selected reservation. It
 * shifts the reservation date back one day for early-morning times, then picks one of four
 * builders by live, past or future date and by the restaurant's isConnect flag. Each builder maps
 * its states to StatusRowViewModel rows for showStates. Picks go straight to selectStateAndClose,
 * except Late, which first opens a time picker, and staff-tracked states, which are held in fields
 * until onStaffSelected.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.model.reservation.arrivedStates
import com.opentable.rallanix.data.model.reservation.cancelledStates
import com.opentable.rallanix.data.model.reservation.expectedStates
import com.opentable.rallanix.data.model.reservation.seatedStates
import com.opentable.rallanix.helpers.DateTimeHelper
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.reservationState.ReservationStateParser

import io.reactivex.rxkotlin.subscribeBy

import org.threeten.bp.LocalDate

import timber.log.Timber

class EditStatusDialogPresenter(
        rxDefaultTransformations: RxDefaultTransformations,
        private val dateTimeHelper: DateTimeHelper,
        private val reservationManager: ReservationManager,
        private val reservationStateParser: ReservationStateParser,
        private val rxSchedulers: RxSchedulers
) : Presenter<EditStatusDialogView>(rxDefaultTransformations) {

    /**
     * Only these states, and only when they differ from the current state, send selectState
     * through the staff selector.
     */
    val statesForStaffSelection: Set<ReservationState> = setOf(ReservationState.LeftMessage, ReservationState.Cancelled, ReservationState.Confirmed, ReservationState.NoShow)

    /**
     * Set by initWith; while false, selectState never opens the staff selector.
     */
    private var hasStaffSelection = false
    /**
     * Holds the state picked in selectState until onStaffSelected passes it on.
     */
    private var reservationState: ReservationState? = null
    private var lateTimeMinutes: Int? = null


    override fun onViewAttached(view: EditStatusDialogView) {
        super.onViewAttached(view)

        // Work runs on the io scheduler, but results arrive on the android scheduler, so view
        // calls happen there. Every emission rebuilds the whole list.
        manageRxDisposable(reservationManager.getSelectedReservation()
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            if (it.isPresent) {
                                onReservationLoaded(it.get())
                            } else {
                                // An empty Optional is only logged; the view keeps whatever it
                                // last showed.
                                Timber.w("No reservation found.")
                            }
                        }))
    }

    private fun onReservationLoaded(reservation: Reservation) {

        // in GC, a reservation with a scheduledAt of 2AM is still Today, so we modify the date to be of yesterdays date
        var scheduledDate = LocalDate.from(reservation.scheduledAt)
        // The cutoff is strict: 04:59 on the 11th is treated as the 10th, while 05:00 stays on the
        // 11th.
        if (reservation.scheduledAt.hour < 5) {
            scheduledDate = scheduledDate.minusDays(1)
        }

        when {
            // Today's reservations split on isConnect; past and future dates ignore it.
            isReservationScheduledToday(scheduledDate) -> {
                if (reservation.restaurant.isConnect) {
                    showStatesForLiveConnectReservation(reservation)
                } else {
                    showStatesForLiveReservation(reservation)
                }
            }
            isReservationScheduledInPast(scheduledDate) -> showStatesForPastReservation(reservation)
            isReservationScheduledInFuture(scheduledDate) -> showStatesForFutureReservation(reservation)
        }

        // This runs after showStates, so the current state gets marked among the rows just built.
        view?.setSelectedState(reservation.state)
    }

    /**
     * Call this before the user picks a state, because selectState reads the flag at pick time.
     */
    fun initWith(hasStaffSelection: Boolean = false) {
        this.hasStaffSelection = hasStaffSelection
    }

    fun onStaffSelected(staff: Staff) {
        // Needs selectState to have stored a state first; the !! throws if reservationState is
        // still null.
        view?.selectStateAndClose(reservationState!!, lateTimeMinutes, staff)
    }

    private fun isReservationScheduledToday(reservationScheduledDate: LocalDate): Boolean = reservationScheduledDate == dateTimeHelper.getLocalDateNow()

    private fun isReservationScheduledInPast(reservationScheduledDate: LocalDate): Boolean = reservationScheduledDate < dateTimeHelper.getLocalDateNow()

    private fun isReservationScheduledInFuture(reservationScheduledDate: LocalDate): Boolean = reservationScheduledDate > dateTimeHelper.getLocalDateNow()


    /**
     * Shows the states available for a Connect reservation scheduled today.
     */
    private fun showStatesForLiveConnectReservation(reservation: Reservation) {
        // Row order follows insertion order here, so the dialog lists states in the order they are
        // added.
        val states = ArrayList<ReservationState>()

        if (reservation.isWalkIn || reservation.isWaiting) {
            states.add(ReservationState.NotConfirmed)
        } else {
            states.addAll(expectedStates)
            // Late is dropped from the expected states for Connect reservations, so it only
            // appears if it is the current state.
            states.remove(ReservationState.Late)
        }

        // if a user is able to be arrived, they can still transition to SEATED
        states.add(ReservationState.Seated)

        // if a user is expected or arrived, they can still transition to CANCELED
        if (reservation.isExpected || reservation.isArrived) {
            states.addAll(cancelledStates)
        }

        // Finally, if the reservation's state is not an available transition then we should still add it
        // to the list of displayed states. (e.g. EditStatusDialog should still show the current state of reservation as option to select)
        if (!states.contains(reservation.state)) {
            states.add(reservation.state)
        }

        // Each state becomes one row in the same order, with labels resolved against this
        // reservation.
        val rowViewModels = states.map { generateStateViewModel(reservation, it) }
        view?.showStates(rowViewModels)
    }

    private fun showStatesForFutureReservation(reservation: Reservation) {
        val states = ArrayList<ReservationState>()
        // Future reservations get only the expected states minus Late, plus Cancelled; no arrived
        // or seated states are offered.
        states.addAll(expectedStates)
        states.remove(ReservationState.Late)
        states.add(ReservationState.Cancelled)
        val rowViewModels = states.map { generateStateViewModel(reservation, it) }
        view?.showStates(rowViewModels)
    }

    private fun showStatesForPastReservation(reservation: Reservation) {
        val states = ArrayList<ReservationState>()

        if (reservation.isCompleted) {
            // already completed, only the current state is offered
            states.add(reservation.state)
        } else {
            // if not connect, we can mark reservation as Done
            if (!reservation.restaurant.isConnect) {
                // Done is offered only for non-Connect restaurants; Connect past reservations get
                // just Cancelled and NoShow.
                states.add(ReservationState.Done)
            }

            states.add(ReservationState.Cancelled)
            states.add(ReservationState.NoShow)
        }

        val rowViewModels = states.map { generateStateViewModel(reservation, it) }
        view?.showStates(rowViewModels)
    }

    private fun showStatesForLiveReservation(reservation: Reservation) {
        val states = ArrayList<ReservationState>()

        // A seated reservation can only move among seated states or to Done.
        if (reservation.isSeatedState) {
            // seated states and DONE
            states.addAll(seatedStates)
            states.add(ReservationState.Done)
        } else if (reservation.isExpected || reservation.isArrived) {
            // Walk-ins and waiting parties get NotConfirmed and Late instead of the full expected
            // set.
            if (reservation.isWalkIn || reservation.isWaiting) {
                states.add(ReservationState.NotConfirmed)
                states.add(ReservationState.Late)
                states.addAll(arrivedStates)
                states.addAll(cancelledStates)
            } else {
                states.addAll(expectedStates)
                states.addAll(arrivedStates)
                states.addAll(cancelledStates)
            }
        } else {
            // otherwise, sort of like a finished state (completed, cancelled, no-show for now)
            if (reservation.isWalkIn || reservation.isWaiting) {
                states.add(ReservationState.NotConfirmed)
            } else {
                states.addAll(expectedStates)
            }
            states.addAll(arrivedStates)
            // The current state, such as cancelled or no-show, is appended so it still appears as
            // a row.
            states.add(reservation.state)
        }

        val rowViewModels = states.map { generateStateViewModel(reservation, it) }
        view?.showStates(rowViewModels)
    }

    /**
     * The icon and label come from the parser; only the Late row gets showLateView set to true.
     */
    private fun generateStateViewModel(reservation: Reservation, it: ReservationState): StatusRowViewModel {
        return StatusRowViewModel(
                reservation = reservation,
                state = it,
                icon = reservationStateParser.iconForReservationState(it),
                text = reservationStateParser.labelForReservationState(it, reservation),
                showLateView = it == ReservationState.Late
        )
    }

    fun selectState(reservation: Reservation, state: ReservationState) {
        // Example: with hasStaffSelection true and current state Confirmed, picking Cancelled
        // stores it and opens the staff selector. Picking Confirmed again closes at once with no
        // staff.
        if (hasStaffSelection && statesForStaffSelection.contains(state) && reservation.state != state) {
            // The late time is saved as null because none of the staff-tracked states carry one.
            saveStateAndTime(state, null)
            view?.showStaffSelector()
        } else {
            view?.selectStateAndClose(state, null, null)
        }
    }

    fun onLateClick(reservation: Reservation) {
        val time = reservation.scheduledAt.toLocalTime()
        // The late offset is converted to whole minutes and truncated; for example, 150 seconds
        // becomes 2.
        view?.openLateTimeSelection(time, (reservation.lateTimeInSeconds / 60).toInt())
    }

    fun onLateTimeSelected(lateTimeInMinutes: Int) {
        // Late is not among the staff-tracked states, so it closes directly with the chosen
        // minutes and no staff.
        view?.selectStateAndClose(ReservationState.Late, lateTimeInMinutes, null)
    }

    /**
     * This is the only writer of the pending fields that onStaffSelected reads.
     */
    private fun saveStateAndTime(state: ReservationState, lateTimeInMinutes: Int?) {
        reservationState = state
        lateTimeMinutes = lateTimeInMinutes
    }

}
