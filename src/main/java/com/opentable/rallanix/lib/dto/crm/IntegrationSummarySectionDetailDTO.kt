/*
 * Groups key-value fields under an optional title within one summary section.
 */
package com.opentable.rallanix.lib.dto.crm

data class IntegrationSummarySectionDetailDTO(
    val title: String?,
    val items: List<KeyValueFieldDTO>?
)
