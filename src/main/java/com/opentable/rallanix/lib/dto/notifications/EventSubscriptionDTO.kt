/*
 * Names an event type and a subscription type, with a lead time counted in days.
 */
package com.opentable.rallanix.lib.dto.notifications

data class EventSubscriptionDTO(
        val event_type:String,
        val type: String,
        val days_in_advance: Int
)
