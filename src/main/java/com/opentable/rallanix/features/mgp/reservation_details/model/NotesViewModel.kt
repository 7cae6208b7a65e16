/*
 * Keeps the notes state in step with the current reservation and saves note edits. The notes
 * stream starts in init and stays in the composite disposable. Each updateNote call starts a
 * separate short subscription that reads one reservation, saves through the use case and reports
 * the save to analytics.
 */
package com.opentable.rallanix.features.mgp.reservation_details.model

import analytics.ReservationDetailsAnalytics
import android.support.v4.media.session.a_2
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.rxkotlin.subscribeBy
import notemodel.Note
import notemodel.NoteCategory
import notes.NotesUseCase
import notesconfig.NotesConfig
import reservations.ReservationManager
import state.MutableState

class NotesViewModel(
    private val notesConfig: NotesConfig,
    private val reservationManager: ReservationManager,
    private val rxSchedulers: RxSchedulers,
    private val reservationDetailsAnalytics: ReservationDetailsAnalytics,
    private val notesUseCase: NotesUseCase,
    private val debugMetaHandler: io.sentry.internal.debugmeta.c_2
) : BaseViewModel() {

    /**
     * Has no initial value and stays unset until the first notes lookup succeeds.
     */
    val notesState = MutableState<NotesState>()
    val notesStateCopy = notesState

    private fun buildNotesState() {
        // Each distinct reservation starts its own notes lookup. A new reservation cancels the
        // previous lookup, so only the latest reservation's result is set. A failed lookup sets
        // nothing and leaves the stream open for the next reservation.
        compositeDisposable.add(
            a_2.z(reservationManager.reservationObservable.distinctUntilChanged())
                .switchMapMaybe { notesUseCase.determineNotesState(it).toMaybe().onErrorComplete() }
                .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onNext = { handlerState ->
                    notesState.setValue(handlerState)
                },
                onError = {

                }
            )
        )
    }

    /**
     * Saves newValue for the note under category, against the reservation that is current at call
     * time. The save and the analytics event run only when isExisting is false.
     */
    fun updateNote(
        isExisting: Boolean,
        note: Note,
        category: NoteCategory,
        newValue: String
    ) {
        if (!isExisting) {
            // firstOrError reads one reservation and completes, so a later reservation change does
            // not repeat the save. Because observeOn comes before flatMap, executeUpdateNote is
            // called from the main scheduler.
            compositeDisposable.add(
                a_2.z(reservationManager.reservationObservable.distinctUntilChanged()).take(1).firstOrError()
                    .subscribeOn(rxSchedulers.io).observeOn(rxSchedulers.main)
                    .flatMap {
                        // onNotesSaved fires only after this save succeeds, so a failed save sends
                        // no event.
                        notesUseCase.executeUpdateNote(it, note, newValue, category)
                    }
                    .subscribeBy(
                        onSuccess = {
                            reservationDetailsAnalytics.onNotesSaved(category, note)
                        },
                        onError = {
                        },
                    )
            )
        }
    }

    init {
        buildNotesState()
    }

}
