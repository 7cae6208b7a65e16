/*
 * Defines the calls the presenter uses to drive the time picker screen: show or hide each
 * selector, fill the time list, warn about deposits, ask for a passcode, and reset scrolling or
 * the dining area choice.
 */
package com.opentable.rallanix.widget.reservation_time

import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.ScheduleSection
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem

interface ReservationTimeSelectorView {
    fun displayDepositPolicyWarning()
    fun showTableTypes(tableTypes: List<String>)
    /**
     * The three indexes pick the table type, the experience and the row to scroll to.
     */
    fun showSections(
        selectedTableIdx: Int,
        selectedExperienceIdx: Int,
        selectedRowIdx: Int,
        sections: List<ScheduleSection>,
        selectedItem: ScheduleSectionItem?,
        selectedExperience: Experience?,
        selectedDiningArea: ReservationDiningArea?
    )

    fun showExperienceSelector(experiences: List<Experience>)
    fun showDiningAreaSelector(diningAreas: List<DiningArea>)
    fun hideTableTypes()
    fun hideExperienceSelector()
    fun hideDiningAreaSelector()
    fun showEnterPassCodeView(featureType: String)
    /**
     * Lets the next showSections scroll to the selected row again.
     */
    fun resetScrolling()
    fun clearDiningAreaSelection()

}
