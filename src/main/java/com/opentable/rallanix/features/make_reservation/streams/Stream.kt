package com.opentable.rallanix.features.make_reservation.streams

import io.reactivex.Observable

/**
 * Base abstraction of an rx stream whose value can be updated and cleared.
 */
interface Stream<T> {

    /**
     * Observable to subscribe to. update() and clear() push new values into it.
     */
    fun stream(): Observable<T>

    fun update(value: T)

    fun clear()
}
