/*
 * Contract through which the presenter drives the overview screen: it shows data, empty, progress
 * or error states, and it opens an experience's details screen for a restaurant id, experience id
 * and version.
 */
package com.opentable.rallanix.ui.shift.overview

import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionModel
import com.opentable.rallanix.ui.shift.overview.models.ShiftExperienceSectionViewModel
import com.opentable.rallanix.ui.shift.overview.models.ShiftNoteSection

interface OverviewView {

    fun showData(
        sections: List<OverviewSectionModel>,
        shiftNoteSections: List<ShiftNoteSection>,
        shiftExperienceSectionViewModel: ShiftExperienceSectionViewModel?
    )

    fun showEmpty()

    fun showProgress()

    fun showError()

    fun showExperienceDetailsScreen(rid: Long, experienceId: Long, experienceVersion: Int)
}
