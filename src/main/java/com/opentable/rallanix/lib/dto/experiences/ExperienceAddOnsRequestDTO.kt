/*
 * Request body listing add-on items as plain strings, with no other fields.
 */
package com.opentable.rallanix.lib.dto.experiences

data class ExperienceAddOnsRequestDTO(val items: List<String>)
