/*
 * Builds the experiences section of a shift overview, with one row per experience offered in the
 * shift. Each row counts the section's reservations booked for that experience and sums their
 * party sizes. Returns null when there is no shift or the shift has no experiences.
 */
package com.opentable.rallanix.ui.shift.overview.factories

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.ui.ExperienceUtils
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType
import com.opentable.rallanix.ui.shift.overview.models.ShiftExperienceRow
import com.opentable.rallanix.ui.shift.overview.models.ShiftExperienceSectionViewModel
import com.opentable.rallanix.utils.isExperience

class OverViewExperienceSectionViewModelFactory(private val experienceUtils: ExperienceUtils) {

    fun createViewModel(
        currentShift: Shift?,
        sectionReservations: List<Reservation>
    ): ShiftExperienceSectionViewModel? {
        currentShift ?: return null
        if (currentShift.experiencesList.isNullOrEmpty()) return null

        // Rows keep the order of the shift's experience list. A reservation matches when
        // isExperience() holds and its experience details id equals the experience id.
        val rowsViewModel = currentShift.experiencesList!!.map { experience ->
            val matchingReservations = sectionReservations.filter { reservation ->
                reservation.isExperience()
                        && (reservation.experienceOrder?.experienceDetails?.id == experience.experienceId)
            }

            // For example, two matching reservations with party sizes 2 and 4 give partiesCount 2
            // and coversCount 6. An experience with no matches still gets a row, with zeros.
            ShiftExperienceRow(
                experienceId = experience.experienceId,
                version = experience.version,
                name = experienceUtils.formatExperienceNameFromExperience(experience),
                partiesCount = matchingReservations.size,
                coversCount = matchingReservations.sumBy { reservation ->
                    reservation.partySize
                }
            )
        }

        // headerCount is the number of experiences, not the number of parties.
        return if (rowsViewModel.isNotEmpty()) {
            ShiftExperienceSectionViewModel(
                type = OverviewSectionType.EXPERIENCES,
                headerCount = rowsViewModel.size,
                items = rowsViewModel,
            )
        } else {
            null
        }
    }
}
