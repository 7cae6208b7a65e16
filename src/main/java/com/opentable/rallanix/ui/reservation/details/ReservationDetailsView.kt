/*
 * Declares the display operations a reservation details screen exposes, covering loading and
 * saving state, reservation fields, payment card, tags, ticket experience, notes and waitlist
 * time. Most field setters take an editable flag beside the value, and notes come in paired
 * editable and read-only setters, so the caller decides per field whether the guest data can be
 * changed. The open methods receive the whole Reservation and an optional hasStaffSelection that
 * defaults to false. Apart from isViewFocused, every member returns nothing, so the implementer
 * draws and the caller holds the decisions.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.reservation.Referrer
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.TicketOrder

interface ReservationDetailsView {
    fun showTagsV2()

    fun showPhonePopup(phoneNumber: String)

    // can we split these few groups into separate views?
    fun showLoading()

    fun hideLoading()

    fun savingState()

    fun savedState()

    fun showReservationPatchSuccess()

    fun showReservationPatchError()

    fun enableSaveReservationChangesLayout(show: Boolean)

    fun setStatus(label: Int, icon: Int, editable: Boolean)

    fun openStatusSelection(reservation: Reservation, hasStaffSelection: Boolean = false)

    fun setExperience(reservation: Reservation)

    fun openReferrer(referrer: Referrer)

    fun showWarning(warning: String)

    fun setKitchenPacingExempted(value: Boolean)

    fun enableKitchenPacingExempted(isEnabled: Boolean)

    /**
     * Each of the three ticket experience setters accepts a null TicketOrder, so the implementer
     * has to handle a missing order.
     */
    fun setUnpaidTicketExperience(ticketOrder: TicketOrder?)

    fun setPaidTicketExperience(ticketOrder: TicketOrder?)

    fun setWaivedTicketExperience(ticketOrder: TicketOrder?)

    fun showExcludeFromParty(show: Boolean)

    fun setDate(date: String, editable: Boolean)

    fun openDateSelector(reservation: Reservation, hasStaffSelection: Boolean = false)

    fun setPartySize(partySize: Int, editable: Boolean)

    fun openPartySize(reservation: Reservation, hasStaffSelection: Boolean = false)

    fun setTable(table: String)

    fun setReferralText(text: String)

    fun setReferralTextVisible(visible: Boolean)

    fun hideTable()

    fun setGuestPhone(phoneNumber: String, isValidPhone: Boolean, editable: Boolean)

    fun openEditNumber(phoneNumber: String?)

    fun isViewFocused(viewId: Int): Boolean

    fun removeCCNotSavedListeners()

    fun setCCNotSaved()

    /**
     * Only lastFour is required; calls that omit the flags pass false for both direct diner
     * payment and editability.
     */
    fun setLastFour(lastFour: String, directDinerPaymentEnabled: Boolean = false, isEditable: Boolean = false)

    fun hideLastFour()

    fun openEditCreditCard(reservation: Reservation, restaurant: Restaurant)

    fun openRemoveCreditCard(reservationId: String)

    fun setGuestRequests(dinerNotes: String?)

    // tags
    fun showAddTagsButton()

    fun showEditTagsScreen(tagList: List<Tag>, restaurantTags: List<Tag>, selectedTag: Tag?)

    fun clearTags()

    /**
     * Three tag insertion methods exist: this overload carries the Tag itself, the next one has no
     * Tag, and prependTag inserts at the front instead of appending.
     */
    fun addTag(tag: Tag, iconRes: Int, label: String, disabled: Boolean)

    fun addTag(iconRes: Int, label: String, disabled: Boolean)

    fun prependTag(iconRes: Int, label: String, disabled: Boolean)

    fun hideTags()

    // experience
    fun disableTicketExperience()

    // private notes
    fun enableSpecials(enable: Boolean)

    /**
     * Each notes category has an editable and a read-only setter taking the same nullable text, so
     * null notes reach the view in both modes.
     */
    fun setEditableVisitNotes(visitNotes: String?)

    fun setReadOnlyVisitNotes(visitNotes: String?)

    fun setEditableGeneralNotes(generalNotes: String?)

    fun setReadOnlyGeneralNotes(generalNotes: String?)

    fun setEditableFoodAndDrinkNotes(foodAndDrinkNotes: String?)

    fun setReadOnlyFoodAndDrinkNotes(foodAndDrinkNotes: String?)

    fun setEditableSeatingNotes(seatingNotes: String?)

    fun setReadOnlySeatingNotes(seatingNotes: String?)

    fun setEditableSpecialRelationshipNotes(specialRelationshipNotes: String?)

    fun setReadOnlySpecialRelationshipNotes(specialRelationshipNotes: String?)

    /**
     * Called with no arguments, the spend shows as disabled and not clickable, with the text "-".
     */
    fun setGuestVisitSpend(enabled:Boolean =false,guestSpend: String = "-", isClickable: Boolean = false)

    fun showDepositStatus()

    fun openGuestVisitSpend(rid: Long, guestId: String, reservationId: String, restaurantName: String, zoneId: String?)

    fun showPrivateDiningSummary(reservationId: String)

    fun setSpecialsContent(isUkCountry: Boolean, specialsTextValue: String)

    fun clearNotesFocus()

    fun showWaitlistTime(countdownTime: String, quotedTime: String, waitlistOverTimeIcon: Int)

    fun showThirdPartyData(rid: Long, guestId: String)

    fun displayVengaNotes(rid: Long, guestId: String)

    fun hideVengaNotes()
}
