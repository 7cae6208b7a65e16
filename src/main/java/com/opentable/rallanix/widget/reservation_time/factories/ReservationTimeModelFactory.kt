/*
 * Turns a RestaurantAvailability into a ReservationTimeModel. Shifts are sorted by start time,
 * then walked twice: once to gather table types, and once to build, for each table type, one
 * ScheduleSection per shift. Each section holds items made by ScheduleSectionItemFactory.
 * Experiences and dining areas are added last, each list headed by a synthetic entry (a-la-carte
 * and no-preference), and both lists are empty in the edit flow.
 */
package com.opentable.rallanix.widget.reservation_time.factories

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.ScheduleSection
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailability
import com.opentable.rallanix.data.model.restaurant.availability.ShiftInfo
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.widget.reservation_time.models.ReservationTimeModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class ReservationTimeModelFactory(
    private val scheduleSectionItemFactory: ScheduleSectionItemFactory,
    private val aLaCarteExperienceFactory: ALaCarteExperienceFactory,
    private val resourceHelper: ResourceHelper
) {

    companion object {
        /**
         * Id given to the synthetic no-preference dining area that filterDiningAreas puts first.
         */
        const val NO_PREFERENCE_DINING_AREA_ID = 0L
    }

    fun create(
        availability: RestaurantAvailability,
        localeUtils: LocaleUtils,
        partySize: Int,
        passCodeProtected: Boolean,
        initialTableType: String? = null,
        initialTime: LocalDateTime? = null,
        isEdit: Boolean = false,
        prepaidExperiencesEnabled: Boolean = false,
        standardOptionString: String = "",
        hasDepositPolicy: Boolean = false
    ): ReservationTimeModel {

        // Sort reservation schedules shift sections by time
        val shiftsInfos = availability.shiftsInfo.sortedWith(
            compareBy(
                { LocalDateTime.parse(it.startDateTime) }
            )
        )

        // Create item table type list
        val tableTypes = mutableSetOf<String>()
        // mutableSetOf keeps insertion order, so table types appear as first seen in the earliest
        // shift, and duplicates across shifts collapse. That order decides the default table type
        // chosen below.
        shiftsInfos.forEach { shift ->
            shift.categories.forEach { category ->
                tableTypes.add(category.category)
            }
        }
        val listOfTableTypes = tableTypes.toList()

        // initialize
        var shiftName: String
        // The map is unordered by key; each value list grows in shift start order because shifts
        // were sorted.
        val schedules: MutableMap<String, List<ScheduleSection>> = hashMapOf()
        var shiftDate: LocalDate
        // Holds the earliest shift's start and is passed to every item as firstShiftDate; it stays
        // null only when there are no shifts, and then no items are built.
        var startDateTime: LocalDateTime? = null

        shiftsInfos.forEach { shift ->
            shiftName = shift.name
            shiftDate = LocalDateTime.parse(shift.startDateTime).toLocalDate()
            // The elvis assigns only on the first shift, so later shifts never overwrite it.
            startDateTime = startDateTime ?: LocalDateTime.parse(shift.startDateTime)
            shift.categories.forEach { category ->
                val availabilities = mutableListOf<ScheduleSectionItem>()
                // Each time is read as hours and minutes split on a colon and placed on the
                // shift's date, e.g. "19:30" on a shift starting 2 days into the range gives that
                // date at 19:30. A time without a colon or with non-numeric parts throws.
                category.availabilityForTimes.forEach { availabilityForTime ->
                    val time = shiftDate.atTime(
                        availabilityForTime.time.split(":")[0].toInt(),
                        availabilityForTime.time.split(":")[1].toInt()
                    )

                    // The label follows the locale's 12- or 24-hour setting; the item also keeps
                    // the raw LocalDateTime.
                    val formattedTimeText = timeString(time, localeUtils)
                    val scheduleItem = scheduleSectionItemFactory.create(
                        dateTime = time,
                        dateTimeString = formattedTimeText,
                        timeAvailability = availabilityForTime,
                        category = category.category,
                        alaCarteOffered = shift.alaCarteExperience.isOffered,
                        partySize = partySize,
                        tableTypes = listOfTableTypes,
                        isEditFlow = isEdit,
                        firstShiftDate = startDateTime
                    )
                    availabilities.add(scheduleItem)

                }

                // Appends rather than replaces, so a category present in three shifts maps to
                // three sections, e.g. lunch, dinner, late.
                schedules[category.category] = (schedules[category.category] ?: emptyList()) + ScheduleSection(
                    availabilities,
                    shiftName,
                    category.category
                )
            }
        }

        // Built from the unsorted availability, so a-la-carte range order follows the original
        // shift order.
        val experiences = filterExperiences(isEdit, prepaidExperiencesEnabled, availability, standardOptionString)
        val diningAreas = filterDiningAreas(isEdit, availability)

        // the selected table type is the initialTableType or otherwise the first item in the listOfTableTypes
        val tableTypeCategory: String = initialTableType ?: listOfTableTypes.getOrElse(0) { "" }

        return ReservationTimeModel(
            scheduleSectionsMap = schedules,
            tableTypes = listOfTableTypes,
            isOverbookingPassCodeProtected = passCodeProtected,
            initialTableType = tableTypeCategory,
            initialTime = initialTime,
            partySize = partySize,
            isEdit = isEdit,
            hasDepositPolicy = hasDepositPolicy,
            experiences = experiences,
            diningAreas = diningAreas
        )
    }

    private fun timeString(dateTime: LocalDateTime, localeUtils: LocaleUtils): String {
        return when (localeUtils.use24HrFormat()) {
            true -> DateTimeUtils.formatLocal24HrTimeOnly(dateTime)
            false -> DateTimeUtils.formatLocal12HrTimeOnly(dateTime)
        }
    }

    /**
     * Receives prepaidExperiencesEnabled; when it is false, experiences that require prepayment
     * are dropped.
     */
    private fun filterExperiences(
        isEdit: Boolean,
        isRestaurantPaymentEnabled: Boolean,
        availability: RestaurantAvailability,
        standardOptionString: String
    ): List<Experience> {
        //Disable Experiences on edit flow
        if (isEdit) return emptyList()
        val experiences = 
            when (isRestaurantPaymentEnabled) {
                true -> availability.experiences.toMutableList()
                false -> availability.experiences.filterNot {
                    it.isPrePaymentRequired()
                }.toMutableList()
            }
        // Inserted at index 0 so the a-la-carte option always leads the list, whether or not any
        // shift offers it.
        experiences.add(0, getAlacarteExperience(availability.shiftsInfo, standardOptionString))
        return experiences
    }

    private fun filterDiningAreas(isEdit: Boolean, availability: RestaurantAvailability): List<DiningArea> {
        if (isEdit) return emptyList()
        // Areas are sorted by name before the no-preference entry is inserted, so that entry stays
        // first regardless of its label.
        val diningAreas = availability.diningAreas.sortedBy { area ->
            area.name
        }.toMutableList()
        // Its label comes from a string resource, so it is localized.
        diningAreas.add(0, DiningArea(NO_PREFERENCE_DINING_AREA_ID, resourceHelper.getString(R.string.no_dining_area_preference)))
        return diningAreas
    }

    /**
     * The a-la-carte experience takes standardOptionString as its name, which defaults to "" in
     * create.
     */
    private fun getAlacarteExperience(shiftsInfo: List<ShiftInfo>, standardOptionString: String): Experience {
        return aLaCarteExperienceFactory.create(shiftsInfo, standardOptionString)
    }
}
