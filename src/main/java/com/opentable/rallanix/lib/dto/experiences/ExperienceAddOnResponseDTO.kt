/*
 * Response wrapper whose items list holds the returned add-on records.
 */
package com.opentable.rallanix.lib.dto.experiences

data class ExperienceAddOnResponseDTO(val items: List<ExperienceAddOnDTO>)
