/*
 * Turns reservation views, reservation edits and guest-spend displays into Mixpanel events. Each
 * public method builds a property map from a Reservation or from plain flags and passes it, with
 * an event name from the companion object, to MixpanelService.track. Nullable reservation fields
 * are flattened to empty strings or false before they are sent. Section labels come from
 * reservationSection, and tag lists come from mergeTagIds or mergeTagLabels, which combine
 * reservation and guest tags without repeats. The class keeps no state beyond the injected
 * service, so its methods can be called in any order.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.utils.DateTimeUtils
import org.threeten.bp.ZoneId

/**
 * Sent for properties that have no source in this class, such as booking confirmation policy and
 * recommendation status, and for a missing reservation id.
 */
private const val EMPTY_STRING = ""

@Suppress("MagicNumber")
class ReservationDetailsAnalytics(private val mixpanelService: MixpanelService) {

    /**
     * Reports which detail tab of a reservation-list entry was opened. UI Flow and View are both
     * fixed to the reservation list, and a null reservationId is sent as EMPTY_STRING.
     */
    fun tabShown(tab: Tab, userInitiated: Boolean, reservationId: String?, isPrivateDining: Boolean) {
        mixpanelService.track(
            EVENT_RESERVATION_DETAIL_VIEW, mapOf(
                "Tab Name" to tab.name,
                "UI Flow" to "Reservation List",
                "User Initiated" to userInitiated,
                "View" to "Reservation List",
                "Reservation ID" to (reservationId ?: EMPTY_STRING),
                "Is Private Event" to isPrivateDining
            )
        )
    }

    /**
     * History version of tabShown that sends the same event name. UI Flow is fixed to the
     * reservation history, and the View and private-event properties are left out.
     */
    fun historyTabShown(tab: HistoryTab, userInitiated: Boolean, reservationId: String?) {
        mixpanelService.track(
            EVENT_RESERVATION_DETAIL_VIEW, mapOf(
                "Tab Name" to tab.name,
                "UI Flow" to "Reservation History",
                "User Initiated" to userInitiated,
                "Reservation ID" to (reservationId ?: EMPTY_STRING)
            )
        )
    }

    /**
     * Sends the status event with a full snapshot of the reservation. Scheduled is formatted in
     * the given timeZone through DateTimeUtils, and Is Private Event is true exactly when
     * externalDetails is non-null.
     */
    fun trackReservationEditState(
        reservation: Reservation,
        viewName: String?,
        uiFlow: String,
        timeZone: ZoneId,
        onlyStatusModifierChanged: Boolean
    ) {
        return mixpanelService.track(EVENT_RESERVATION_STATUS_UPDATE, mapOf(
            "Scheduled" to DateTimeUtils.toOffsetFormatString(reservation.scheduledAt, timeZone),
            "From Reservation Waitlist" to reservation.isOnWaitlist,
            "Recommendation Status " to EMPTY_STRING,
            "Section" to reservationSection(reservation),
            "Over/Underbooking Reason" to (reservation.overbookingReason ?: ""),
            "Send Booking Confirmation" to (reservation.emailConfirmationOptOut ?: false),
            "Referrer" to (reservation.referrer?.id ?: ""),
            "UI Flow" to uiFlow,
            "Only Status Modifier Changed" to onlyStatusModifierChanged,
            "Origin" to reservation.reservationSource.name,
            "Turn Time" to reservation.turnTime.toString(),
            "Status" to reservation.state.name,
            "Table Type" to (reservation.tableCategory ?: ""),
            "Tags" to mergeTagIds(reservation),
            "Reservation " to reservation.id,
            "Exclude From Pacing" to (reservation.kitchenPacingExempted ?: false),
            "View" to (viewName ?: ""),
            "Party Size" to reservation.partySize.toString(),
            "Booking Confirmation Policy" to EMPTY_STRING,
            "Is Private Event" to (reservation.externalDetails != null)
        ))
    }

