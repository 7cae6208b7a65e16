/*
 * Turns the changes recorded by a RestaurantChangeTracker into a RestaurantPatchCommitQuery. Each
 * tracked change becomes one typed patch commit. The context names the guest and reservation ids
 * only when matching commits are present. The query bundles the client id, that context, the
 * commits and the date string. Every call to build reads the tracker's current changes again, so
 * calling it after more edits gives a larger query.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.data.restaurantcommits.CreditCardBody
import com.opentable.rallanix.data.restaurantcommits.GuestNotesFoodAndDrinkPatchCommit
import com.opentable.rallanix.data.restaurantcommits.GuestNotesPatchCommit
import com.opentable.rallanix.data.restaurantcommits.GuestNotesSeatingPatchCommit
import com.opentable.rallanix.data.restaurantcommits.GuestNotesSpecialRelationshipPatchCommit
import com.opentable.rallanix.data.restaurantcommits.GuestPhoneNumbersPatchCommit
import com.opentable.rallanix.data.restaurantcommits.GuestTagsPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationArrivedPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationCategoryPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationCompletedPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationCreditCardPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationDepartedPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationGuestIdPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationKitchenPacingExemptedPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationMinutesLatePatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationModifiedByPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationOverbookingReasonPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationPartiallyArrivedPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationPartySizePatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationScheduledPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationSeatedPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationStatePatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationTagsPatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationTurnTimePatchCommit
import com.opentable.rallanix.data.restaurantcommits.ReservationVenueNotesPatchCommit
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommit
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitContext
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitQuery
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitType
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitType.*
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitType.Companion.GuestTypes
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitType.Companion.ReservationTypes

/**
 * Either id may be null. getContext passes them through as they are, so a null id stays null in
 * the context even when commits of that kind exist.
 */
class RestaurantPatchCommitQueryBuilder(
    private val restaurantChangeTracker: RestaurantChangeTracker,
    private val reservationId: String?,
    private val guestId: String?,
    private val clientID: String,
    private val utcIsoDate: String,
) {
    /**
     * The commit list is built once and handed both to getContext and to the query, so the context
     * is always worked out from exactly the commits being sent.
     */
    fun build(): RestaurantPatchCommitQuery {
        val commits = getCommits()

        return RestaurantPatchCommitQuery(
            clientID,
            getContext(commits),
            commits,
            utcIsoDate
        )
    }

    /**
     * Returns true when at least one commit's type is in listTypes. An empty commit list, or an
     * empty listTypes, gives false.
     */
    private fun hasCommitsOfType(
        commits: List<RestaurantPatchCommit> = emptyList(),
        listTypes: List<RestaurantPatchCommitType>
    ): Boolean {
        val guestCommits = commits.filter { commit -> listTypes.contains(commit.type) }
        return guestCommits.isNotEmpty()
    }

    // The context names a guest or reservation only when commits of that kind are present.
    private fun getContext(commits: List<RestaurantPatchCommit> = emptyList()): RestaurantPatchCommitContext {
        // Example: with only a GuestTags commit and both ids supplied, the context carries guestId
        // and a null reservationId, provided GuestTypes holds GuestTags and ReservationTypes does
        // not.
        val optionalGuestId = if (hasCommitsOfType(commits, GuestTypes)) guestId else null
        val optionalReservationId = if (hasCommitsOfType(commits, ReservationTypes))reservationId else null

        return RestaurantPatchCommitContext(
            guestId = optionalGuestId,
            reservationId = optionalReservationId,
        )
    }

    /**
     * One commit per tracked change, in the order the tracker's changes are iterated. With no
     * changes this gives an empty list, and getContext then sets both ids to null.
     */
    private fun getCommits(): List<RestaurantPatchCommit> =
        restaurantChangeTracker.changes.map { (type, value) -> createChangeCommit(type, value) }

    /**
     * The when has no else branch and is used as an expression, so it must cover every
     * RestaurantPatchCommitType. Adding a new type will not compile until a branch is added here.
     */
    private fun createChangeCommit(
        changeType: RestaurantPatchCommitType,
        changeValue: RestaurantChangeValue
    ): RestaurantPatchCommit = when (changeType) {
        // Each branch casts the raw value to the type its commit expects. A value of the wrong
        // type throws during build, and a non-null cast such as as String also throws on null.
        ReservationScheduled -> ReservationScheduledPatchCommit(
            body = changeValue.value as String,
        )
        ReservationPartySize -> ReservationPartySizePatchCommit(changeValue.value as Int)
        // The nullable casts here and in the later String? branches let a change carry null
        // through into the commit instead of failing.
        ReservationCategory -> ReservationCategoryPatchCommit(changeValue.value as String?)
        ReservationTurnTime -> ReservationTurnTimePatchCommit(changeValue.value as Int)
        ReservationCreditCard -> ReservationCreditCardPatchCommit(
            changeValue.value as CreditCardBody
        )
        ReservationOverbookingReason -> ReservationOverbookingReasonPatchCommit(
            changeValue.value as String?
        )
        ReservationState -> ReservationStatePatchCommit(body = changeValue.value as String)
        ReservationMinutesLate -> ReservationMinutesLatePatchCommit(changeValue.value as Int)
        ReservationPartiallyArrived -> ReservationPartiallyArrivedPatchCommit(
            changeValue.value as String?
        )

        ReservationArrived -> ReservationArrivedPatchCommit(changeValue.value as String?)
        ReservationDeparted -> ReservationDepartedPatchCommit(changeValue.value as String?)
        ReservationSeated -> ReservationSeatedPatchCommit(changeValue.value as String?)
        ReservationCompleted -> ReservationCompletedPatchCommit(changeValue.value as String?)
        ReservationKitchenPacingExempted -> ReservationKitchenPacingExemptedPatchCommit(
            changeValue.value as Boolean
        )

        ReservationVenueNotes -> ReservationVenueNotesPatchCommit(changeValue.value as String)
        // Generic types are erased at runtime, so this cast only checks that the value is a List.
        // Its elements are not checked here.
        ReservationTags -> ReservationTagsPatchCommit(changeValue.value as List<String>)
        ReservationModifiedBy -> ReservationModifiedByPatchCommit(changeValue.value as String)
        ReservationGuestId -> ReservationGuestIdPatchCommit(changeValue.value as String)
        GuestTags -> GuestTagsPatchCommit(changeValue.value as List<String>)
        GuestNotesFoodAndDrink -> GuestNotesFoodAndDrinkPatchCommit(changeValue.value as String)
        GuestNotesSeating -> GuestNotesSeatingPatchCommit(changeValue.value as String)
        GuestNotesSpecialRelationship -> GuestNotesSpecialRelationshipPatchCommit(
            changeValue.value as String
        )

        GuestNotes -> GuestNotesPatchCommit(changeValue.value as String)
        // As with the tag lists, only the List itself is checked here. A wrong element type
        // surfaces only when an element is read as a PhoneNumber.
        GuestPhoneNumbers -> GuestPhoneNumbersPatchCommit(changeValue.value as List<PhoneNumber>)
    }
}
