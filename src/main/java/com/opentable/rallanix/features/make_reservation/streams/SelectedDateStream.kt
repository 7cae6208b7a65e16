/*
 * Holds an optional LocalDate, initially empty, and replays the latest value to new subscribers.
 */
package com.opentable.rallanix.features.make_reservation.streams

import org.threeten.bp.LocalDate

class SelectedDateStream : OptionalStreamImpl<LocalDate>()
