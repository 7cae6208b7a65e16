/*
 * Pairs a party size with its expected turn time value.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class TurnTime(val partySize: Int,
                    val expectedTurnTime: Int)
