/*
 * Maps each restaurant-level toggle to the string key it is stored under, and converts in both
 * directions. toggleKeys yields every key. getFromList turns a list of key strings back into the
 * matching constants and skips keys it does not recognise.
 */
package com.opentable.rallanix.data.model.toggles.restaurant

enum class RestaurantToggleNames(val key: String) {
    // Kill Switches
    KillSwitchDynamicGatewayUrl("androidRemoteConfigDisabled"),
    KillSwitchEmailMarketingOptIn("androidEmailMarketingOptInDisabled"),
    KillSwitchFirebaseRemoteConfig("androidFirebaseRemoteConfigDisabled"),
    KillSwitchDepositBookingFlow("androidDepositBookingFlowDisabled"),
    KillSwitchDepositDetailsModal("androidDepositDetailsModalDisabled"),
    KillSwitchDepositRefundsModal("androidDepositRefundsModalDisabled"),
    KillSwitchPrivateDiningReservationSync("androidPrivateDiningReservationSyncDisabled"),
    KillSwitchReservationStartFromResoId("androidReservationStartFromResoIdDisabled"),
    KillSwitchRO14708("androidRO14708Disabled"),
    KillSwitchShiftSectionRefactor("androidShiftSectionRefactorDisabled"),


    // Features
    FeatureBookingEmailAutoOptIn("featureBookingEmailAutoOptin"),
    /**
     * Undefined has an ordinary key, so getFromList returns it only when the input list contains
     * that exact string.
     */
    Undefined("undefined"),
    MakeReservationDisable("transientAndroidMakeReservationDisabled"),
    EditReservation("transientOwnersAppAndroidEditReservation"),
    EditWaitlistReservation("transientOwnersAppAndroidWaitlistEdit"),
    GuestSpendDisabled("transientGuestSpendDisableiPad"),
    NewSupportContactInformation("betaAndroidSupportContactInformation"),
    ClientsHideCreditCard("hideCreditCardPaymentEntry"),
    AndroidHideCreditCard("betaAndroidHideCreditCardPaymentEntry"),
    AndroidHideCreditCardEditFlow("betaAndroidHideCreditCardPaymentEntryEditFlow"),
    DirectDinerPayment("transientAndroidDirectDinerPayment"),
    DirectDinerPaymentSlice2("transientAndroidDirectDinerExperiencePayment"),
    DynamicGatewayUrlExclusion("androidDynamicGatewayUrlExclusion"),
    SMSOptInEnabledByDefault("betaAndroidSMSOptInEnabledByDefault"),
    DepositsAndRefunds("androidDepositsAndRefunds"),
    DepositsAndRefundsPartialRefunds("androidDepositsAndRefundsPartialRefunds"),
    DirectDinerPaymentStatus("transientAndroidDirectDinerPaymentStatus"),
    AndroidHideReservationExperienceSection("androidHideReservationExperienceSection"),
    PrivateDiningSummaryEnabled("transientPrivateDiningSummaryEnabled"),
    PaymentIconRefactorEnabled("betaPaymentIconRefactorEnabled"),
    AutoTagsEnabled("androidAutoTagsEnabledV2"),
    AccessRulesEnabled("androidAccessRulesEnabled"),
    /**
     * This lone semicolon ends the constant list so the companion object can follow, and new
     * constants go above it.
     */
    ;

    companion object {
        /**
         * Recomputed on each access, because values() returns a fresh array, and the result keeps
         * declaration order.
         */
        val toggleKeys: List<String>
            get() = values().map { value -> value.key }

        /**
         * Output follows enum declaration order, not input order, and a key repeated in the input
         * still yields the constant once. An empty list gives an empty result. For example,
         * ["androidAccessRulesEnabled", "foo"] gives [AccessRulesEnabled].
         */
        fun getFromList(list: List<String>): List<RestaurantToggleNames> {
            // list.contains scans the input once per constant, so the cost grows with the enum
            // size times the list length.
            return values().filter { toggleName -> list.contains(toggleName.key) }
        }
    }
}
