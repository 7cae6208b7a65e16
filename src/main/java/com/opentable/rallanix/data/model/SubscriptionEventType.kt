/*
 * Event kinds a subscription can cover: reservation made, changed and canceled, VIP arrival and
 * seating, plus NONE.
 */
package com.opentable.rallanix.data.model

enum class SubscriptionEventType {
    RESERVATION_MADE,
    RESERVATION_CHANGED,
    RESERVATION_CANCELED,
    VIP_RESERVATION_MADE,
    VIP_RESERVATION_CHANGED,
    VIP_RESERVATION_CANCELED,
    VIP_RESERVATION_ARRIVED,
    VIP_RESERVATION_SEATED,
    NONE
}
