/*
 * Lists the sources recorded for reservation events and history entries.
 */
package com.opentable.rallanix.data.reservations

enum class ReservationEventSource {
  UNKNOWN,
  LOCAL,
  CHAT,
  INHOUSE,
  WEB,
  POS,
  MIGRATION,
  REMAP,
  REFLOW,
  INTERNAL,
  IMPORT
}
