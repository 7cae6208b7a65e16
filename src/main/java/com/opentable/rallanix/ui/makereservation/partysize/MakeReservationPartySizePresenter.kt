/*
 * Feeds the party-size screen with shift notes for the currently selected date and with the
 * initial party size. It also writes the user's choice back into the shared selection streams.
 * onViewAttached first renders notes from the cached allShiftNotes. It then subscribes to date
 * changes, rebuilding that cache and rendering again on each emission. Analytics for ticketed
 * notes fire on every render that contains one.
 */
package com.opentable.rallanix.ui.makereservation.partysize

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.MakeReservationAnalytics
import com.opentable.rallanix.data.model.shift.NoteType
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.data.shift.ShiftManager
import com.opentable.rallanix.features.make_reservation.streams.SelectedDateStream
import com.opentable.rallanix.features.make_reservation.streams.SelectedPartySizeStream
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.bookingcontext.SelectedBookingContextStream
import com.opentable.rallanix.ui.makereservation.partysize.factories.ReservationFlowShiftNotesFactory
import com.opentable.rallanix.widget.reservation_party_size.SELECTABLE_PARTY_SIZE_RANGE
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory
import io.reactivex.rxkotlin.subscribeBy
import java.util.Optional

@ScreenScope
class MakeReservationPartySizePresenter(
    private val partySizesModelFactory: ReservationPartySizesModelFactory,
    private val shiftManager: ShiftManager,
    private val analytics: MakeReservationAnalytics,
    private val shiftNotesFactory: ReservationFlowShiftNotesFactory,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations,
    private val selectedDateStream: SelectedDateStream,
    private val selectedPartySizeStream: SelectedPartySizeStream,
    private val selectedBookingContextStream: SelectedBookingContextStream
) : Presenter<MakeReservationPartySizeView>(rxDefaultTransformations) {
    /**
     * Cache that survives detaching. On reattach, notes from the last load are shown before the
     * date stream emits again.
     */
    private var allShiftNotes: List<ShiftNote> = emptyList()

    override fun onViewAttached(view: MakeReservationPartySizeView) {
        super.onViewAttached(view)
        initShiftNotes()
        subscribePartySizeSelection()
    }

    private fun initShiftNotes() {
        // Renders immediately from the cache, hiding the panel while it is empty.
        updateShiftNotes()
        // Dates that are absent are skipped, and each present date is swapped for the shift list
        // of that logical day.
        val shiftFlowable = selectedDateStream.stream()
            .filter { it.isPresent }
            .flatMap { shiftManager.shiftsForLogicalDay(it.get()) }
            .manageRx()
            .observeOn(rxSchedulers.androidScheduler)

        // An error empties the cache and hides the panel. Rx ends the subscription after onError,
        // so later date changes are not followed until the view is attached again.
        shiftFlowable.subscribeBy(
            onError = {
                allShiftNotes = emptyList()
                updateShiftNotes()
            },
            onNext = {
                handleShiftNotes(it)
                updateShiftNotes()
            }
        ).manageRxDisposable()
    }

    fun onPartySizeSelected(partySize: Int) {
        // Publishes the new size, then clears any booking context chosen before, so it is not
        // carried over to a different party size.
        selectedPartySizeStream.update(Optional.of(partySize))
        selectedBookingContextStream.clear()
    }

    private fun handleShiftNotes(shifts: List<Shift>) {
        allShiftNotes = shiftNotesFactory.create(shifts)
    }

    private fun updateShiftNotes() {
        if (allShiftNotes.isEmpty()) {
            view?.hideShiftNotes()
        } else {
            // Runs on every non-empty render, so each date emission or reattach with a ticketing
            // note tracks it again.
            trackTicketedShiftNotes(allShiftNotes)
            view?.showShiftNotes(allShiftNotes)
        }
    }

    private fun trackTicketedShiftNotes(shiftNotes: List<ShiftNote>) {
        if (shiftNotes.any { it.type == NoteType.TicketingNote }) {
            analytics.trackMakeReservationTicketedShiftNote()
        }
    }

    private fun subscribePartySizeSelection() {
        // take(1) seeds the picker only with the size known at attach time; later updates,
        // including the picker's own, are not pushed back to it. An empty Optional becomes null
        // for the factory.
        selectedPartySizeStream.stream()
            .take(1)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(
                onNext = { selectedPartySize ->
                    partySizesModelFactory.createDefault(
                        selectedPartySize.orElse(null),
                        SELECTABLE_PARTY_SIZE_RANGE
                    )
                        .let { view?.showPartySizeData(it) }
                }
            )
            .manageRxDisposable()
    }
}
