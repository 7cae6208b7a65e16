/*
 * Builds the styling for one reservation time-slot row: warning text, confirm text, a color
 * resource with a paired number, a background color and whether the access-rule icon shows. Each
 * styling helper first resolves one availability record through calculateAvailability, choosing
 * among the experience and dining-area record, the experience-only record, the slot's dining-area
 * record, or the slot's own fields. The choice depends on whether the selected experience is a la
 * carte and whether a dining area is set. When no record is found, the helpers read availability
 * as "NotAvailable", no tables and no reasons. No state is shared, and isBasic short-circuits most
 * results.
 */
package com.opentable.rallanix.widget.reservation_time

import com.opentable.rallanix.R
import com.opentable.rallanix.data.availability.getTitle
import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.isAlacarte
import com.opentable.rallanix.data.model.reservation_time.AvailabilityForDiningArea
import com.opentable.rallanix.data.model.reservation_time.AvailabilityForExperienceAndTime
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.data.widget.RowStyleElements
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.utils.ResourceHelper
import java.util.Locale

/**
 * Gathers every style element into one RowStyleElements; each helper re-runs calculateAvailability
 * itself, so the same record is looked up several times per row.
 */
fun ScheduleSectionItem.getTimeSelectorRowStyleElements(resourceHelper: ResourceHelper,
                                                        isSelectedRow: Boolean,
                                                        displayConfirmOverbooking: Boolean,
                                                        selectedExperience: Experience?,
                                                        selectedDiningArea: ReservationDiningArea? = null,
                                                        experimentConfig: ExperimentConfig
): RowStyleElements {
  // The pair's first value is a color resource and the second is 4 or 0; they fill separate
  // RowStyleElements arguments.
  val textColor = getTextColor(isSelectedRow, selectedExperience, selectedDiningArea)

  return RowStyleElements(
    getWarningMessage(resourceHelper, selectedExperience, selectedDiningArea, experimentConfig),
    getConfirmMessage(resourceHelper),
    textColor.first,
    textColor.second,
    getBackgroundColor(displayConfirmOverbooking, isSelectedRow, selectedExperience, selectedDiningArea),
    getAccessRuleIconVisibility(selectedExperience, selectedDiningArea, experimentConfig)
  )
}

fun ScheduleSectionItem.hasExperience(): Boolean {
  return availabilityForExperiences.isNotEmpty()
}

/**
 * Looks up the experience first, then the dining area inside it, and returns null if either lookup
 * misses; with duplicate ids the first match wins.
 */
private fun ScheduleSectionItem.findSelectedExperienceDiningAreaAvailability(
  selectedExperience: Experience?,
  selectedDiningArea: ReservationDiningArea?
): AvailabilityForDiningArea? {
  return availabilityForExperiences.find { it.experienceId == selectedExperience?.experienceId }
    ?.availabilityForDiningAreas
    ?.find { it.diningAreaId == selectedDiningArea?.id }
}

private fun ScheduleSectionItem.findSelectedExperienceAvailability(
  selectedExperience: Experience?
): AvailabilityForExperienceAndTime? {
  return availabilityForExperiences.find { it.experienceId == selectedExperience?.experienceId }
}

private fun ScheduleSectionItem.findSelectedDiningAreaAvailability(
  selectedDiningArea: ReservationDiningArea?
): AvailabilityForDiningArea? {
  return availabilityForDiningAreas.find { it.diningAreaId == selectedDiningArea?.id }
}

/**
 * An id of 0 marks "no preference", the same value isNoDiningAreaPreferenceSelection treats as no
 * dining area.
 */
private fun convertToNoDiningAreaAvailability(experienceAvail: AvailabilityForExperienceAndTime): AvailabilityForDiningArea =
  AvailabilityForDiningArea(
    diningAreaId = 0L, // No preference = 0
    available = experienceAvail.available,
    overbookingReasons = experienceAvail.overbookingReasons,
    isWarningRow = experienceAvail.isWarningRow,
    noAvailableTables = experienceAvail.noAvailableTables,
    nonReservableTablesOnly = experienceAvail.nonReservableTablesOnly
  )

/**
 * Example: a non-a-la-carte experience with dining area id 5 uses the nested lookup; the same
 * experience with no area uses its experience record converted to id 0; a la carte with area 5
 * uses the slot's dining-area list; a la carte with no area uses the slot's own fields.
 */
