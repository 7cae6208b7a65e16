/*
 * Five note categories, one for each note setter on MakeReservationGuestView.
 */
package com.opentable.rallanix.ui.makereservation.guest

enum class NoteField {
    VISIT,
    GENERAL,
    SPECIAL_RELATIONSHIP,
    SEATING_PREFERENCES,
    FOOD_AND_DRINK
}
