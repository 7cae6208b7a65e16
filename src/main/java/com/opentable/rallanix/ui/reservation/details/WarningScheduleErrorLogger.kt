/*
 * Logs a schedule load failure through Timber, with a message embedding the string form of the
 * reservation captured at construction.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.data.model.reservation.Reservation

import timber.log.Timber

internal class WarningScheduleErrorLogger(private val reservation: Reservation) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "unable to load schedule for Reservation $reservation")
    }

}
