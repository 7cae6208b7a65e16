/*
 * Builds integration summary section models from a guest profile DTO, and returns an updated
 * section list after one section's collapse state changes.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionModel
import com.opentable.rallanix.lib.dto.crm.ModularGuestProfileDTO

interface IntegrationsMapper {
    fun map(guestProfileDTO: ModularGuestProfileDTO, isChecked: Boolean): List<IntegrationSummarySectionModel>
    fun reduce(currentList: List<IntegrationSummarySectionModel>, isChecked: Boolean,  section: IntegrationSummarySectionModel): List<IntegrationSummarySectionModel>
}
