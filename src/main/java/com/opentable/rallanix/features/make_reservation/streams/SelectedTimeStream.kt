/*
 * Holds an optional LocalDateTime, and new subscribers receive the current value first.
 */
package com.opentable.rallanix.features.make_reservation.streams

import org.threeten.bp.LocalDateTime

class SelectedTimeStream : OptionalStreamImpl<LocalDateTime>()
