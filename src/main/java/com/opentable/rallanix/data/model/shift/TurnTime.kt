package com.opentable.rallanix.data.model.shift

import org.threeten.bp.Duration

/**
 * Describes the turn time for a particular party size in a slot (shift).
 *
 * @param partySize The party size the turn time represents.
 * @param turnTime The turn time for a reservation of the above party size.
 */
data class TurnTime(val partySize: Int, val turnTime: Duration)
