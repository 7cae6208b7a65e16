/*
 * Ties one device to a list of registered rids and a list of event subscriptions.
 */
package com.opentable.rallanix.lib.dto.notifications

data class PushSubscriptionDTO(
        val device: DeviceDTO,
        val registered_rids: List<String>,
        val subscriptions: List<EventSubscriptionDTO>)
