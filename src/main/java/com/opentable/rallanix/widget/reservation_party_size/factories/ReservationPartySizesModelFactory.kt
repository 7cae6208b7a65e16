/*
 * Builds the ReservationPartySizeModel used by the party-size picker, which stores row view models
 * in a map keyed by table type. fromPartySizeResponse turns each category of an availability
 * response into rows that carry warning data, turn time and pacing text, and marks the model as an
 * edit. createDefault makes plain rows for a range of sizes under the single "Standard" table
 * type, with no warning data or turn times, and marks the model as not an edit. Warning flags come
 * from the availability status strings and from pacing counts compared with pacing limits.
 */
package com.opentable.rallanix.widget.reservation_party_size.factories

import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.model.restaurant.availability.AvailabilityForPartySizes
import com.opentable.rallanix.data.model.restaurant.availability.TimeAvailabilityForPartySizes
import com.opentable.rallanix.ui.availability.PartyPacingCalculator
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeItemViewModel
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeModel
import com.opentable.rallanix.widget.reservation_party_size.models.WarningData
import org.threeten.bp.Duration

class ReservationPartySizesModelFactory {

    fun fromPartySizeResponse(
        availability: AvailabilityForPartySizes,
        selectedPartySize: Int,
        selectedTableType: String,
        turnTimesMap: Map<Int, Duration>,
        isOverbookingPassCodeProtected: Boolean,
        hasDepositPolicy: Boolean = false,
    ): ReservationPartySizeModel {
        val partySizesByTableType = mutableMapOf<String, MutableList<ReservationPartySizeItemViewModel>>()
        // The full list of category names is given to every row so that each warning can tell
        // whether the restaurant has only a standard table type.
        val tableTypes = availability.availabilityForCategories
            .map { it.category }
        // map is used only for its side effect of filling the map; if a category appears twice,
        // its later list overwrites the earlier one.
        availability.availabilityForCategories.map { (category, availabilityForTimes) ->
            partySizesByTableType[category] = availabilityForTimes
                .map {
                    createItemViewModel(
                        it,
                        category,
                        tableTypes,
                        turnTimesMap
                    )
                }
                .toMutableList()
        }

        return ReservationPartySizeModel(
            partySizesByTableType,
            selectedPartySize,
            selectedTableType,
            turnTimesMap,
            isOverbookingPassCodeProtected,
            isEdit = true,
            hasDepositPolicy = hasDepositPolicy,
        )
    }

    /**
     * For example, the range 1..3 gives three rows of size 1, 2 and 3 under "Standard"; an empty
     * range gives an empty map because groupByTo adds no key.
     */
    fun createDefault(selectedPartySize: Int?, selectablePartySizeRange: IntRange): ReservationPartySizeModel {
        val partySizesByTableType = mutableMapOf<String, MutableList<ReservationPartySizeItemViewModel>>()
        val createdList = selectablePartySizeRange.toList().map {
            ReservationPartySizeItemViewModel(
                it,
                defaultTableType,
                null,
                null,
                ""
            )
        }
        createdList.groupByTo(partySizesByTableType) { it.tableType }

        return ReservationPartySizeModel(
            partySizesByTableType,
            selectedPartySize,
            defaultTableType,
            null,
            false,
            isEdit = false
        )
    }

    private fun createItemViewModel(
        timeAvailability: TimeAvailabilityForPartySizes,
        tableType: String,
        tableTypes: List<String>,
        turnTimesMap: Map<Int, Duration>,
    ): ReservationPartySizeItemViewModel {
        // Overpacing holds when the existing count plus this party goes over the limit, for
        // example count 10, party 4 and limit 12 give 14 > 12. The last flag is true for no
        // categories or for a single category that maps to STANDARD, because && binds tighter than
        // ||.
        val warningData = WarningData(
            timeAvailability.pacingLimit,
            timeAvailability.pacingCount,
            timeAvailability.available == "No" || timeAvailability.available == "NotAvailable",
            timeAvailability.available == "Maybe",
            timeAvailability.pacingCount + timeAvailability.partySize > timeAvailability.pacingLimit,
            timeAvailability.overbookingReasons,
            timeAvailability.available,
            tableTypes.isEmpty() ||
                tableTypes.size == 1 && TableType.mapTableType(tableTypes.first()) == TableType.STANDARD
        )

        // Sizes that have no entry in turnTimesMap get a null turn time.
        val turnTime: Duration? =
            if (turnTimesMap.containsKey(timeAvailability.partySize))
                turnTimesMap.getValue(timeAvailability.partySize)
            else null

        return ReservationPartySizeItemViewModel(
            timeAvailability.partySize,
            tableType,
            turnTime,
            warningData,
            getPartyPacing(timeAvailability) ?: ""
        )
    }

    private fun getPartyPacing(
        item: TimeAvailabilityForPartySizes
    ): String? {

        // The pacing display value is computed from the party size and its per-size pacing counts
        // and limits; a null result becomes an empty string in createItemViewModel.
        val pacing = PartyPacingCalculator.calculate(
            item.partySize,
            item.partyPacingCounts,
            item.partyPacingLimits
        )
        return pacing.partySizeMixPacingDisplayValue
    }
}

/**
 * The table type used for every row and for the selection in createDefault.
 */
private const val defaultTableType = "Standard"
