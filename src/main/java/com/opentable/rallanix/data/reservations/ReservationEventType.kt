/*
 * Lists the kinds of event a ReservationEvent can carry.
 */
package com.opentable.rallanix.data.reservations

enum class ReservationEventType {
  UNKNOWN,
  EDITED,
  FINISHED,
  SEATED,
  ARRIVED,
  ADDED_TO_WAITLIST,
  BOOKED
}
