/*
 * Tests PartyPacingCalculator.calculate. It picks the limit whose party-size range holds the
 * party, sums the counts for sizes inside that range and formats the result as "sum / max". It
 * flags the case where the sum reaches the max, and it gives empty text and false when no limit
 * matches.
 */
package com.opentable.rallanix.ui.availability

import com.opentable.rallanix.data.model.restaurant.availability.PartyPacingCount
import com.opentable.rallanix.data.model.restaurant.availability.PartyPacingLimit
import org.junit.Assert.assertEquals
import org.junit.Test

class PartyPacingCalculatorTest {

    /**
     * Each count is a party size and its count, as the expected sums show: sizes 2 and 4 add 3 + 4
     * = 7, and size 6 adds 9.
     */
    private val counts = listOf(PartyPacingCount(2, 3), PartyPacingCount(4, 4), PartyPacingCount(6, 9))

    @Test
    fun sumsTheCountsWithinTheMatchingLimitAndFlagsReachingIt() {
        // Party 3 misses the first limit (1..1) and falls in 2..4, so only the counts for sizes 2
        // and 4 are summed: 3 + 4 = 7 against 10, which stays under the limit.
        val limits = listOf(PartyPacingLimit(1, 1, 5), PartyPacingLimit(2, 4, 10))

        assertEquals(PartyPacingCalculator.PartyPacingCalculation("7 / 10", false),
            PartyPacingCalculator.calculate(3, counts, limits))
        // Reaching the limit already counts as over it.
        assertEquals(PartyPacingCalculator.PartyPacingCalculation("7 / 7", true),
            PartyPacingCalculator.calculate(4, counts, listOf(PartyPacingLimit(2, 4, 7))))
    }

    @Test
    fun noLimitForThePartySizeGivesNoPacing() {
        // Party 8 lies outside 2..4, the only range given, so no pacing text is produced.
        assertEquals(PartyPacingCalculator.PartyPacingCalculation("", false),
            PartyPacingCalculator.calculate(8, counts, listOf(PartyPacingLimit(2, 4, 10))))
    }
}
