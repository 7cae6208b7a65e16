/*
 * Pairs an optional list of profiles with an optional context_rid.
 */
package com.opentable.rallanix.lib.dto.guest

data class AggregateDataDTO(
    val profiles: List<ProfileDTO>?,
    val context_rid: Long?)
