/*
 * Decides whether a schedule row should ask the user to confirm overbooking. It returns the
 * isWarningRow flag of the most specific availability that matches the current selection: the
 * dining area within the chosen experience, then the experience alone, then the dining area alone,
 * and finally the row itself. A selection with no matching availability gives false.
 */
package com.opentable.rallanix.widget.reservation_time

import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.AvailabilityForDiningArea
import com.opentable.rallanix.data.model.reservation_time.AvailabilityForExperienceAndTime
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem

class DisplayConfirmOverbookingUseCase {

    fun shouldDisplayConfirmOverbooking(
        item: ScheduleSectionItem,
        selectedExperience: Experience?,
        selectedDiningArea: ReservationDiningArea?
    ): Boolean {
        // An experience id of zero or less counts as no experience, so control falls through to
        // the dining-area or row check.
        if (selectedExperience != null && selectedExperience.experienceId > 0) {
            val experienceAvailability: AvailabilityForExperienceAndTime? = item.availabilityForExperiences.find {
                it.experienceId == selectedExperience.experienceId
            }
            // With a dining area selected too, only the area's availability within the experience counts
            if (selectedDiningArea != null && (selectedDiningArea.id ?: 0L) > 0) {
                // If the experience itself was not found, the safe-call chain yields null and the
                // result is false.
                val diningAreaAvailability: AvailabilityForDiningArea? =
                    experienceAvailability?.availabilityForDiningAreas?.find {
                        it.diningAreaId == selectedDiningArea.id
                    }
                // For example, with experience 5 and area 3 selected, the result is area 3's flag
                // inside experience 5. If area 3 is absent, the result is false even when
                // experience 5 is flagged.
                return diningAreaAvailability?.isWarningRow ?: false
            }
            return experienceAvailability?.isWarningRow ?: false
        }
        // A null dining-area id becomes 0 and is treated as no selection.
        if (selectedDiningArea != null && (selectedDiningArea.id ?: 0L) > 0) {
            val diningAreaAvailability: AvailabilityForDiningArea? = item.availabilityForDiningAreas.find {
                it.diningAreaId == selectedDiningArea.id
            }
            return diningAreaAvailability?.isWarningRow ?: false
        }
        // With no valid selection, the row's own flag decides.
        return item.isWarningRow
    }
}
