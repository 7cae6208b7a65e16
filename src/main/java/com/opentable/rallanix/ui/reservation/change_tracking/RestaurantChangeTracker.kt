/*
 * Records pending edits to a reservation and its guest in a map keyed by patch commit type, with
 * each value wrapped. The UI can then ask which fields are dirty and later merge them. Each setter
 * writes one key and overwrites any earlier entry for that type, so the last write wins and the
 * count equals the number of distinct types touched. The has* queries, changeCount and getValue
 * read the map, while reset and the two clear methods remove entries.
 * mergeLatestReservationChanges uses a tracker's keys to choose which fields to copy from a local
 * reservation onto a server copy.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.restaurantcommits.CreditCardBody
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitType

class RestaurantChangeTracker {

    /**
     * Public and mutable, so callers can read or edit entries directly. HashMap iteration has no
     * fixed order, so merging visits keys in any order, which does not matter because every merge
     * branch writes different fields.
     */
    val changes = HashMap<RestaurantPatchCommitType, RestaurantChangeValue>()

    fun setReservationScheduled(value: String) {
        // The time string is normalized by patchDateTimeString before it is stored, so the stored
        // string can differ from the argument.
        changes[RestaurantPatchCommitType.ReservationScheduled] = RestaurantChangeStringValue(patchDateTimeString(value))
    }

    fun setReservationPartySize(value: Int) {
        changes[RestaurantPatchCommitType.ReservationPartySize] = RestaurantChangeIntValue(value)
    }

    fun setReservationCategory(value: String?) {
        changes[RestaurantPatchCommitType.ReservationCategory] = RestaurantChangeStringValue(value)
    }

    fun setReservationTurnTime(value: Int) {
        changes[RestaurantPatchCommitType.ReservationTurnTime] = RestaurantChangeIntValue(value)
    }

    fun setReservationOverbookingReason(value: String) {
        changes[RestaurantPatchCommitType.ReservationOverbookingReason] = RestaurantChangeStringValue(value)
    }

    fun setReservationState(value: String) {
        changes[RestaurantPatchCommitType.ReservationState] = RestaurantChangeStringValue(value)
    }

    fun setReservationMinutesLate(value: Int) {
        changes[RestaurantPatchCommitType.ReservationMinutesLate] = RestaurantChangeIntValue(value)
    }

    // Status changes
    fun setReservationPartiallyArrived(value: String?) {
        // Status timestamps accept null, and a null is still stored as an entry, so hasChange
        // reports true for this type even though the wrapped value is null.
        changes[RestaurantPatchCommitType.ReservationPartiallyArrived] = RestaurantChangeStringValue(patchDateTimeString(value))
    }

    fun setReservationArrived(value: String?) {
        changes[RestaurantPatchCommitType.ReservationArrived] = RestaurantChangeStringValue(patchDateTimeString(value))
    }

    fun setReservationDeparted(value: String?) {
        changes[RestaurantPatchCommitType.ReservationDeparted] = RestaurantChangeStringValue(patchDateTimeString(value))
    }

    fun setReservationSeated(value: String?) {
        changes[RestaurantPatchCommitType.ReservationSeated] = RestaurantChangeStringValue(patchDateTimeString(value))
    }

    fun setReservationCompleted(value: String?) {
        changes[RestaurantPatchCommitType.ReservationCompleted] = RestaurantChangeStringValue(patchDateTimeString(value))
    }

    // Other changes
    fun setReservationKitchenPacingExempted(value: Boolean) {
        changes[RestaurantPatchCommitType.ReservationKitchenPacingExempted] = RestaurantChangeBooleanValue(value)
    }

    fun setReservationVenueNotes(value: String) {
        changes[RestaurantPatchCommitType.ReservationVenueNotes] = RestaurantChangeStringValue(value)
    }

    fun setReservationTags(value: List<String>) {
        changes[RestaurantPatchCommitType.ReservationTags] = RestaurantChangeListValue(value)
    }

    fun setReservationModifiedBy(value: String) {
        changes[RestaurantPatchCommitType.ReservationModifiedBy] = RestaurantChangeStringValue(value)
    }

    fun setReservationGuestId(value: String) {
        changes[RestaurantPatchCommitType.ReservationGuestId] = RestaurantChangeStringValue(value)
    }

    fun setReservationCreditCard(creditCard: CreditCardBody) {
        changes[RestaurantPatchCommitType.ReservationCreditCard] = RestaurantChangeCreditCardValue(creditCard)
    }

    fun setGuestTags(value: List<String>) {
        changes[RestaurantPatchCommitType.GuestTags] = RestaurantChangeListValue(value)
    }

    fun setGuestNotesFoodAndDrink(value: String) {
        changes[RestaurantPatchCommitType.GuestNotesFoodAndDrink] = RestaurantChangeStringValue(value)
    }

    fun setGuestNotesSeating(value: String) {
        changes[RestaurantPatchCommitType.GuestNotesSeating] = RestaurantChangeStringValue(value)
    }

    fun setGuestNotesSpecialRelationship(value: String) {
        changes[RestaurantPatchCommitType.GuestNotesSpecialRelationship] = RestaurantChangeStringValue(value)
    }

    fun setGuestNotes(value: String) {
        changes[RestaurantPatchCommitType.GuestNotes] = RestaurantChangeStringValue(value)
    }

    fun setGuestPhoneNumbers(value: List<PhoneNumber>) {
        changes[RestaurantPatchCommitType.GuestPhoneNumbers] = RestaurantChangeListValue(value)
    }

    /**
     * Each query only checks whether a key is present, not what value it holds.
     */
    fun hasReservationKitchenPacingExempted(): Boolean = hasChange(RestaurantPatchCommitType.ReservationKitchenPacingExempted)
    fun hasScheduled(): Boolean = hasChange(RestaurantPatchCommitType.ReservationScheduled)
    fun hasPartySize(): Boolean = hasChange(RestaurantPatchCommitType.ReservationPartySize)
    fun hasCategory(): Boolean = hasChange(RestaurantPatchCommitType.ReservationCategory)
    fun hasTurnTime(): Boolean = hasChange(RestaurantPatchCommitType.ReservationTurnTime)
    /**
     * Only ReservationState counts here; entries made by the arrived, seated, departed, completed
     * or partially arrived setters do not make this true.
     */
    fun hasStatusChanges(): Boolean = hasChange(RestaurantPatchCommitType.ReservationState)
    /**
     * True when either the guest's tag list or the reservation's tag list has been set.
     */
    fun hasTags(): Boolean = hasChange(RestaurantPatchCommitType.GuestTags) || hasChange(RestaurantPatchCommitType.ReservationTags)
    fun hasVenueNotes(): Boolean = hasChange(RestaurantPatchCommitType.ReservationVenueNotes)
    fun hasGuestGeneralNotes(): Boolean = hasChange(RestaurantPatchCommitType.GuestNotes)
    fun hasSpecialRelationshipNotes(): Boolean = hasChange(RestaurantPatchCommitType.GuestNotesSpecialRelationship)
    fun hasSeatingNotes(): Boolean = hasChange(RestaurantPatchCommitType.GuestNotesSeating)
    fun hasFoodAndDrinkNotes(): Boolean = hasChange(RestaurantPatchCommitType.GuestNotesFoodAndDrink)
    fun hasGuestPhoneNumbers(): Boolean = hasChange(RestaurantPatchCommitType.GuestPhoneNumbers)

    /**
     * Counts distinct types, not calls: setting the party size twice still counts as one.
     */
    fun changeCount(): Int = changes.size
    fun hasChanges(): Boolean = changeCount() > 0

    fun hasChange(type: RestaurantPatchCommitType): Boolean = changes.containsKey(type)

    /**
     * Returns null when the type was never set; a present entry may still wrap a null value.
     */
    fun getValue(type: RestaurantPatchCommitType): RestaurantChangeValue? = changes[type]

    fun reset() = changes.clear()

    /**
     * Removes only the keys listed in ReservationTypes. Removing an absent key does nothing, and
     * all other entries stay.
     */
    fun clearReservationChanges() = RestaurantPatchCommitType.ReservationTypes
        .forEach { changes.remove(it) }

    fun clearGuestChanges() = RestaurantPatchCommitType.GuestTypes
        .forEach { changes.remove(it) }

    /**
     * Mutates serverReservation in place and returns that same instance. The keys come from the
     * storageManager argument, not from this tracker's own map, and the stored wrapped values are
     * ignored because each field is read from appReservation. For example, if the tracker holds
     * only ReservationPartySize, the server copy keeps everything it had except partySize, which
     * takes the app's value.
     */
    fun mergeLatestReservationChanges(serverReservation: Reservation, appReservation: Reservation, storageManager: RestaurantChangeTracker): Reservation {
        if (storageManager.hasChanges()) {
            storageManager.changes.forEach {
                // Types with no branch here, such as ReservationModifiedBy, ReservationGuestId and
                // the arrival or seating timestamps, fall through to the empty else and are not
                // copied.
                when (it.key) {
                    // A schedule change covers two fields, so scheduledAt and startTime are copied
                    // together.
                    RestaurantPatchCommitType.ReservationScheduled -> {
                        serverReservation.scheduledAt = appReservation.scheduledAt
                        serverReservation.startTime = appReservation.startTime
                    }
                    RestaurantPatchCommitType.ReservationPartySize -> serverReservation.partySize = appReservation.partySize
                    RestaurantPatchCommitType.ReservationCategory -> serverReservation.tableCategory = appReservation.tableCategory
                    RestaurantPatchCommitType.ReservationTurnTime -> serverReservation.turnTime = appReservation.turnTime
                    RestaurantPatchCommitType.ReservationCreditCard -> {
                        serverReservation.creditCardId = appReservation.creditCardId
                        serverReservation.creditCardType = appReservation.creditCardType
                        serverReservation.creditCardLastFour = appReservation.creditCardLastFour
                    }
                    RestaurantPatchCommitType.ReservationOverbookingReason -> serverReservation.overbookingReason = appReservation.overbookingReason
                    RestaurantPatchCommitType.ReservationState -> serverReservation.state = appReservation.state
                    RestaurantPatchCommitType.ReservationMinutesLate -> serverReservation.minutesLate = appReservation.minutesLate
                    RestaurantPatchCommitType.ReservationKitchenPacingExempted -> serverReservation.kitchenPacingExempted = appReservation.kitchenPacingExempted
                    RestaurantPatchCommitType.ReservationVenueNotes -> serverReservation.venueNotes = appReservation.venueNotes
                    RestaurantPatchCommitType.ReservationTags -> serverReservation.tags = appReservation.tags
                    // The list is assigned by reference, so afterwards both guests point to the
                    // same list object.
                    RestaurantPatchCommitType.GuestTags -> serverReservation.guest.tags = appReservation.guest.tags
                    RestaurantPatchCommitType.GuestNotesFoodAndDrink -> serverReservation.guest.notesFoodAndDrink = appReservation.guest.notesFoodAndDrink
                    RestaurantPatchCommitType.GuestNotesSeating -> serverReservation.guest.notesSeating = appReservation.guest.notesSeating
                    RestaurantPatchCommitType.GuestNotesSpecialRelationship -> serverReservation.guest.notesSpecialRelationship = appReservation.guest.notesSpecialRelationship
                    RestaurantPatchCommitType.GuestNotes -> serverReservation.guest.notes = appReservation.guest.notes
                    RestaurantPatchCommitType.GuestPhoneNumbers -> serverReservation.guest.phoneNumbers = appReservation.guest.phoneNumbers
                    else -> {}
                }
            }
        }

        return serverReservation
    }

    /**
     * Returns null and empty strings unchanged. Otherwise, if the first '.' sits after index 0,
     * everything from it onward is cut and "Z" is appended: "12:30:45.123+01:00" becomes
     * "12:30:45Z", so any offset after the dot is dropped as well. A string with no dot, or one
     * that starts with a dot, is returned as is, with no "Z" added.
     */
    private fun patchDateTimeString(dateTimeString: String?): String? {
        var dateTimeString = dateTimeString
        if (dateTimeString != null && dateTimeString.length > 0) {
            val pos = dateTimeString.indexOf('.')
            if (pos > 0) {
                dateTimeString = dateTimeString.substring(0, pos) + "Z"
            }
        }

        return dateTimeString
    }
}
