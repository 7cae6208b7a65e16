/*
 * Declares the contract for availability data: the plan as a stream of Result-wrapped values, a
 * refresh call that returns nothing, and statistics for a given shift.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.ShiftStats

import io.reactivex.Observable

interface AvailabilityRepository {
    fun availabilityPlan(): Observable<Result<AvailabilityPlan>>
    fun refresh()
    fun shiftStats(shift: Shift): Observable<ShiftStats>
}
