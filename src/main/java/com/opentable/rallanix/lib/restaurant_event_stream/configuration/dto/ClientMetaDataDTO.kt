/*
 * Client metadata: an optional app version, an id and a fixed app name.
 */
package com.opentable.rallanix.lib.restaurant_event_stream.configuration.dto

class ClientMetaDataDTO(
  private val appVersion: String?,
  private val id: String
) {
  private val appName = "RallaNix-Android"
}
