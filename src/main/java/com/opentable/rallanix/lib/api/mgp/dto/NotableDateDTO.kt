/*
 * Holds a date as an optional short text form and optional month and day numbers, plus an editable
 * flag.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class NotableDateDTO(
  val shortDate: String?,
  val month: Int?,
  val day: Int?,
  val editable: Boolean,
)
