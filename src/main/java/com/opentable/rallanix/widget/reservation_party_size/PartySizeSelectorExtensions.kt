/*
 * Turns a party-size row's warning data into the texts and colour resources for a selector row.
 * The public getPartySizeSelectorRowStyleElements reads warningData once, uses private helpers to
 * pick a text colour and top-drawable value, a background colour, a warning text and a confirm
 * text, and packs them into RowStyleElements. The warning text depends on the availability string
 * and the first matching overbooking reason, and table-type wording is used unless only regular
 * tables exist. Without warningData, every field is empty or zero.
 */
package com.opentable.rallanix.widget.reservation_party_size

import com.opentable.rallanix.R
import com.opentable.rallanix.data.availability.getTitle
import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.widget.RowStyleElements
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeItemViewModel
import com.opentable.rallanix.widget.reservation_party_size.models.WarningData
import java.util.Locale

/**
 * Maps availability and overbooking reasons to a warning, and the order of the when checks sets
 * priority: with both TurnControlViolated and OverKitchenPacing present, the kitchen-pacing text
 * wins. "Yes", unknown values and null warningData all give an empty string.
 */
private fun ReservationPartySizeItemViewModel.getWarningMessage(resourceHelper: ResourceHelper): String
{
    warningData?.let {
        return when (it.available)
        {
            "Yes" -> ""
            "No", "NotAvailable" -> if (it.overbookingReasons.isEmpty())
            {
                getNoTablesAvailableString(resourceHelper)
            }
            else
            {
                when
                {
                    // For No or NotAvailable, large parties get the plain no-tables text, while
                    // the Maybe branch sends them through getNoTablesAvailableString, which can
                    // use table-type wording.
                    it.overbookingReasons.contains("LargePartiesAreNotReservable") -> resourceHelper.getString(R.string.make_reservation_no_tables_available)
                    it.overbookingReasons.contains("OverKitchenPacing") -> getNoTablesAvailableString(resourceHelper)
                    it.overbookingReasons.contains("NonReservableSlotsOnly") -> getNonReservableString(resourceHelper)
                    it.overbookingReasons.contains("TurnControlViolated") -> resourceHelper.getString(R.string.turncontrols_limit)
                    else -> getNoTablesAvailableString(resourceHelper)
                }
            }
            "Maybe" -> if (it.overbookingReasons.isEmpty())
            {
                // Maybe with no reasons is treated as non-reservable-only.
                getNonReservableString(resourceHelper)
            }
            else
            {
                when
                {
                    it.overbookingReasons.contains("LargePartiesAreNotReservable") -> getNoTablesAvailableString(resourceHelper)
                    it.overbookingReasons.contains("OverKitchenPacing") -> getNoTablesAvailableString(resourceHelper)
                    it.overbookingReasons.contains("NonReservableSlotsOnly") -> getNonReservableString(resourceHelper)
                    it.overbookingReasons.contains("TurnControlViolated") -> resourceHelper.getString(R.string.turncontrols_limit)
                    else -> getNonReservableString(resourceHelper)
                }
            }
            else -> return ""
        }
    }
    return ""
}

private fun ReservationPartySizeItemViewModel.getNonReservableString(resourceHelper: ResourceHelper): String
{
    warningData?.let {
        return if (it.hasOnlyRegularTables)
        {
            resourceHelper.getString(R.string.make_reservation_non_reservable_only)
        }
        else
        {
            // For a non-regular table type, the type's title resource is lower-cased in the
            // default locale and inserted into the format string.
            resourceHelper.getString(R.string.make_reservation_non_reservable_only_format, resourceHelper.getString(TableType.mapTableType(tableType).getTitle()).toLowerCase(Locale.getDefault()))
        }
    }
    return ""
}

private fun ReservationPartySizeItemViewModel.getNoTablesAvailableString(resourceHelper: ResourceHelper): String
{
    warningData?.let {
        return if (it.hasOnlyRegularTables)
        {
            resourceHelper.getString(R.string.make_reservation_no_tables_available)
        }
        else
        {
            resourceHelper.getString(R.string.make_reservation_no_tables_available_format, resourceHelper.getString(TableType.mapTableType(tableType).getTitle()).toLowerCase(Locale.getDefault()))
        }
    }
    return ""
}


private fun WarningData.getConfirmMessage(resourceHelper: ResourceHelper, partySize: Int): String
{
    // Only TurnControlViolated selects the underbook plural, and every other reason set, including
    // an empty one, gets the overbook plural. partySize both chooses the plural form and fills its
    // placeholder.
    return if (overbookingReasons.isNotEmpty() && overbookingReasons.contains("TurnControlViolated"))
    {
        resourceHelper.getQuantityString(R.plurals.reservation_warning_party_size_underbook, partySize, partySize)
    }
    else
    {
        resourceHelper.getQuantityString(R.plurals.reservation_warning_party_size_overbook, partySize, partySize)
    }
}

private fun WarningData.getTextColor(isSelectedRow: Boolean): Pair<Int, Int>
{
    // Selected rows are white, and otherwise no-tables takes precedence over Maybe. The second
    // value is 0 whenever noAvailableTables is true; otherwise it is 4, except for unselected
    // Maybe rows, which get 0.
    return when
    {
        // first: text color, second: party size drawable top
        isSelectedRow -> Pair(R.color.white, if (this.noAvailableTables) 0 else 4)
        this.noAvailableTables -> Pair(R.color.error_text, 0)
        this.available == "Maybe" -> Pair(R.color.orange, 0)
        else -> Pair(R.color.dark_text, 4)
    }
}

private fun WarningData.getBackgroundColor(isSelectedRow: Boolean, displayConfirmOverbooking: Boolean): Int
{
    // Selection takes precedence over everything else. Red or orange appear only when
    // displayConfirmOverbooking is set, split by whether available is Maybe.
    return when
    {
        isSelectedRow -> R.color.blue
        displayConfirmOverbooking && this.available != "Maybe" -> R.color.red
        displayConfirmOverbooking && this.available == "Maybe" -> R.color.orange
        else -> R.color.warning_row_color
    }
}

fun ReservationPartySizeItemViewModel.getPartySizeSelectorRowStyleElements(resourceHelper: ResourceHelper, isSelectedRow: Boolean, displayConfirmOverbooking: Boolean): RowStyleElements
{
    warningData?.let {
        // Both parts of the Pair come from one rule in getTextColor, so the colour and the top
        // value always match.
        val textColors = it.getTextColor(isSelectedRow)

        return RowStyleElements(
                warningMessage = getWarningMessage(resourceHelper),
                confirmMessage = it.getConfirmMessage(resourceHelper, partySize),
                textColor = textColors.first,
                textVisibility = textColors.second,
                backgroundColor = it.getBackgroundColor(isSelectedRow, displayConfirmOverbooking)
        )

    }
    return RowStyleElements(
            warningMessage = "",
            confirmMessage = "",
            textColor = 0,
            textVisibility = 0,
            backgroundColor = 0
    )
}
