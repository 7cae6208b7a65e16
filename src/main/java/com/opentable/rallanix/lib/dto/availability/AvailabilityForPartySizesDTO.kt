/*
 * Carries availability for one date and time across several party sizes; the category and
 * ticket-experience lists are nullable, so callers must handle their absence.
 */
package com.opentable.rallanix.lib.dto.availability

data class AvailabilityForPartySizesDTO(val date: String, val time: String,
                                        val partySizes: List<Int>,
                                        val confirmationNumber: Int,
                                        val availabilityForCategories: List<CategoryForPartySizesDTO>?,
                                        val ticketExperience: List<TicketExperienceForAvailabilityDTO>?)
