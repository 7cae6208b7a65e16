/*
 * Pairs a numeric scope id with its scope string for ConfigurationResponseDTO.
 */
package com.opentable.rallanix.lib.restaurant_event_stream.configuration.dto

data class SessionScopeDTO (
  var id: Long,
  var scope: String
)
