/*
 * Collects a payment requirement, a payment reason and two card flags through chained setters,
 * then builds a DinerPayment from the requirement type, the reason type and a derived status
 * value. Each setter returns the same builder through apply, so calls can be chained in any order.
 * The status is worked out only when build or calculateDinerPaymentStatus runs, so it always
 * reflects the latest values that were set. It is null when the payment-status flag given to the
 * constructor is false, or when no rule matches the combination.
 */
package com.opentable.rallanix.ui.makereservation

import com.opentable.rallanix.data.model.experiences.ExperiencePaymentStatus
import com.opentable.rallanix.data.model.reservation.DinerPayment
import com.opentable.rallanix.data.model.reservation.DinerPaymentReason
import com.opentable.rallanix.data.model.reservation.DinerPaymentRequirement

class DinerPaymentBuilder(val isPaymentStatusEnabled: Boolean) {
    /**
     * The getter is public so callers can read the chosen requirement. Only the fluent setter
     * below can change it.
     */
    var requirement: DinerPaymentRequirement? = null
        private set
    private var reason: DinerPaymentReason? = null
    private var hasCard: Boolean = false
    private var hasExperienceCard: Boolean = false

    fun requirement(requirement: DinerPaymentRequirement) = apply {
        this.requirement = requirement
    }

    fun reason(reason: DinerPaymentReason) = apply {
        this.reason = reason
    }

    fun hasCard(hasCard: Boolean) = apply {
        this.hasCard = hasCard
    }

    fun hasExperienceCard(hasExperienceCard: Boolean) = apply {
        this.hasExperienceCard = hasExperienceCard
    }

    /**
     * A requirement, reason or status that was never set is passed to DinerPayment as null.
     */
    fun build() =
            DinerPayment(
                    requirement?.type,
                    reason?.type,
                    calculateDinerPaymentStatus()?.value)

    fun calculateDinerPaymentStatus(): ExperiencePaymentStatus? {

        // When the flag is off, the result is null whatever the other fields hold.
        if (!isPaymentStatusEnabled) {
            return null
        }

        // Only VAULT and PREPAID_EXPERIENCE reasons with a WAIVED or REQUIRED requirement give a
        // status. WAIVED ignores both card flags, hasCard matters only for VAULT, and
        // hasExperienceCard only for PREPAID_EXPERIENCE. For example, VAULT with REQUIRED gives
        // VAULT_SUCCESSFUL when hasCard is true and VAULT_PENDING when it is false.
        return when {
            reason == DinerPaymentReason.VAULT && requirement == DinerPaymentRequirement.WAIVED -> ExperiencePaymentStatus.VAULT_WAIVED
            !hasCard &&
                    (reason == DinerPaymentReason.VAULT &&
                            requirement == DinerPaymentRequirement.REQUIRED) -> ExperiencePaymentStatus.VAULT_PENDING
            hasCard &&
                    (reason == DinerPaymentReason.VAULT &&
                            requirement == DinerPaymentRequirement.REQUIRED) ->
                ExperiencePaymentStatus.VAULT_SUCCESSFUL
            reason == DinerPaymentReason.PREPAID_EXPERIENCE &&
                    requirement == DinerPaymentRequirement.WAIVED -> ExperiencePaymentStatus.PREPAYMENT_WAIVED
            !hasExperienceCard &&
                    (reason == DinerPaymentReason.PREPAID_EXPERIENCE &&
                            requirement == DinerPaymentRequirement.REQUIRED) ->
                ExperiencePaymentStatus.PREPAYMENT_PENDING
            hasExperienceCard &&
                    (reason == DinerPaymentReason.PREPAID_EXPERIENCE &&
                            requirement == DinerPaymentRequirement.REQUIRED) ->
                ExperiencePaymentStatus.PREPAYMENT_RECEIVED
            else -> null
        }
    }
}
