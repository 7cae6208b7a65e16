/*
 * Holds an immutable push subscription for one device: its registered rids, the event kinds it
 * wants, and separate time windows for VIP and regular reservations. Each mutator returns a new
 * copy through the data class copy, so callers must keep the returned value because the receiver
 * never changes. Events fall into a five-kind VIP group and a three-kind regular group, and each
 * group has has-all, has-any, add-all and remove-all helpers built on the same list.
 */
package com.opentable.rallanix.data.model

/**
 * registeredRids is a Set, so a rid appears at most once, while eventSubscriptions is a List that
 * can hold the same event more than once.
 */
data class PushSubscription(
        val device: Device,
        val registeredRids: Set<String>,
        val eventSubscriptions: List<SubscriptionEventType>,
        val vipTimeType: SubscriptionTimeType = SubscriptionTimeType.ALL_FUTURE_DAYS,
        val vipDaysInAdvance: Int = 0,
        val regularTimeType: SubscriptionTimeType = SubscriptionTimeType.ALL_FUTURE_DAYS,
        val regularDaysInAdvance: Int = 0) {
    /**
     * addEvent appends even when the event is already present, which creates duplicates, and
     * removeEvent drops only the first occurrence, so one add followed by one remove restores the
     * list.
     */
    fun addEvent(event: SubscriptionEventType) = copy(eventSubscriptions = eventSubscriptions + event)
    fun removeEvent(event: SubscriptionEventType) = copy(eventSubscriptions = eventSubscriptions - event)
    /**
     * Set semantics: adding a rid already present, or removing one that is absent, returns an
     * equal copy.
     */
    fun addRid(rid: String) = copy(registeredRids = registeredRids + rid)
    fun removeRid(rid: String) = copy(registeredRids = registeredRids - rid)

    /**
     * True only when all five VIP kinds are present, whatever their order or count.
     */
    fun hasAllVipEvents() = eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_MADE) &&
                eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_CHANGED) &&
                eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_CANCELED) &&
                eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_ARRIVED) &&
                eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_SEATED)

    /**
     * Appends only those of the five not already present. Calling it twice holds each once, and one
     * removeAllVipEvents then leaves none added by it.
     */
    fun addAllVipEvents() = copy(eventSubscriptions = eventSubscriptions +
            (listOf(
                    SubscriptionEventType.VIP_RESERVATION_MADE,
                    SubscriptionEventType.VIP_RESERVATION_CHANGED,
                    SubscriptionEventType.VIP_RESERVATION_CANCELED,
                    SubscriptionEventType.VIP_RESERVATION_ARRIVED,
                    SubscriptionEventType.VIP_RESERVATION_SEATED) - eventSubscriptions))

    fun hasAnyVipEvent() = eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_MADE) ||
            eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_CHANGED) ||
            eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_CANCELED) ||
            eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_ARRIVED) ||
            eventSubscriptions.contains(SubscriptionEventType.VIP_RESERVATION_SEATED)

    // Each minus drops only the first occurrence of that event
    fun removeAllVipEvents() = copy(eventSubscriptions = eventSubscriptions -
                SubscriptionEventType.VIP_RESERVATION_MADE -
                SubscriptionEventType.VIP_RESERVATION_CHANGED -
                SubscriptionEventType.VIP_RESERVATION_CANCELED -
                SubscriptionEventType.VIP_RESERVATION_ARRIVED -
                SubscriptionEventType.VIP_RESERVATION_SEATED)

    fun hasAllRegularEvents() = eventSubscriptions.contains(SubscriptionEventType.RESERVATION_MADE) &&
                eventSubscriptions.contains(SubscriptionEventType.RESERVATION_CHANGED) &&
                eventSubscriptions.contains(SubscriptionEventType.RESERVATION_CANCELED)

    /**
     * Like addAllVipEvents, this appends only the regular kinds that are missing, placing them
     * after the existing entries in the listed order.
     */
    fun addAllRegularEvents() = copy(eventSubscriptions = eventSubscriptions +
            (listOf(
                    SubscriptionEventType.RESERVATION_MADE,
                    SubscriptionEventType.RESERVATION_CHANGED,
                    SubscriptionEventType.RESERVATION_CANCELED) - eventSubscriptions))

    fun hasAnyRegularEvent() = eventSubscriptions.contains(SubscriptionEventType.RESERVATION_MADE) ||
            eventSubscriptions.contains(SubscriptionEventType.RESERVATION_CHANGED) ||
            eventSubscriptions.contains(SubscriptionEventType.RESERVATION_CANCELED)

    /**
     * If addEvent added a kind twice, one copy survives this call, so hasAnyRegularEvent can still
     * be true afterwards.
     */
    fun removeAllRegularEvents() = copy(eventSubscriptions = eventSubscriptions -
                SubscriptionEventType.RESERVATION_MADE -
                SubscriptionEventType.RESERVATION_CHANGED -
                SubscriptionEventType.RESERVATION_CANCELED)

    /**
     * Stops at the first requested event it finds, and returns false when called with no
     * arguments.
     */
    fun hasAnyEvent(vararg transactionEvents: SubscriptionEventType): Boolean {
        transactionEvents.forEach {
            if(eventSubscriptions.contains(it)) return true
        }

        return false
    }

    /**
     * Switching to CUSTOM keeps the current day count, and any other type resets it to 0. For
     * example, 5 days with ALL_FUTURE_DAYS becomes 0, and switching back to CUSTOM then keeps that
     * 0.
     */
    fun withVipTimeType(timeType: SubscriptionTimeType) = copy(
            vipTimeType = timeType,
            vipDaysInAdvance = when (timeType) {
                SubscriptionTimeType.CUSTOM -> vipDaysInAdvance
                else -> 0
            })

    /**
     * Follows the same reset rule as withVipTimeType, applied to the regular fields.
     */
    fun withRegularTimeType(timeType: SubscriptionTimeType) = copy(
            regularTimeType = timeType,
            regularDaysInAdvance = when (timeType) {
                SubscriptionTimeType.CUSTOM -> regularDaysInAdvance
                else -> 0
            })

    /**
     * Sets the count without checking the time type, so a non-CUSTOM type can carry a non-zero
     * count until the next time-type change resets it.
     */
    fun withVipDaysInAdvance(daysInAdvance: Int) = copy(vipDaysInAdvance = daysInAdvance)
    fun withRegularDaysInAdvance(daysInAdvance: Int) = copy(regularDaysInAdvance = daysInAdvance)
}
