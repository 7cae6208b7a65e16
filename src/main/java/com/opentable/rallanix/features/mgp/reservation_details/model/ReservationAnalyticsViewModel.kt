/*
 * Sends reservation-card analytics events about guest contact details through the contact summary
 * analytics. Each method sends one event tagged with a Product Area property of Reso Card. The
 * methods that take an argument use it either as an extra property or to choose the event name.
 */
package com.opentable.rallanix.features.mgp.reservation_details.model

import analytics.DepositPaymentDetailsAnalytics
import analytics.ExperienceAnalytics
import analytics.ReservationDetailsAnalytics
import base.BaseViewModel
import checkdetails.CheckDetailsAnalytics
import contactevents.PhoneNumberAction
import contactsummary.ContactSummaryAnalytics
import creditcard.CreditCardAnalytics
import loyalty.LoyaltyRewardsAnalytics
import tagsummary.TagSummaryAnalytics
import tracking.Tracker
import visithistory.VisitHistoryAnalytics

class ReservationAnalyticsViewModel(
    private val reservationDetailsAnalytics: ReservationDetailsAnalytics,
    private val contactSummaryAnalytics: ContactSummaryAnalytics,
    private val visitHistoryAnalytics: VisitHistoryAnalytics,
    private val checkDetailsAnalytics: CheckDetailsAnalytics,
    private val experienceAnalytics: ExperienceAnalytics,
    private val creditCardAnalytics: CreditCardAnalytics,
    private val depositPaymentDetailsAnalytics: DepositPaymentDetailsAnalytics,
    private val tagSummaryAnalytics: TagSummaryAnalytics,
    private val loyaltyRewardsAnalytics: LoyaltyRewardsAnalytics,
    private val tracker: Tracker
) :
    BaseViewModel() {

    /**
     * Sends the MGP edit-guest-contact event with only the product area property.
     */
    fun trackEditGuestContact() {
        return contactSummaryAnalytics.trackEvent(
            "MGP: Edit Guest Contact Selected",
            mapOf("Product Area" to "Reso Card")
        )
    }

    /**
     * Sends the MGP phone-number-called event with the same single product area property.
     */
    fun trackPhoneNumberCalled() {
        return contactSummaryAnalytics.trackEvent(
            "MGP: Phone Number Called",
            mapOf("Product Area" to "Reso Card")
        )
    }

    /**
     * Puts the action value into the property map unchanged, under the Action key, next to the
     * product area.
     */
    fun trackPhoneNumberChange(action: PhoneNumberAction) {
        return contactSummaryAnalytics.trackEvent(
            "Phone Number Change",
            mapOf("Action" to action, "Product Area" to "Reso Card")
        )
    }

    /**
     * Chooses between two event names instead of adding a property. For example, optIn true sends
     * the opted-in event and false sends the opted-out one.
     */
    fun trackGuestEmailOptIn(optIn: Boolean) {
        return contactSummaryAnalytics.trackEvent(
            when (optIn) {
                true -> "Guest Email Opted In"
                else -> "Guest Email Opted Out"
            },
            mapOf("Product Area" to "Reso Card")
        )
    }

}
