/*
 * Turns shift view-model load states into a stream of plain shift states held in a
 * BehaviorSubject, so a new subscriber gets the latest state at once. Producers call
 * publishNewShiftState and consumers read through get, whose hidden view cannot emit.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.shift.ShiftViewModel

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class ShiftContextManager : ShiftStream {

    private val shiftPublisher = BehaviorSubject.create<LoadableData<Shift>>()

    fun publishNewShiftState(loadingShiftState: LoadableData<ShiftViewModel>) {
        // A success with no selected shift emits nothing, so the last state stays current. Errors
        // are sent on without their details.
        when (loadingShiftState) {
            is LoadableData.ERROR -> shiftPublisher.onNext(LoadableData.ERROR(null, null, null))
            is LoadableData.LOADING -> shiftPublisher.onNext(LoadableData.LOADING())
            is LoadableData.SUCCESS -> if (loadingShiftState.data.selectedShift != null) {
                shiftPublisher.onNext(LoadableData.SUCCESS(loadingShiftState.data.selectedShift))
            }
        }
    }

    @Deprecated("Use ShiftStream.observeShift() instead")
    fun getObservable(): Subject<LoadableData<Shift>> = shiftPublisher

    override fun get(): Observable<LoadableData<Shift>> {
        return shiftPublisher.hide()
    }
}
