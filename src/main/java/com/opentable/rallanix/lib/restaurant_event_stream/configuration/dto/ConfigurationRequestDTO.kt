/*
 * Carries a configuration request's nonce, subscription names and client metadata.
 */
package com.opentable.rallanix.lib.restaurant_event_stream.configuration.dto

data class ConfigurationRequestDTO (
  private val nonce: String,
  private val subscriptions: List<String>,
  private val clientMetaData: ClientMetaDataDTO
)
