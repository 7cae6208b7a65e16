/*
 * Converts the guest profile DTO's integration summary into section models, and rebuilds the list
 * when a section is toggled. map walks sections, their detail entries and their key-value fields.
 * It drops any element whose required fields are null and turns null lists into empty ones. The
 * isChecked flag it receives becomes both each section's isChecked and each detail's isCollapsed.
 * reduce copies the list and replaces one section with a copy whose flag and detail items match
 * the new state.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionDetailModel
import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionModel
import com.opentable.rallanix.features.guest_profile.third_party.model.KeyValueFieldModel
import com.opentable.rallanix.lib.dto.crm.IntegrationSummarySectionDetailDTO
import com.opentable.rallanix.lib.dto.crm.KeyValueFieldDTO
import com.opentable.rallanix.lib.dto.crm.ModularGuestProfileDTO

class IntegrationsMapperImpl : IntegrationsMapper {
    override fun map(
        guestProfileDTO: ModularGuestProfileDTO,
        isChecked: Boolean
    ): List<IntegrationSummarySectionModel> =
        guestProfileDTO.integrationSummary?.mapNotNull {
            IntegrationSummarySectionModel(
                title = it.title ?: return@mapNotNull null,
                integrationType = it.type?.name ?: return@mapNotNull null,
                items = mapIntegrationSummarySectionDetailsList(it.items, isChecked),
                isChecked = isChecked
            )
        } ?: emptyList()

    /**
     * indexOf relies on the section models' equals, so the passed section must equal an element of
     * currentList. If none does, indexOf gives -1 and set throws IndexOutOfBoundsException; with
     * duplicates, only the first match is replaced.
     */
    override fun reduce(currentList: List<IntegrationSummarySectionModel>,isChecked: Boolean, section: IntegrationSummarySectionModel): List<IntegrationSummarySectionModel> {
        return ArrayList<IntegrationSummarySectionModel>().apply {
            addAll(currentList)
            val indexToModify = indexOf(section)
            val updatedItems = section.items.map { it.copy(isCollapsed = isChecked)}
            set(indexToModify, section.copy(items = updatedItems, isChecked = isChecked))
        }
    }

    private fun mapIntegrationSummarySectionDetailsList(
        items: List<IntegrationSummarySectionDetailDTO>?,
        isCollapsed: Boolean,
    ) = items?.mapNotNull {
        IntegrationSummarySectionDetailModel(
            title = it.title ?: return@mapNotNull null,
            items = mapKeyValueFieldList(it.items),
            isCollapsed = isCollapsed
        )
    } ?: emptyList()

    private fun mapKeyValueFieldList(kvfList: List<KeyValueFieldDTO>?) =
        kvfList?.mapNotNull {
            KeyValueFieldModel(
                label = it.label ?: return@mapNotNull null,
                value = it.value ?: return@mapNotNull null
            )
        } ?: emptyList()
}
