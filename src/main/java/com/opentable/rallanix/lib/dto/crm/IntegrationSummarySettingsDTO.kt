/*
 * Carries optional messages for loading, error, empty and error-refresh display states.
 */
package com.opentable.rallanix.lib.dto.crm

data class IntegrationSummarySettingsDTO(
    val loadingStateMessage: String?,
    val errorStateMessage: String?,
    val emptyStateMessage: String?,
    val errorRefreshMessage: String?
)
