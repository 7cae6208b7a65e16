/*
 * A configuration response: its nonce, stream session id and scope, subscriptions, creation time,
 * and WebSocket and auto-sync hosts, all mutable.
 */
package com.opentable.rallanix.lib.restaurant_event_stream.configuration.dto

data class ConfigurationResponseDTO (
  var nonce: String,
  var restaurantStreamSessionId: String,
  var restaurantStreamSessionScope: SessionScopeDTO,
  var subscriptions: List<String>,
  var createdAt: String,
  var webSocketHost: String,
  var autoSyncHost: String
)
