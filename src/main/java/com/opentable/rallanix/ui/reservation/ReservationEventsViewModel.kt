/*
 * Shares reservation state and one-shot UI events through two LiveData fields: uiState carries the
 * latest Reservation, and events carries an optional pending event until a consumer calls
 * onEventHandled.
 */
package com.opentable.rallanix.ui.reservation

import androidx.lifecycle.MutableLiveData

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.lib.mvvm.RxViewModel

import java.util.Optional

/**
 * For UI updates use [uiState]
 */
class ReservationEventsViewModel : RxViewModel() {
    val uiState = MutableLiveData<Reservation>()
    val events = MutableLiveData<Optional<ReservationEvents>>()

    fun onReservationUpdated(reservation: Reservation){
        uiState.postValue(reservation)
    }

    fun onSaveButtonClicked(){
        events.postValue(Optional.of(ReservationEvents.OnSaveClicked))
    }
    fun onClearCreditCardData() {
        events.postValue(Optional.of(ReservationEvents.OnClearCreditCardData))
    }

    /**
     * An empty Optional replaces the pending event, so an observer that receives the value again
     * has nothing left to act on.
     */
    fun onEventHandled(){
        events.postValue(Optional.empty())
    }

    sealed interface ReservationEvents {
        object OnSaveClicked: ReservationEvents
        object OnClearCreditCardData: ReservationEvents
    }
}