private fun ScheduleSectionItem.calculateAvailability(
  selectedExperience: Experience?,
  selectedDiningArea: ReservationDiningArea?
): AvailabilityForDiningArea? {
  if (selectedExperience.isAlacarte().not()
    && selectedDiningArea.isNoDiningAreaPreferenceSelection().not()) {
    return findSelectedExperienceDiningAreaAvailability(selectedExperience, selectedDiningArea)
  }
  if (selectedExperience.isAlacarte().not()) {
    return findSelectedExperienceAvailability(selectedExperience)?.let { convertToNoDiningAreaAvailability(it) }
  }
  return if (selectedDiningArea.isNoDiningAreaPreferenceSelection().not()) {
    findSelectedDiningAreaAvailability(selectedDiningArea)
  } else {
    AvailabilityForDiningArea(
      diningAreaId = 0,
      available = available,
      overbookingReasons = overbookingReasons,
      isWarningRow = isWarningRow,
      noAvailableTables = noAvailableTables,
      nonReservableTablesOnly = nonReservableTablesOnly
    )
  }
}

fun ScheduleSectionItem.getAccessRuleIconVisibility(
  selectedExperience: Experience?,
  selectedDiningArea: ReservationDiningArea?,
  experimentConfig: ExperimentConfig
): Boolean {
  // Basic rows never show the icon.
  if(isBasic) return false
  val selectedItem = calculateAvailability(selectedExperience, selectedDiningArea)
  val overbookingReasons = selectedItem?.overbookingReasons ?: emptyList()
  val available = selectedItem?.available ?: "NotAvailable"

    // The icon shows only for a "Maybe" slot whose reasons include "AllowAccessRuleViolation",
    // with the access-rules experiment on and outside edit mode.
    return available == "Maybe" &&
      overbookingReasons.contains("AllowAccessRuleViolation") == true &&
      experimentConfig.isExperimentEnabled(ExperimentNames.ACCESS_RULES) &&
      !isEdit

}

/**
 * Warning text for the row, or an empty string when none applies.
 */
