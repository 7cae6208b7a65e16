/*
 * Unwraps a day schedule result: SUCCESS returns its data and ERROR rethrows the stored throwable,
 * so a failed load surfaces as an exception.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.DaySchedule

internal object ScheduleResultExtractor : (Result<DaySchedule>) -> DaySchedule {
    override fun invoke(maybeSchedule: Result<DaySchedule>): DaySchedule =
            when (maybeSchedule) {
                is Result.SUCCESS -> maybeSchedule.data
                is Result.ERROR -> throw maybeSchedule.throwable
            }
}
