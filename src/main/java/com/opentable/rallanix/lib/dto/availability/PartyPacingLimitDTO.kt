/*
 * Ties a limit to a party-size range; nothing here checks that minPartySize is at most
 * maxPartySize.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

data class PartyPacingLimitDTO(@SerializedName("MinPartySize") val minPartySize: Int,
                               @SerializedName("MaxPartySize") val maxPartySize: Int,
                               @SerializedName("Limit") val limit: Int)
