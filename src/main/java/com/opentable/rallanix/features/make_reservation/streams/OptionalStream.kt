package com.opentable.rallanix.features.make_reservation.streams

import java.util.Optional

/**
 * Abstraction of a stream that contains a value that is nullable
 */
interface OptionalStream<T> : Stream<Optional<T>> {

    /**
     * Returns the latest value, or null while the stream holds an empty Optional.
     */
    fun get(): T?
}
