/*
 * Declares the calls that drive the guest step of making a reservation. They cover SMS and
 * marketing opt-ins, guest and referral search results, guest names and phonetic names, note
 * fields and their shared variants, tags, payment, credit-card and deposit controls, and guest
 * statistics. Every member returns Unit, so a caller pushes state in and reads nothing back. The
 * interface sets no call order, and addTag is the only member with a default value.
 */
package com.opentable.rallanix.ui.makereservation.guest

import com.opentable.rallanix.data.model.GuestStatistics
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.utils.MakeButtonStatus

interface MakeReservationGuestView {
    fun showSmsLayout(show: Boolean)
    fun setSmsOptIn(enabled: Boolean)
    fun updateSmsOptInLayout(directPaymentEnabled: Boolean)
    fun enableSmsLayout(enable: Boolean)
    fun setSmsWarnVisibility(visible: Boolean)
    fun enableMarketingLayout(enable: Boolean)
    fun setMarketingOptInChecked(isChecked: Boolean)
    fun displayVengaNotes(rid: Long, guestId: String)
    fun showReferralLayout(show: Boolean)
    fun showReferralLayoutOnGuestInfo(show: Boolean)
    fun setExcludeFromParty(value: Boolean)
    fun showExcludeFromParty(show: Boolean)
    fun showReferralSearchCancelButton(show: Boolean)
    fun setSeatingPreferences(note: String?)
    fun setSpecialRelationship(note: String?)
    fun setFoodDrinkPreferences(note: String?)
    fun setVisitNote(note: String?)
    fun setGeneralNote(note: String?)
    fun showVisitNotesHaveCreditCard(show: Boolean)
    fun showNotesHaveCreditCard(show: Boolean)
    /**
     * Notes and titles arrive as two separate lists, and nothing in these signatures ties their
     * sizes together, so callers must keep them consistent.
     */
    fun setSharedSeatingPreferences(notes: List<String>, titles: List<String>)
    fun setSharedSpecialRelationship(notes: List<String>, titles: List<String>)
    fun setSharedFoodDrinkPreferences(notes: List<String>, titles: List<String>)
    fun setSharedGeneralNote(notes: List<String>, titles: List<String>)
    fun setReviewButtonVisibility(visible: Boolean)
    fun setReviewButtonEnabled(enabled: Boolean)
    fun setGuestFirstName(firstName: String?)
    fun setGuestLastName(lastName: String?)
    fun setGuestPhone(phoneNumber: String?)
    fun setGuestEmail(email: String?)
    /**
     * setPhoneHint and clearPhoneHint take no argument, so the hint content is chosen entirely by
     * the implementation.
     */
    fun setPhoneHint()
    fun clearPhoneHint()
    fun setPhoneWarningVisibility(visible: Boolean)
    fun setPhoneticFieldsVisibility(visible: Boolean)
    fun setPhoneticFirstName(firstName: String?)
    fun setPhoneticLastName(lastName: String?)
    fun setLoadingVisibility(visible: Boolean)
    fun showGuestInfo(guestInfoEnabled: Boolean)
    /**
     * firstLastNameOrder travels with each call, so every list is rendered under the ordering flag
     * current at that call.
     */
    fun displayGuests(guests: List<Guest>, firstLastNameOrder: Boolean)
    fun setAddPaymentVisible(visible: Boolean)
    fun setMakeReservationVisible(visible: Boolean)
    fun setCreditCardVisible(visible: Boolean)
    fun setRequireCCVisible(visible: Boolean)
    fun showSearchCancelButton(show: Boolean)
    fun setStaffSelectionVisible(visible: Boolean)
    fun clearCreditCardInfo()
    fun hideVengaNotes()
    fun showReferralSearch()
    fun showSelectedReferral(referral: Referral)
    fun showAddNewGuestButton(visible: Boolean)
    fun displayReferrals(referrals: List<Referral>)
    fun showAddNewReferralView(initialNameValue: String)
    fun showEmptyReferral()
    fun showAddNewReferralButton(visible: Boolean)
    fun clearSearchCriteriaValue()
    fun clearSearchReferralCriteriaValue()
    fun displayError()
    fun updateCreditCardLinkMessage(isValidPhone: Boolean)
    fun showCreditCardWarning(show: Boolean)
    fun updateMakeReservationButton(status: MakeButtonStatus)
    fun showAddTagsButton()
    fun clearTags()
    /**
     * Callers that omit disabled get false. Kotlin lets only this declaration carry the default,
     * so implementations override addTag without restating it.
     */
    fun addTag(tag: Tag, disabled: Boolean = false)
    fun showTagsScreen(selectedTag: Tag?)
    fun showWaiveDepositView(amount: String)
    fun hideWaiveDepositView()
    /**
     * Either statistics argument may be null, so an implementation must handle each one missing on
     * its own.
     */
    fun showGuestStatistics(guestStatistics: GuestStatistics?, groupOverviewStatistics: GuestStatistics?)
}
