/*
 * Works out how full the pacing limit covering a given party size is. calculate takes the first
 * limit whose range holds the size, sums the counts of every party size inside that limit's
 * inclusive bounds, and returns a "sum / limit" string with a flag that is set once the sum
 * reaches the limit.
 */
package com.opentable.rallanix.ui.availability

import com.opentable.rallanix.data.model.restaurant.availability.PartyPacingCount
import com.opentable.rallanix.data.model.restaurant.availability.PartyPacingLimit

class PartyPacingCalculator {

    data class PartyPacingCalculation(
        val partySizeMixPacingDisplayValue: String,
        val isAtOrOverPartyMixPacing: Boolean
    )

    companion object {
        fun calculate(
            partySize: Int,
            partyPacingCounts: List<PartyPacingCount>,
            partyPacingLimits: List<PartyPacingLimit>
        ): PartyPacingCalculation {
            // The first limit whose inclusive range covers partySize wins; when none matches, the
            // result keeps an empty string and false.
            val partyPacingLimit: PartyPacingLimit? = partyPacingLimits.find {
                it.minPartySize <= partySize && it.maxPartySize >= partySize
            }

            var partyMixPacingDisplayValue = ""
            var overThresholdForPartyMix = false

            partyPacingLimit?.let { limit ->
                var sumCountsInLimitBounds = 0

                partyPacingCounts.filter {
                    it.partySize >= limit.minPartySize && it.partySize <= limit.maxPartySize
                }.forEach { partyPacingCount ->
                    sumCountsInLimitBounds += partyPacingCount.count
                }

                partyMixPacingDisplayValue = "$sumCountsInLimitBounds / ${limit.limit}"
                // Example: range 2..4 with limit 10 and counts 3 and 7 for sizes 2 and 4 give "10
                // / 10" and true, since reaching the limit already counts.
                overThresholdForPartyMix = sumCountsInLimitBounds >= limit.limit
            }

            return PartyPacingCalculation(
                partySizeMixPacingDisplayValue = partyMixPacingDisplayValue,
                isAtOrOverPartyMixPacing = overThresholdForPartyMix
            )
        }
    }
}
