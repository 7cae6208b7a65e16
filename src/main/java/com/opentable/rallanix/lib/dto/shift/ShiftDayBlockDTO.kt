/*
 * Holds optional end times, as strings, for the cover and waitlist blocks.
 */
package com.opentable.rallanix.lib.dto.shift

data class ShiftDayBlockDTO (
  val coverBlockEndTime: String?,
  val waitlistBlockEndTime: String?
  )
