/*
 * Pairs a party size with a count, read from the PartySize and Count keys.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

data class PartyPacingCountDTO(@SerializedName("PartySize") val partySize: Int,
                               @SerializedName("Count") val count: Int)
