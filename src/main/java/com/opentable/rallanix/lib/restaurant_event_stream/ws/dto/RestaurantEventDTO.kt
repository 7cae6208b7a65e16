/*
 * Carries one restaurant event: an untyped payload plus identifying strings, where rid and
 * objectId may be null.
 */
package com.opentable.rallanix.lib.restaurant_event_stream.ws.dto

data class RestaurantEventDTO(
  val payload: Any?,
  val event: String,
  val rid: Long?,
  val objectId: String?,
  val messageId: String,
  val type: String,
  val timestamp: String,
)
