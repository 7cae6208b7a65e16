/*
 * Builds the display model for one time slot of a schedule from a TimeAvailability. Per-area
 * availability and per-experience availability are each turned into AvailabilityForDiningArea
 * entries, and a whole-restaurant entry is added. One entry is then picked as the one to show,
 * ranked "Yes", then "Maybe", then "No". That choice is combined with pacing counts, formatted
 * prices, an after-midnight flag and the restaurant's basic status read from RestaurantManager. In
 * the edit flow, dining areas and experiences are skipped, so only the restaurant-wide entry
 * decides the result.
 */
package com.opentable.rallanix.widget.reservation_time.factories

import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.AvailabilityForDiningArea
import com.opentable.rallanix.data.model.reservation_time.AvailabilityForExperienceAndTime
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.data.model.restaurant.availability.TimeAvailability
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityForCustomDiningArea
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityForExperiences
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.utils.CurrencyUtils
import org.threeten.bp.LocalDateTime

/**
 * Creates ScheduleSectionItem items
 */
class ScheduleSectionItemFactory(
        private val currencyUtils: CurrencyUtils,
        private val restaurantManager: RestaurantManager
) {
     fun create(
            dateTime: LocalDateTime,
            dateTimeString: String,
            timeAvailability: TimeAvailability,
            category: String,
            alaCarteOffered: Boolean,
            partySize: Int,
            tableTypes: List<String>,
            isEditFlow: Boolean = false,
            firstShiftDate: LocalDateTime?
    ): ScheduleSectionItem {
        // Both flags come from isEditFlow. When editing, the per-experience list is left empty and
        // the per-area list is empty too.
        val shouldProvideExperiences = !isEditFlow

        val shouldProcessDiningAreasList = !isEditFlow

        val overbookingEnabledAvailability =
                mapAvailabilityForDiningAreasList(timeAvailability, shouldProcessDiningAreasList)

        // The list is copied so that availabilityForDiningAreas on the result keeps only the real
        // areas. It does not include the synthetic id 0 entry added below.
        val allAreasAvailability = ArrayList(overbookingEnabledAvailability)

        // The restaurant-wide entry has id 0 and is appended last. Any area with the same status
        // is found first and wins. Unlike the area entries, its warning flag is also raised when a
        // la carte is not offered, and it is forced off for basic restaurants.
        allAreasAvailability.add(
                AvailabilityForDiningArea(
                        0,
                        timeAvailability.available,
                        timeAvailability.overbookingReasons,
                        isWarningRow = calculateIsWarningRow(timeAvailability.available, alaCarteOffered) && !isRestaurantBasic(),
                        noAvailableTables = calculateNoAvailableTables(timeAvailability.available),
                        nonReservableTablesOnly = calculateNonReservableTablesOnly(timeAvailability.available)))

        // The list always holds at least the restaurant-wide entry, so the fallback to first()
        // inside the ranking cannot hit an empty list here. For example, area "Maybe" plus
        // restaurant "Yes" picks the restaurant entry, because "Yes" ranks higher.
        val availableToBook = calculateBestDiningAreaAvailability(allAreasAvailability)
        val isAfterMidnight = getAfterMidnightFlag(firstShiftDate, dateTime)
        // hasOverpacing checks whether this party would push the slot past its pacing limit. For
        // example, a count of 18, a party of 4 and a limit of 20 gives 22 > 20, which is true.
        return ScheduleSectionItem(
                time = dateTime,
                timeString = dateTimeString,
                category = category,
                availableSeats = timeAvailability.pacingLimit,
                reservedSeats = timeAvailability.pacingCount,
                isWarningRow = availableToBook.isWarningRow,
                noAvailableTables = availableToBook.noAvailableTables,
                nonReservableTablesOnly = availableToBook.nonReservableTablesOnly,
                hasOverpacing = timeAvailability.pacingCount + partySize > timeAvailability.pacingLimit,
                hasTicket = timeAvailability.ticketExperience != null,
                ticketPrice = getTicketPrice(timeAvailability),
                overbookingReasons = availableToBook.overbookingReasons,
                available = availableToBook.available,
                isEdit = isEditFlow,
                hasOnlyRegularTables = hasOnlyRegularTables(tableTypes),
                partyPacingCounts = timeAvailability.partyPacingCounts,
                partyPacingLimits = timeAvailability.partyPacingLimits,
                availabilityForExperiences = getMappedAvailabilityForExperiences(timeAvailability, shouldProvideExperiences),
                availabilityForDiningAreas = overbookingEnabledAvailability,
                partySize = partySize,
                alacarteOfferedForShift = alaCarteOffered,
                shiftStartsAfterMidnight = isAfterMidnight,
                isBasic = isRestaurantBasic()
        )
    }

    private fun getMappedAvailabilityForExperiences(timeAvailability: TimeAvailability, shouldProvideExperiences: Boolean): List<AvailabilityForExperienceAndTime> {
        // A null or empty experience list, or the edit flow, gives an empty list rather than null.
        return if (shouldProvideExperiences && !timeAvailability.availabilityForExperience.isNullOrEmpty()) {
            timeAvailability.availabilityForExperience.map { mapAvailabilityForExperiences(it) }
        } else {
            emptyList()
        }
    }

    private fun mapAvailabilityForDiningAreasList(
            timeAvailability: TimeAvailability,
            shouldProcessDiningAreasList: Boolean
    ): List<AvailabilityForDiningArea> {
        return if (shouldProcessDiningAreasList && !timeAvailability.availabilityForCustomDiningAreas.isNullOrEmpty()) {
            timeAvailability.availabilityForCustomDiningAreas.map { mapAvailabilityForDiningArea(it) }
        } else {
            emptyList()
        }
    }

    private fun mapAvailabilityForExperiences(
            timeAvailabilityForExperiences: AvailabilityForExperiences
    ): AvailabilityForExperienceAndTime {
        // A missing status becomes "". That counts as a warning row, but not as having no tables
        // and not as non-reservable only.
        val available = timeAvailabilityForExperiences.available ?: ""

        val overbookingEnabledAvailability =
                mapAvailabilityForDiningAreas(timeAvailabilityForExperiences.availabilityForCustomDiningAreas)

        // The same pattern as create is used per experience: area entries first, then the
        // experience's own entry with id 0. Only the area entries are passed into the result.
        val allAreasAvailability = ArrayList(overbookingEnabledAvailability)
        allAreasAvailability.add(
                AvailabilityForDiningArea(
                        0, available,
                        timeAvailabilityForExperiences.overbookingReasons,
                        isWarningRow = calculateIsWarningRow(available),
                        noAvailableTables = calculateNoAvailableTables(available),
                        nonReservableTablesOnly = calculateNonReservableTablesOnly(available)))

        val availableToBook = calculateBestDiningAreaAvailability(allAreasAvailability)

        return AvailabilityForExperienceAndTime(
                timeAvailabilityForExperiences.experienceId,
                availableToBook.available,
                availableToBook.overbookingReasons,
                availableToBook.isWarningRow,
                availableToBook.noAvailableTables,
                availableToBook.nonReservableTablesOnly,
                calculateExperiencePrice(timeAvailabilityForExperiences.experience),
                overbookingEnabledAvailability)
    }

    private fun calculateBestDiningAreaAvailability(
            availability: List<AvailabilityForDiningArea>
    ): AvailabilityForDiningArea {
        // The first match is taken in list order for each status in turn. If no entry is "Yes",
        // "Maybe" or "No" (for example "" or "NotAvailable"), the very first entry is returned.
        // first() throws on an empty list.
        return availability.firstOrNull { it.available == "Yes" }
                ?: availability.firstOrNull { it.available == "Maybe" }
                ?: availability.firstOrNull { it.available == "No" }
                ?: availability.first()
    }

    private fun mapAvailabilityForDiningAreas(availabilityForDiningAreas: List<AvailabilityForCustomDiningArea>)
            : List<AvailabilityForDiningArea> {
        // This maps without the null/empty and edit-flow checks that
        // mapAvailabilityForDiningAreasList applies.
        return availabilityForDiningAreas.map { mapAvailabilityForDiningArea(it) }
    }

    private fun mapAvailabilityForDiningArea(availabilityForDiningArea: AvailabilityForCustomDiningArea)
            : AvailabilityForDiningArea {
        val available = availabilityForDiningArea.available ?: ""
        return AvailabilityForDiningArea(
                availabilityForDiningArea.diningAreaId,
                available,
                availabilityForDiningArea.overbookingReasons,
                isWarningRow = calculateIsWarningRow(available),
                noAvailableTables = calculateNoAvailableTables(available),
                nonReservableTablesOnly = calculateNonReservableTablesOnly(available)
        )
    }

    /**
     * Any status other than exactly "Yes" marks a warning, including "" and "Maybe".
     */
    private fun calculateIsWarningRow(available: String) = available != "Yes"

    /**
     * This overload is used only for the restaurant-wide entry in create. It also warns when a la
     * carte is not offered, even if the status is "Yes".
     */
    private fun calculateIsWarningRow(available: String, alaCarteOffered: Boolean) =
            available != "Yes" || !alaCarteOffered

    /**
     * "NotAvailable" counts as no tables here, even though the best-entry ranking does not list
     * it.
     */
    private fun calculateNoAvailableTables(available: String) =
            available == "No" || available == "NotAvailable"

    private fun calculateNonReservableTablesOnly(available: String) = available == "Maybe"

    private fun calculateExperiencePrice(experience: Experience?): String {
        // No experience, or no price per cover, gives an empty string instead of a formatted
        // price.
        val pricePerCover = experience?.pricePerCover ?: return ""
        // A null or empty formatted result is normalized to "", so callers never get null.
        return currencyUtils.formatPriceWithMultiplier(pricePerCover.currencyCode, pricePerCover.minUnitAmount,
                pricePerCover.multiplier).takeUnless { it.isNullOrEmpty() } ?: ""
    }

    private fun getTicketPrice(timeAvailability: TimeAvailability): String {
        // There is no ticket experience, so the price is an empty string. hasTicket in create is
        // false in the same case.
        return timeAvailability.ticketExperience?.let { currencyUtils.formatPrice(it) } ?: ""
    }

    /**
     * No table types, or exactly one type that maps to STANDARD, means regular tables only. Two or
     * more types always give false.
     */
    private fun hasOnlyRegularTables(tableTypes: List<String>): Boolean = tableTypes.isEmpty()
            || (tableTypes.size == 1 && TableType.mapTableType(tableTypes.first()) == TableType.STANDARD)


    /**
     * Checks if the current schedule item is under the same dayOfYear than the first item of the list;
     * if it is not the same dayOfYear it means that it is after midnight.
     * If firstTime is null we assume we are not after midnight.
     */
    fun getAfterMidnightFlag(firstTime: LocalDateTime?, dateTime: LocalDateTime): Boolean = firstTime?.run {
        // Only dayOfYear is compared. For example, a first shift on Dec 31 (day 365) and a slot on
        // Jan 1 (day 1) differ, so the result is true.
        dateTime.dayOfYear != firstTime.dayOfYear
    } ?: false

    /**
     * This reads isConnect from the current minimal restaurant. It returns false when no
     * restaurant is loaded or the flag is false. create calls it twice, once for the warning flag
     * and once for isBasic.
     */
    fun isRestaurantBasic() = restaurantManager.getCurrentMinimalRestaurant()?.run {
        isConnect
    } ?: false
}
