/*
 * Enumerates the two network connection states, connected and disconnected.
 */
package com.opentable.rallanix.analytics

enum class NetworkStatusEvent {
  CONNECTED,
  DISCONNECTED
}
