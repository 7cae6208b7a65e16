/*
 * An optional stream typed to ScheduleSectionItem; its class body is empty, so everything it does
 * is inherited from OptionalStreamImpl.
 */
package com.opentable.rallanix.ui.makereservation.time

import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.features.make_reservation.streams.OptionalStreamImpl

class SelectedScheduleItemStream : OptionalStreamImpl<ScheduleSectionItem>()
