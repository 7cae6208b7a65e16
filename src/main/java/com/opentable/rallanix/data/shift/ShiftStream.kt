/*
 * Supplies a stream of shift load states and is implemented by ShiftContextManager.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.ui.LoadableData

import io.reactivex.Observable

interface ShiftStream {
    fun get(): Observable<LoadableData<Shift>>
}
