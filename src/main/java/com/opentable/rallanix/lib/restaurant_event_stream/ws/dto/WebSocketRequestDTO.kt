/*
 * Bundles what one web socket request needs: a session id and scope, client metadata from the
 * configuration types, a list of subscriptions, a creation time and two host names. Every field is
 * required and non-null.
 */
package com.opentable.rallanix.lib.restaurant_event_stream.ws.dto

import com.opentable.rallanix.lib.restaurant_event_stream.configuration.dto.ClientMetaDataDTO
import com.opentable.rallanix.lib.restaurant_event_stream.configuration.dto.SessionScopeDTO

data class WebSocketRequestDTO(
  val nonce: String,
  val restaurantStreamSessionId: String,
  val restaurantStreamSessionScope: SessionScopeDTO,
  val clientMetadata: ClientMetaDataDTO,
  val subscriptions: List<String>,
  val createdAt: String,
  val webSocketHost: String,
  val autoSyncHost: String,
)
