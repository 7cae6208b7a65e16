/*
 * Holds an optional Int, and clear() emits an empty Optional rather than null.
 */
package com.opentable.rallanix.features.make_reservation.streams

class SelectedPartySizeStream : OptionalStreamImpl<Int>()
