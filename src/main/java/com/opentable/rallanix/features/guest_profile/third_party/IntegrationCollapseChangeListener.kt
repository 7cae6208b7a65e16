/*
 * Callback for a section's collapse switch, giving the new checked state and the section it
 * belongs to.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionModel

interface IntegrationCollapseChangeListener {
    fun toggleSectionCollapse(isChecked: Boolean, section: IntegrationSummarySectionModel)
}
