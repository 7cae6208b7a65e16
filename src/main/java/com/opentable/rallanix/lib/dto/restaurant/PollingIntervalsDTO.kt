/*
 * Carries one nullable polling interval, which Gson reads from the availabilityConstraintsCheck
 * key.
 */
package com.opentable.rallanix.lib.dto.restaurant

import com.google.gson.annotations.SerializedName

data class PollingIntervalsDTO(@SerializedName("availabilityConstraintsCheck") val availabilityConstraintsCheck: Long?)
