/*
 * A stateless singleton zero-argument function that returns a new
 * ReservationEventsViewModelFactory on each call, wherever a ViewModelProvider.Factory producer is
 * expected.
 */
package com.opentable.rallanix.ui.reservation.details

import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.ui.reservation.ReservationEventsViewModelFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ReservationEventsFactoryLambda : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ReservationEventsViewModelFactory()
    }
}