    /**
     * Sends the generic update event, with fieldUpdated naming what changed. Promotion comes from
     * isOpentablePromotion, and Ticket Status is the ticket order's status, or empty when the
     * reservation has no ticket order.
     */
    fun trackReservationEditUpdate(reservation: Reservation,
                                   viewName: String?,
                                   uiFlow: String,
                                   isTicketedShift: Boolean,
                                   fieldUpdated: String,
                                   timeZone: ZoneId) {
        mixpanelService.track(
            EVENT_RESERVATION_UPDATE, mapOf(
                "Tags" to mergeTagIds(reservation),
                "Table Type" to (reservation.tableCategory ?: ""),
                "View" to (viewName ?: ""),
                "UI Flow" to uiFlow,
                "Is Ticketed Shift" to isTicketedShift,
                "Table Type Selector View" to EMPTY_STRING,
                "Promotion" to reservation.isOpentablePromotion(),
                "Field Updated" to fieldUpdated,
                "Turn Time" to reservation.turnTime.toString(),
                "Exclude from Pacing" to (reservation.kitchenPacingExempted ?: false),
                "From Reservation Waitlist" to reservation.isOnWaitlist,
                "Section" to reservationSection(reservation),
                "Send Booking Confirmation" to (reservation.emailConfirmationOptOut ?: false),
                "Booking Confirmation Policy" to EMPTY_STRING,
                "Status" to reservation.state.name,
                "Reservation ID" to reservation.id,
                "Table Type Updated" to EMPTY_STRING,
                "Scheduled" to DateTimeUtils.toOffsetFormatString(reservation.scheduledAt, timeZone),
                "Over/Underbooking Reason" to (reservation.overbookingReason ?: ""),
                "Referrer" to (reservation.referrer?.id ?: ""),
                "Origin" to reservation.reservationSource.name,
                "Recommendation Status" to EMPTY_STRING,
                "Party Size" to reservation.partySize.toString(),
                "Ticket Status" to (reservation.tickedOrder?.status ?: "")
            )
        )
    }

    /**
     * Records a phone number change, with action saying what was done to the number. The remaining
     * properties repeat the reservation snapshot sent by the update event, without the ticket and
     * promotion fields.
     */
    fun trackReservationEditPhoneNumber(
        reservation: Reservation,
        viewName: String?,
        uiFlow: String,
        action: String,
        timeZone: ZoneId
    ) {
        return mixpanelService.track(
            EVENT_RESERVATION_PHONE_NUMBER_UPDATE, mapOf(
                "Tags" to mergeTagIds(reservation),
                "Table Type" to (reservation.tableCategory ?: ""),
                "View" to (viewName ?: ""),
                "UI Flow" to uiFlow,
                "From Reservation Waitlist" to reservation.isOnWaitlist,
                "Section" to reservationSection(reservation),
                "Send Booking Confirmation" to (reservation.emailConfirmationOptOut ?: false),
                "Action" to action,
                "Booking Confirmation Policy" to EMPTY_STRING,
                "Status" to reservation.state.name,
                "Reservation ID" to reservation.id,
                "Scheduled" to DateTimeUtils.toOffsetFormatString(reservation.scheduledAt, timeZone),
                "Over/Underbooking Reason" to (reservation.overbookingReason ?: ""),
                "Referrer" to (reservation.referrer?.id ?: ""),
                "Origin" to reservation.reservationSource.name,
                "Recommendation Status" to EMPTY_STRING,
                "Turn Time" to reservation.turnTime.toString(),
                "Exclude from Pacing" to (reservation.kitchenPacingExempted ?: false),
                "Party Size" to reservation.partySize.toString()
            )
        )
    }

    /**
     * Sends only the shared reservation properties from commonReservationAnalytics and adds no
     * fields of its own.
     */
    fun trackReservationCreditCardAdded(reservation: Reservation, timeZone: ZoneId) {
        return mixpanelService.track(EVENT_RESERVATION_PHONE_NUMBER_UPDATE, commonReservationAnalytics(reservation, timeZone))
    }

    fun trackReservationTagsUpdate(reservation: Reservation, timeZone: ZoneId) {
        // newTags is put first and the common map is added with plus, so a key present in both
        // maps would take the common value. The keys shown here do not overlap, so every entry
        // survives.
        return mixpanelService.track(EVENT_RESERVATION_TAGS_UPDATE, mutableMapOf<String, Any>(
            "newTags" to mergeTagLabels(reservation)
        ).plus(commonReservationAnalytics(reservation, timeZone)))
    }

    /**
     * Shared property map for the credit card and tag events. It has no View, UI Flow or Status
     * entries, because its callers receive no view name or flow. Its values are never null, which
     * matches the Map<String, Any> return type.
     */
    private fun commonReservationAnalytics(reservation: Reservation, timeZone: ZoneId): Map<String, Any> = mapOf(
            "Tags" to mergeTagIds(reservation),
            "Table Type" to (reservation.tableCategory ?: ""),
            "Booking Confirmation Policy" to EMPTY_STRING,
            "Turn Time" to reservation.turnTime.toString(),
            "Exclude from Pacing" to (reservation.kitchenPacingExempted ?: false),
            "From Reservation Waitlist" to reservation.isOnWaitlist,
            "Section" to reservationSection(reservation),
            "Send Booking Confirmation" to (reservation.emailConfirmationOptOut ?: false),
            "Reservation ID" to reservation.id,
            "Scheduled" to DateTimeUtils.toOffsetFormatString(reservation.scheduledAt, timeZone),
            "Over/Underbooking Reason" to (reservation.overbookingReason ?: ""),
            "Referrer" to (reservation.referrer?.id ?: ""),
            "Origin" to reservation.reservationSource.name,
            "Recommendation Status" to EMPTY_STRING,
            "Party Size" to reservation.partySize.toString()
    )