private fun ScheduleSectionItem.getWarningMessage(
  resourceHelper: ResourceHelper,
  selectedExperience: Experience?,
  selectedDiningArea: ReservationDiningArea?,
  experimentConfig: ExperimentConfig
): String {
  // Basic rows never carry a warning.
  if(isBasic) return ""
  val selectedItem = calculateAvailability(selectedExperience, selectedDiningArea)
  // A missing record counts as having no tables, so it falls into the no-tables wording below.
  val noAvailableTables = selectedItem?.noAvailableTables ?: true
  val overbookingReasons = selectedItem?.overbookingReasons ?: emptyList()
  val available = selectedItem?.available ?: "NotAvailable"

  // This "not offered" text is the default; branches below that assign nothing leave it as the
  // result.
  var warningMsg = if (selectedExperience.isAlacarte()) {
    resourceHelper.getString(R.string.a_la_carte_not_offered)
  } else {
    resourceHelper.getString(R.string.experience_not_offered)
  }

  // Unrecognized availability values fall to the last branch and yield no warning.
  when (available) {
    "Maybe" -> {
      // Reasons are checked in a fixed order, so with both "LargePartiesAreNotReservable" and
      // "NonReservableSlotsOnly" the no-tables text wins.
      if (overbookingReasons.contains("LargePartiesAreNotReservable")) {
        warningMsg = getNoTablesAvailableString(resourceHelper)
      } else if (overbookingReasons.contains("NonReservableSlotsOnly")) {
        warningMsg = getNonReservableString(resourceHelper)
      } else if (overbookingReasons.contains("TurnControlViolated")) {
        // other type of underbooking - pace not met
        warningMsg = resourceHelper.getString(R.string.turncontrols_limit)
      } else {
        // The first matching case wins, so a booking-channel violation outranks a no-tables
        // reason.
        when {
          overbookingReasons.contains("AllowedBookingChannelViolations")
            && experimentConfig.isExperimentEnabled(ExperimentNames.ACCESS_RULES) -> {
            // In edit mode the booking-channel warning is dropped and the row gets no warning at
            // all.
            if(!isEdit) {
              warningMsg = resourceHelper.getString(
                R.string.access_rules_no_booking_channel_available,
                resourceHelper.getString(R.string.access_rules_in_house_booking_channel)
              )
            } else {
              return ""
            }
          }
          (overbookingReasons.contains("NoTablesAvailableForExperience") || noAvailableTables) &&
            isAlacarteOrExperienceOffered(selectedExperience) -> {
            warningMsg = getNoTablesAvailableString(resourceHelper)
          }

          // Party-size or time-range violations, or no tables for an experience that isn't
          // offered, keep the default "not offered" text.
          overbookingReasons.contains("ExperiencePartySizeViolated") ||
            overbookingReasons.contains("ExperienceTimeRangeViolated") ||
            (overbookingReasons.contains("NoTablesAvailableForExperience") &&
              !isAlacarteOrExperienceOffered(selectedExperience)) -> {
            // do nothing
          }

          overbookingReasons.contains("AllowAccessRuleViolation") &&
            experimentConfig.isExperimentEnabled(ExperimentNames.ACCESS_RULES) -> {
            warningMsg = resourceHelper.getString(R.string.access_rules_only_access_rule_available)
          }

          // An experience marked not offered also keeps the default text.
          selectedExperience?.isOffered == false -> {
          }

          else -> {
            // A "Maybe" slot with none of the reasons above shows no warning.
            return ""
          }
        }
      }
    }

    "Yes" ->
      if (overbookingReasons.contains("ExperiencePartySizeViolated") ||
        selectedExperience?.isOffered == false ||
        !isAlacarteOrExperienceOffered(selectedExperience)
      ) {
      } else {
        // A "Yes" slot keeps the "not offered" default only when party size is violated or the
        // selection isn't offered; otherwise it shows nothing.
        return ""
      }

    "No", "NotAvailable" -> {

      // "No" and "NotAvailable" always produce a message, ending with the no-tables text when no
      // reason matches; "LargePartiesAreNotReservable" uses the plain no-tables string without the
      // table type.
      warningMsg = if (overbookingReasons.contains("LargePartiesAreNotReservable")) {
        resourceHelper.getString(R.string.make_reservation_no_tables_available)
      } else if (overbookingReasons.contains("OverKitchenPacing")) {
        getNoTablesAvailableString(resourceHelper)
      } else if (overbookingReasons.contains("NonReservableSlotsOnly")) {
        getNonReservableString(resourceHelper)
      } else if (overbookingReasons.contains("TurnControlViolated")) {
        // this is the other type of underbooking - pace not met
        resourceHelper.getString(R.string.turncontrols_limit)
      } else if ((overbookingReasons.contains("NoTablesAvailableForExperience") ||
          noAvailableTables) &&
        isAlacarteOrExperienceOffered(selectedExperience)
      ) {
        getNoTablesAvailableString(resourceHelper)
      } else if (overbookingReasons.contains("ExperiencePartySizeViolated") ||
        (overbookingReasons.contains("NoTablesAvailableForExperience") &&
          !isAlacarteOrExperienceOffered(selectedExperience)) ||
        selectedExperience?.isOffered == false
      ) {
        // Picks the wording to match the selection, the same way as the default above.
        if (selectedExperience.isAlacarte()) {
          resourceHelper.getString(R.string.a_la_carte_not_offered)
        } else {
          resourceHelper.getString(R.string.experience_not_offered)
        }

      } else {
        getNoTablesAvailableString(resourceHelper)
      }
    }
    else -> {
      return ""
    }
  }

  return warningMsg

}

/**
 * With only regular tables the plain text is used; otherwise category is mapped to a table type
 * whose title is lowercased in the device locale and inserted into the format string.
 */
private fun ScheduleSectionItem.getNonReservableString(resourceHelper: ResourceHelper): String {
  return if (hasOnlyRegularTables) {
    resourceHelper.getString(R.string.make_reservation_non_reservable_only)
  } else {
    resourceHelper.getString(
      R.string.make_reservation_non_reservable_only_format,
      resourceHelper.getString(TableType.mapTableType(category).getTitle()).lowercase(Locale.getDefault())
    )
  }
}

/**
 * Same table-type rule as getNonReservableString, for the no-tables wording.
 */
private fun ScheduleSectionItem.getNoTablesAvailableString(resourceHelper: ResourceHelper): String =
  if (hasOnlyRegularTables) {
    resourceHelper.getString(R.string.make_reservation_no_tables_available)
  } else {
    resourceHelper.getString(
      R.string.make_reservation_no_tables_available_format,
      resourceHelper.getString(TableType.mapTableType(category).getTitle()).lowercase(Locale.getDefault())
    )
  }

/**
 * Reads the slot's own overbookingReasons, not the record from calculateAvailability. Example:
 * ["TurnControlViolated"] gives underbooking; ["TurnControlViolated", "X"] or an empty list gives
 * overbooking.
 */
