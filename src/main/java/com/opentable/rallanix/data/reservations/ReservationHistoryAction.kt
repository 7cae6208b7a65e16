/*
 * Maps history action strings onto enum constants through their type text.
 */
package com.opentable.rallanix.data.reservations

import timber.log.Timber

enum class ReservationHistoryAction(val type: String) {
  UNKNOWN("Unknown"),
  ADD("EntityAdded"),
  CHANGE("EntityChanged");

  companion object {
    /**
     * Matching is exact and case-sensitive. Any unmatched input returns UNKNOWN, and so does
     * "Unknown" itself; every UNKNOWN result logs an error naming the input.
     */
    fun fromString(s: String): ReservationHistoryAction {
      with(values().firstOrNull { it.type == s } ?: UNKNOWN) {
        if (this == UNKNOWN) {
          Timber.e(Exception("Unknown ReservationHistoryAction: $s"))
        }

        return this
      }
    }
  }
}
