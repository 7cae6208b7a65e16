/*
 * Narrows schedule sections to those available in the selected dining area. Sections pass through
 * unchanged when no area is selected or the list is empty; otherwise each section is judged by the
 * first item that has dining-area availability.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.reservation_time.ScheduleSection

class DiningAreaSectionsFilter() {
    companion object {

        fun getOnlyDiningAreaEnabledSections(sections: List<ScheduleSection>, selectedDiningArea: ReservationDiningArea?) : List<ScheduleSection> {
            return if (hasDiningAreaSelection(selectedDiningArea) && sections.isNotEmpty()) {
                sections.filter { hasDiningArea(it, selectedDiningArea) }
            } else {
                sections
            }
        }

        private fun hasDiningArea(section: ScheduleSection, selectedDiningArea: ReservationDiningArea?): Boolean {
            val diningAreaId = selectedDiningArea?.id

            // Only the first item with non-empty availability decides. A section is dropped if
            // that item lacks the area, even when later items have it, and also if no item has
            // availability.
            val first = section.items.firstOrNull {
                !it.availabilityForDiningAreas.isNullOrEmpty()
            }

            return first?.availabilityForDiningAreas?.any {
                diningAreaId != null && it.diningAreaId == diningAreaId
            } ?: false
        }

        private fun hasDiningAreaSelection(selectedDiningArea: ReservationDiningArea?) : Boolean {
            // A null area and an id of 0 both count as no selection.
            val selectedDiningAreaId : Long = selectedDiningArea?.id ?: 0
            return selectedDiningAreaId != 0L
        }


    }
}
