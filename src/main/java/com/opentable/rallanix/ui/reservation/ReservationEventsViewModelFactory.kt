/*
 * Returns a new ReservationEventsViewModel for any requested ViewModel class, casting it to T
 * without looking at modelClass.
 */
package com.opentable.rallanix.ui.reservation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReservationEventsViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ReservationEventsViewModel() as T
    }
}
