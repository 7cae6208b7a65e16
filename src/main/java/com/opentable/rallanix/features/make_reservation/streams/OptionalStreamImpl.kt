package com.opentable.rallanix.features.make_reservation.streams

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

/**
 * Holds an optional value as a stream:
 *
 * - The latest value is always available to consumer upon calling [stream] since [BehaviorSubject] has been chosen
 * as the underlying implementation
 * - It is also impossible to emit nulls from within this stream since [BehaviorSubject] will not permit such action,
 * so an absent value is emitted as an empty [Optional].
 */
open class OptionalStreamImpl<T : Any> : OptionalStream<T> {

    /**
     * Seeded with empty so new subscribers get an emission at once and get() has a value to read.
     */
    private val stream = BehaviorSubject.createDefault(Optional.empty<T>())

    /**
     * hide() stops callers from casting back to the subject and emitting past update().
     */
    final override fun stream(): Observable<Optional<T>> = stream.hide()

    final override fun update(value: Optional<T>) = stream.onNext(value)

    /**
     * Emits empty rather than completing, so subscribers stay attached after a clear.
     */
    final override fun clear() = stream.onNext(Optional.empty())

    final override fun get(): T? {
        val value = stream.value
        // value is null only after the subject terminates, and this class never terminates it.
        return value?.orElse(null)
    }
}
