/*
 * Converts a policy DTO into the domain Policy by copying each field into the matching nested
 * domain type: deposit details with their totals, and the message with its language. The result is
 * wrapped in an Optional so the repository can represent an absent policy without nulls.
 */
package com.opentable.rallanix.data.cancellation_policies

import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.lib.dto.cancellation_policy.PolicyDTO
import java.util.Optional

/**
 * Holds no state, so one instance can be shared by any number of callers.
 */
class PolicyMapper {
    /**
     * A null DTO maps to Optional.empty(). Otherwise every nested field is read directly, so a
     * present DTO must carry deposit details, totals, messages and language. isDefault carries
     * over.
     */
    fun toDomain(dto: PolicyDTO?): Optional<Policy> =
        if (dto != null) Optional.of(Policy(
            id = dto.id,
            policyType = dto.policyType,
            isDefault = dto.isDefault,
            depositDetails = Policy.DepositDetails(
                amount = dto.depositDetails.amount,
                currency = dto.depositDetails.currency,
                denominator = dto.depositDetails.denominator,
                type = dto.depositDetails.type,
                totals = Policy.DepositDetails.Total(
                    totalAmount = dto.depositDetails.totals.totalAmount,
                    quantity = dto.depositDetails.totals.quantity
                )
            ),
            messages = Policy.Message(
                cancellationPolicyDetail = Policy.Message.CancellationPolicyDetail(
                    message = dto.messages.cancellationPolicy.message,
                    language = Policy.Message.CancellationPolicyDetail.Language(
                        ietf = dto.messages.cancellationPolicy.language.ietf,
                        code = dto.messages.cancellationPolicy.language.code,
                        region = dto.messages.cancellationPolicy.language.region)
                )
            ),
            name = dto.name)) else Optional.empty()
}
