/*
 * Function object that logs any availability plan error through Timber.
 */
package com.opentable.rallanix.ui.reservation.details

import timber.log.Timber

internal object AvailabilityPlanErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }

}
