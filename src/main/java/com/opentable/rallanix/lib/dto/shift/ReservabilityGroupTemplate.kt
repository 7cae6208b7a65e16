/*
 * Describes a reservability group template that refers to table group and access group templates
 * by id strings, lists booking channels, and carries a rank, optional seating time ranges and an
 * optional expiration policy id.
 */
package com.opentable.rallanix.lib.dto.shift

import com.google.gson.annotations.SerializedName

/**
 * Only the access group references, disabled channels, seating ranges and expiration policy id may
 * be null.
 */
data class ReservabilityGroupTemplate(
  @SerializedName(value = "Id") val id: String,
  @SerializedName(value = "TableGroupTemplateReferences") val tableGroupTemplateReferences: List<String>,
  @SerializedName(value = "AccessGroupTemplateReferences") val accessGroupTemplateReferences: List<String>?,
  @SerializedName(value = "BookingChannels") val bookingChannels: List<String>,
  @SerializedName(value = "DisablesRegularBookingChannels") val disablesRegularBookingChannels: List<String>?,
  @SerializedName(value = "Rank") val rank: Integer,
  @SerializedName(value = "SeatingTimeRanges") val seatingTimeRanges: List<AvailabilityDetailsDTO.SeatingTimeRange>?,
  @SerializedName(value = "ExpirationPolicyId") val expirationPolicyId: String?
)
