/*
 * Carries one restaurant's policy flags and settings as an immutable value, with optional nested
 * tracking settings and a factory for a fixed sample instance.
 */
package com.opentable.rallanix.lib.dto.restaurant

/**
 * Being a data class, equality, hashing and copy() use all ten properties; only
 * UserTrackingSettings may be null.
 */
data class RestaurantPoliciesDTO(
    val RID: Long,
    val UserTrackingEnabled: Boolean,
    val UserTrackingSettings: UserTrackingSettingsDTO?,
    val LockoutEnabled: Boolean,
    val BillingSupportNumber: String,
    val OnlineWaitlistEnabled: Boolean,
    val DoNotSendConfirmationEmails: Boolean,
    val AutomatedSMSEnabled: Boolean,
    val DirectDinerPaymentEnabled: Boolean,
    val SequenceId: Long
) {
    companion object {
        /**
         * Each call builds a new, equal instance with RID and SequenceId of -1 and null tracking
         * settings; use copy() to vary single fields.
         */
        fun fake() = RestaurantPoliciesDTO(
            RID = -1,
            UserTrackingEnabled = true,
            UserTrackingSettings = null,
            LockoutEnabled = false,
            BillingSupportNumber = "fake",
            OnlineWaitlistEnabled = true,
            DoNotSendConfirmationEmails = false,
            AutomatedSMSEnabled = true,
            DirectDinerPaymentEnabled = false,
            SequenceId = -1
        )
    }

    /**
     * Equality compares the Features lists element by element, in order.
     */
    data class UserTrackingSettingsDTO(val Features: List<String>)
}