    fun trackGuestSpend(hasGuestSpend: Boolean, hasGuestCheck: Boolean) {
            // Check takes priority over Spend. With both flags true the type is Check, with only
            // hasGuestSpend true it is Spend, and with both false it is None.
            val guestSpendType = when {
                hasGuestCheck -> { "Check" }
                hasGuestSpend -> { "Spend" }
                else -> { "None" }
            }
        mixpanelService.track(EVENT_GUEST_VISIT_SPEND, mapOf(
                "Guest Spend Type" to guestSpendType
        ))
    }

    fun trackGuestSpendDetails(hasGuestSpend: Boolean) {
        // Sends only whether guest spend was shown. The check case handled by trackGuestSpend
        // plays no part here.
        mixpanelService.track(EVENT_GUEST_VISIT_SPEND_DETAILS, mapOf(
                "Guest Spend Displayed" to hasGuestSpend
        ))

    }

    /**
     * Picks the list section for a reservation by testing the branches in order, and the first
     * match wins. For example, a waiting reservation is Waitlist even if its state is upcoming. An
     * upcoming unseated waitlist entry skips Reservations and falls to the later checks. A
     * finished, cancelled reservation is Removed, not Finished. A state that matches no branch
     * yields the empty string.
     */
    fun reservationSection(reservation: Reservation): String {
        return when {
            reservation.isWaiting -> "Waitlist"
            // The infix and evaluates both operands, unlike &&, but it gives the same Boolean
            // result here.
            reservation.state.isUpcoming and !reservation.isUnseatedWaitList -> "Reservations"
            reservation.state.isSeated -> "Seated"
            reservation.state.isFinished and !reservation.state.isCancelled -> "Finished"
            reservation.state.isCancelled -> "Removed"
            else -> ""
        }
    }

    /**
     * Reservation tag ids come first, then guest tag ids when the guest has a tag list. distinct
     * keeps the first occurrence of each id, so an id on both lists appears once, at the
     * reservation's position. For example, reservation [a, b] and guest [b, c] give [a, b, c].
     */
    private fun mergeTagIds(reservation: Reservation): List<String> {

        val tags: MutableList<String> = mutableListOf()

        val reservationTags = reservation.tags.map{ it.tagId }
        tags.addAll(reservationTags)

        // A null guest tag list is skipped, so the result can hold reservation tags alone or be
        // empty.
        val guestTags = reservation.guest.tags?.map{ it.tagId }
        if (guestTags != null) {
            tags.addAll(guestTags)
        }

        return tags.distinct()
    }

    /**
     * Merges tags the same way as mergeTagIds but reports each tag's label, falling back to its id
     * when the label is null. Repeats are removed by the resulting text, so two different tags
     * with the same label end up as one entry.
     */
    private fun mergeTagLabels(reservation: Reservation): List<String> {

        val tags: MutableList<String> = mutableListOf()

        val reservationTags = reservation.tags.map{ it.label ?: it.tagId }
        tags.addAll(reservationTags)

        val guestTags = reservation.guest.tags?.map{ it.label ?: it.tagId }
        if (guestTags != null) {
            tags.addAll(guestTags)
        }

        return tags.distinct()
    }

    /**
     * Event names passed to MixpanelService.track. Changing a string changes the event name
     * recorded for every caller that uses it.
     */
    companion object {
        const val EVENT_RESERVATION_TAGS_UPDATE = "Reservation Tags Update"
        const val EVENT_RESERVATION_STATUS_UPDATE = "Reservation Status"
        const val EVENT_RESERVATION_DETAIL_VIEW = "Reservation Detail Tab Viewed"
        const val EVENT_RESERVATION_UPDATE = "Reservation Update"
        const val EVENT_RESERVATION_PHONE_NUMBER_UPDATE = "Phone Number Change"

        const val EVENT_GUEST_VISIT_SPEND = "Guest Visit Spend"
        const val EVENT_GUEST_VISIT_SPEND_DETAILS = "Guest Visit Spend Details"
    }

}