private fun ScheduleSectionItem.getConfirmMessage(resourceHelper: ResourceHelper): String {
  if(isBasic) return ""
    return when {
      overbookingReasons.isNotEmpty() &&
        overbookingReasons.contains("TurnControlViolated") == true &&
        overbookingReasons.size == 1 -> resourceHelper.getString(R.string.confirm_underbooking_format, timeString)
      else -> resourceHelper.getString(R.string.confirm_overbooking_format, timeString)

    }
  }
/**
 * Returns a color resource paired with 4 or 0; the 4 appears only on a selected row with tables,
 * or on an ordinary available row.
 */
private fun ScheduleSectionItem.getTextColor(isSelectedRow: Boolean, selectedExperience: Experience?,
                                             selectedDiningArea: ReservationDiningArea?): Pair<Int, Int> {
  val selectedItem = calculateAvailability(selectedExperience, selectedDiningArea)
  val available = selectedItem?.available ?: "NotAvailable"
  val noAvailableTables = selectedItem?.noAvailableTables ?: true
  val overbookingReasons = selectedItem?.overbookingReasons ?: emptyList()
  val partySizeViolated = overbookingReasons.contains("ExperiencePartySizeViolated")
  val noTablesOrPartySizeViolated = partySizeViolated || overbookingReasons.contains("NoTablesAvailableForExperience")
  val timeRangeViolated = overbookingReasons.contains("ExperienceTimeRangeViolated")

  // isFlagged holds when no party-size or no-tables reason is present and the selection is
  // offered; when it is false the row turns to the error color.
  val isFlagged =
    noTablesOrPartySizeViolated.not() && (selectedExperience?.isOffered != false) &&
      isAlacarteOrExperienceOffered(selectedExperience)

  // Order matters: a selected row is white even when basic or unavailable, and basic rows skip
  // every availability check.
  return when {
    isSelectedRow -> Pair(R.color.white, if (noAvailableTables.not()) 4 else 0)
    isBasic -> Pair(R.color.dark_text, 0)
    noAvailableTables || isFlagged.not() -> Pair(R.color.error_text, 0)
    // && binds tighter than ||, so this reads as ("Maybe" and time range violated) or
    // "NotAvailable" or "No".
    available == "Maybe" && timeRangeViolated || available == "NotAvailable" || available == "No" -> Pair(R.color.error_text, 0)
    available == "Maybe" -> Pair(R.color.orange, 0)
    else -> Pair(R.color.dark_text, 4)
  }

}

/**
 * Returns a background color resource; basic rows always get the warning-row color, even when
 * selected.
 */
private fun ScheduleSectionItem.getBackgroundColor(displayConfirmOverbooking: Boolean, isSelectedRow: Boolean,
                                                   selectedExperience: Experience?, selectedDiningArea: ReservationDiningArea?): Int {
  if(isBasic) return R.color.warning_row_color
  val selectedItem = calculateAvailability(selectedExperience, selectedDiningArea)
  val available = selectedItem?.available ?: "NotAvailable"
  val overbookingReasons = selectedItem?.overbookingReasons ?: emptyList()
  val partySizeViolated = overbookingReasons.contains("ExperiencePartySizeViolated")
  val noTablesOrPartySizeViolated = partySizeViolated || overbookingReasons.contains("NoTablesAvailableForExperience")
  val timeRangeViolated = overbookingReasons.contains("ExperienceTimeRangeViolated")

  val isFlagged =
    noTablesOrPartySizeViolated.not() && (selectedExperience?.isOffered != false) &&
      isAlacarteOrExperienceOffered(selectedExperience)

  return when {
    isSelectedRow -> R.color.blue
    // With overbooking confirmation shown, any state other than a flagged "Maybe" without a
    // time-range violation turns red; a plain "Maybe" gets orange.
    displayConfirmOverbooking && (available != "Maybe" || timeRangeViolated || isFlagged.not()) -> R.color.red
    displayConfirmOverbooking -> R.color.orange
    else -> R.color.warning_row_color
  }
}

/**
 * A null dining area and an id of 0 both mean no preference.
 */
private fun ReservationDiningArea?.isNoDiningAreaPreferenceSelection(): Boolean {
  return (this?.id ?: 0) == 0L;
}

/**
 * A la carte depends on the shift's alacarteOfferedForShift; otherwise isOffered decides, and a
 * null selection or null isOffered counts as offered.
 */
private fun ScheduleSectionItem.isAlacarteOrExperienceOffered(selectedExperience: Experience?): Boolean {
  return (selectedExperience.isAlacarte() && alacarteOfferedForShift) ||
    (selectedExperience.isAlacarte().not() && (selectedExperience?.isOffered ?: true))
}
