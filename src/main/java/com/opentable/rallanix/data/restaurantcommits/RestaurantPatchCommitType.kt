/*
 * Enumerates every patchable field, each tied to the string RestaurantPatchCommitMapper sends as
 * the commit type, and groups the constants by owning entity in two companion lists. Each value
 * follows an Owner.Field pattern whose owner prefix matches the list the constant sits in. All 18
 * Reservation constants are in ReservationTypes and all 6 Guest constants are in GuestTypes, so
 * together the two lists cover the whole enum exactly once.
 */
package com.opentable.rallanix.data.restaurantcommits

/**
 * value is the serialized type name, so renaming a constant leaves what is sent unchanged, but
 * editing value changes it.
 */
enum class RestaurantPatchCommitType(val value: String) {
    ReservationCreditCard("Reservation.CreditCard"),
    ReservationScheduled("Reservation.Scheduled"),
    ReservationPartySize("Reservation.PartySize"),
    ReservationCategory("Reservation.Category"),
    ReservationTurnTime("Reservation.TurnTime"),
    ReservationOverbookingReason("Reservation.OverbookingReason"),
    ReservationState("Reservation.State"),
    ReservationMinutesLate("Reservation.MinutesLate"),
    ReservationPartiallyArrived("Reservation.PartiallyArrived"),
    ReservationArrived("Reservation.Arrived"),
    ReservationDeparted("Reservation.Departed"),
    ReservationSeated("Reservation.Seated"),
    ReservationCompleted("Reservation.Completed"),
    ReservationKitchenPacingExempted("Reservation.KitchenPacingExempted"),
    ReservationVenueNotes("Reservation.VenueNotes"),
    ReservationTags("Reservation.Tags"),
    ReservationModifiedBy("Reservation.ModifiedBy"),
    ReservationGuestId("Reservation.GuestId"),
    GuestTags("Guest.Tags"),
    GuestNotesFoodAndDrink("Guest.NotesFoodAndDrink"),
    GuestNotesSeating("Guest.NotesSeating"),
    GuestNotesSpecialRelationship("Guest.NotesSpecialRelationship"),
    GuestNotes("Guest.Notes"),
    GuestPhoneNumbers("Guest.PhoneNumbers");

    companion object {
        /**
         * Maintained by hand: a new Reservation constant falls into neither list unless it is
         * added here.
         */
        val ReservationTypes = listOf(
                ReservationCreditCard,
                ReservationScheduled,
                ReservationPartySize,
                ReservationCategory,
                ReservationTurnTime,
                ReservationOverbookingReason,
                ReservationState,
                ReservationMinutesLate,
                ReservationPartiallyArrived,
                ReservationArrived,
                ReservationDeparted,
                ReservationSeated,
                ReservationCompleted,
                ReservationKitchenPacingExempted,
                ReservationVenueNotes,
                ReservationTags,
                ReservationModifiedBy,
                ReservationGuestId
        )

        /**
         * Guest-owned types; keep this list in step with the Guest constants above when adding
         * one.
         */
        val GuestTypes = listOf(
                GuestTags,
                GuestNotesFoodAndDrink,
                GuestNotesSeating,
                GuestNotesSpecialRelationship,
                GuestNotes,
                GuestPhoneNumbers
        )
    }
}
