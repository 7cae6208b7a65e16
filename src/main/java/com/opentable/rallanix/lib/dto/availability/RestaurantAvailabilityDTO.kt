/*
 * Holds one restaurant's availability for a date and party size: shift details plus optional
 * ticketing experiences, experiences and dining areas, each read by Gson from its camel-case JSON
 * key.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName
import com.opentable.rallanix.lib.dto.diningareas.RestaurantDiningAreaDTO
import com.opentable.rallanix.lib.dto.experiences.ExperienceDTO

data class RestaurantAvailabilityDTO(@SerializedName("date") val dateString: String,
                                     @SerializedName("partySize") val partySize: Int,
                                     @SerializedName("shiftInfos") val shiftsInfo: List<ShiftInfoDTO>,
                                     @SerializedName("ticketingExperiences") val ticketExperiences: List<TicketExperienceForAvailabilityDTO>?,
                                     @SerializedName("experiences") val experiences: List<ExperienceDTO>?,
                                     @SerializedName("diningAreas") val diningAreas: List<RestaurantDiningAreaDTO>? = listOf())
