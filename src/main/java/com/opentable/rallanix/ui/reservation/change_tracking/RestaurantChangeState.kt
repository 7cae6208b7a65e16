/*
 * Drives a reservation's save lifecycle: the caller passes each action to the current state's
 * consumeAction and keeps the returned state. Each transition copies the old state's reservation
 * into a new state and ignores the action's reservation. Actions a state does not list throw
 * IllegalStateException.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

import com.opentable.rallanix.data.model.reservation.Reservation

sealed interface RestaurantChangeState {
/**
 * Idle: edits lead to ChangedState and server errors lead to FailedState. Save, retry and discard
 * throw.
 */
class SynchronizedState(val synchronizedReso: Reservation?) : RestaurantChangeState {
    override fun consumeAction(action: RestaurantChangeAction): RestaurantChangeState = when (action) {
        is RestaurantChangeAction.ResoChanged -> ChangedState(synchronizedReso)
        is RestaurantChangeAction.ResoServerSuccess -> SynchronizedState(synchronizedReso)
        is RestaurantChangeAction.ResoServerError -> FailedState(synchronizedReso)

        else -> throw IllegalStateException("Invalid $action")
    }
}

/**
 * Unsaved edits: save starts ProcessingState and discard returns to SynchronizedState. Only retry
 * throws.
 */
class ChangedState(val changedReso: Reservation?) : RestaurantChangeState {
    override fun consumeAction(action: RestaurantChangeAction): RestaurantChangeState = when (action) {
        is RestaurantChangeAction.ResoServerSuccess -> SynchronizedState(changedReso)
        is RestaurantChangeAction.ResoChanged -> ChangedState(changedReso)
        is RestaurantChangeAction.ResoChangesDiscarded -> SynchronizedState(changedReso)
        is RestaurantChangeAction.ResoServerError -> FailedState(changedReso)
        is RestaurantChangeAction.ResoSaveClicked -> ProcessingState(changedReso)

        else -> throw IllegalStateException("Invalid $action")
    }
}

/**
 * Awaiting the server: success, error or a new edit ends it. Clicks and discards throw.
 */
class ProcessingState(val currentReso: Reservation?) : RestaurantChangeState {
    override fun consumeAction(action: RestaurantChangeAction): RestaurantChangeState = when (action) {
        is RestaurantChangeAction.ResoServerSuccess -> SynchronizedState(currentReso)
        is RestaurantChangeAction.ResoServerError -> FailedState(currentReso)
        is RestaurantChangeAction.ResoChanged -> ChangedState(currentReso)
        // should it all changes be disallowed during processing?
        // return processing state in that case
        else -> throw IllegalStateException("Invalid $action")
    }
}

/**
 * Failed save: save or retry resubmits. A late server success or error throws.
 */
class FailedState(val currentReso: Reservation?) : RestaurantChangeState {
    override fun consumeAction(action: RestaurantChangeAction): RestaurantChangeState = when (action) {
        is RestaurantChangeAction.ResoSaveClicked -> ProcessingState(currentReso)
        is RestaurantChangeAction.ResoRetryClicked -> ProcessingState(currentReso)
        is RestaurantChangeAction.ResoChangesDiscarded -> SynchronizedState(currentReso)
        is RestaurantChangeAction.ResoChanged -> ChangedState(currentReso)
        else -> throw IllegalStateException("Invalid $action")
    }
}

/**
 * Returns the next state and never changes this one. For example, ChangedState(r) given
 * ResoSaveClicked returns ProcessingState(r).
 */
fun consumeAction(action: RestaurantChangeAction): RestaurantChangeState
}
