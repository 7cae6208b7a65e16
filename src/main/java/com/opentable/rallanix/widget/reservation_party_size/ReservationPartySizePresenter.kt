package com.opentable.rallanix.widget.reservation_party_size

import com.opentable.rallanix.data.availability.getTitle
import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.widget.ReservationTurnControlHelper
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeItemViewModel
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeModel
import org.threeten.bp.Duration

@ScreenScope class ReservationPartySizePresenter(private val reservationTurnControlHelper: ReservationTurnControlHelper, private val restaurantManager: RestaurantManager, private val experimentConfig: ExperimentConfig, rxDefaultTransformations: RxDefaultTransformations) : Presenter<ReservationPartySizeView>(rxDefaultTransformations) {
    private var customPartySizeRange = CUSTOM_PARTY_SIZE_RANGE
    private var selectablePartySizeRange = SELECTABLE_PARTY_SIZE_RANGE
    private lateinit var data: ReservationPartySizeModel
    private lateinit var allTableTypes: List<String>
    private lateinit var partySizeSelectedListener: ReservationPartySizeFragment.ReservationPartySizeFragmentListener
    private var partySizes: List<ReservationPartySizeItemViewModel>? = null
    private var overBookCustomPartySizeRow: ReservationPartySizeItemViewModel? = null // This will be stored while user is entering a custom party size. If manager approves the passcode, this will be the partySize selected.
    private var selectedOverbookRow: ReservationPartySizeItemViewModel? = null // This will be stored while users is selecting the overbook partySize rows. When manager approves the passcode, it will be this selected partySize.

    /**
     * Inits the presenter and check if the presenter's view can be populated yet
     */
    fun init(data: ReservationPartySizeModel, partySizeSelectedListener: ReservationPartySizeFragment.ReservationPartySizeFragmentListener) {
        this.data = data
        allTableTypes = data.tableTypesPartySizesMap.keys.toList()
        selectedTableType = data.selectedTableType
        // If the view is not attached yet, onViewAttached shows the data later. showData does not
        // use the listener, so assigning it afterwards is harmless.
        if (view != null) {
            showData()
        }
        this.partySizeSelectedListener = partySizeSelectedListener
    }

    /**
     * Attempts to show the data on the view
     */
    override fun onViewAttached(view: ReservationPartySizeView) {
        super.onViewAttached(view)
        // The view may attach before init. Showing data is then deferred until init runs with the
        // view present.
        if (::data.isInitialized) {
            showData()
        }
    }

    private lateinit var selectedTableType: String

    /**
     * This fills the view with data
     */
    private fun showData() {
        // The table type selector is only offered when there is more than one type to choose from.
        if (allTableTypes.size > 1) this.view?.displayTableTypes(allTableTypes, selectedTableType) else this.view?.hideTableTypes()
        if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_FEATURE)) {
            if (data.isEdit && data.hasDepositPolicy) {
                this.view?.displayDepositPolicyWarning()
            }
        }
        this.view?.setCustomFieldRangeValue(customPartySizeRange)
        this.view?.showPartyPacingHeader(data.isEdit)
        displayPartySizes()

        data.selectedPartySize?.let {
            displayPartySize(it.toInt(), data.selectedTableType)
        }
    }

    private fun displayPartySizes() {
        partySizes = data.tableTypesPartySizesMap.values.flatten().filter { it.tableType == selectedTableType }
        view?.setPartySizes(partySizes!!) // partySizes is a mutable property, so it can't be smart cast
    }

    /**
     * Attempts to change the view party size for the selected party size and selected table type
     *
     * @param partySize : new party size selected
     * @param tableType : new table type selected
     */
    private fun displayPartySize(partySize: Int, tableType: String) {
        // The selectable range is checked first, so a size in both ranges is shown as a selected
        // row rather than in the custom field.
        if (partySize in selectablePartySizeRange) {
            view?.setSelectedPartySizeInfo(partySize, tableType)
        } else if (partySize in customPartySizeRange) {
            view?.setCustomFieldData(partySize.toString())
        }
    }

    /**
     * This will be called when a new party size row is selected.
     *
     * If it's not an overbook spot row, the party size is passed to the listener right away.
     * If it's an overbook spot row, this will store the party size in overBookRow until the manager approves its access.
     */
    fun onPartySizeSelected(item: ReservationPartySizeItemViewModel) {
        // Any row tap dismisses a pending custom-size overbook prompt.
        view?.setOverbookForCustomPartySizeVisible(false, 0)
        if (item.warningData != null && !isFullyAvailable(item)) {
            // Taps on a warning row that is not fully available use two steps. The first tap only
            // stores the row. A second tap on the same instance (compared by identity) continues
            // to the passcode or selects the row.
            if (item === selectedOverbookRow) {
                if (data.isOverbookingPassCodeProtected) {
                    view?.displayEnterPassCodeView(false, reservationTurnControlHelper.getFeatureType(selectedOverbookRow?.warningData))
                } else {
                    partySizeSelectedListener.onPartySizeSelected(item.partySize, item.tableType, item.turnTime)
                }
            } else {
                selectedOverbookRow = item
            }
        } else {
            view?.setSelectedPartySizeInfo(item.partySize, item.tableType)
            selectedOverbookRow = null
            partySizeSelectedListener.onPartySizeSelected(item.partySize, item.tableType, item.turnTime)
        }
        // Redraws rows so isSelectedOverbookRow highlighting follows the new selectedOverbookRow.
        view?.invalidatePartySizes()
    }

    private fun isFullyAvailable(item: ReservationPartySizeItemViewModel): Boolean {
        // A row with no warningData counts as fully available. Only the exact string "Yes" counts
        // as available otherwise.
        return item.warningData?.let { it.available == "Yes" } ?: true
    }

    fun onOverbookCustomPartySize() {
        view?.setOverbookForCustomPartySizeVisible(false, 0)
        if (data.isOverbookingPassCodeProtected) {
            // The true flag marks the passcode as being for the custom party size, so the result
            // goes to onPasscodeEnteredForCustomPartySize.
            view?.displayEnterPassCodeView(true, reservationTurnControlHelper.getFeatureType(selectedOverbookRow?.warningData))
        } else {
            overBookCustomPartySizeRow?.let {
                partySizeSelectedListener.onPartySizeSelected(it.partySize, it.tableType, it.turnTime)
            }
        }
    }

    /**
     * Used to select a custom reservation party size selected by the user
     *
     * @param stringPartySize : New party size
     * @param tableTypeIndex : New table type
     */
    fun selectCustomPartySize(stringPartySize: String, tableTypeIndex: Int): Boolean {
        stringPartySize.toIntOrNull()?.let {
            // Returns false without touching any state when the size is outside the custom range.
            // Non-numeric input reaches the false at the end.
            if (it !in customPartySizeRange) return false

            if (data.isEdit) {
                var tableType = selectedTableType
                // An index outside allTableTypes, such as -1, keeps the currently selected table
                // type.
                if (tableTypeIndex in allTableTypes.indices) {
                    tableType = allTableTypes[tableTypeIndex]
                }
                selectedOverbookRow = null
                view?.invalidatePartySizes()
                // get the turn time for the custom party size
                val turnTime = getTurnTimeByPartySize(it, data.turnTimesMap)
                // if it's a party size within the selectable range, it's automatically selected, so no further information needed by the user
                if (it in selectablePartySizeRange) {
                    // Assumes the rows for a table type are ordered by party size from 1, so size
                    // n sits at index n - 1. List.get throws if that table type has fewer than n
                    // rows.
                    val overBookRow = data.tableTypesPartySizesMap[tableType]?.get(it - 1)
                    // if retrieved party size row has warning, let the user handle it. If not, let's auto select the party size
                    if (overBookRow?.warningData != null) {
                        // Kept until onOverbookCustomPartySize or
                        // onPasscodeEnteredForCustomPartySize commits it. It carries no warning
                        // data of its own.
                        overBookCustomPartySizeRow = ReservationPartySizeItemViewModel(it, tableType, turnTime, null, "")
                        view?.setOverbookForCustomPartySizeVisible(true, it)
                    } else {
                        partySizeSelectedListener.onPartySizeSelected(it, tableType, turnTime)
                    }
                } else {
                    // a smaller party size on the same table type is selected directly, anything else needs overbook approval
                    if (tableType == data.selectedTableType && it < data.selectedPartySize!!.toInt()) {
                        partySizeSelectedListener.onPartySizeSelected(it, tableType, turnTime)
                        return true
                    }
                    overBookCustomPartySizeRow = ReservationPartySizeItemViewModel(it, tableType, turnTime, null, "")
                    view?.setOverbookForCustomPartySizeVisible(true, it)
                }
            } else {
                // A matching row goes through normal row selection. Otherwise the listener
                // receives the size with an empty table type and no turn time.
                partySizes?.firstOrNull { row ->
                    row.partySize == it
                }?.let { row ->
                    onPartySizeSelected(row)
                } ?: partySizeSelectedListener.onPartySizeSelected(it, "", null)
            }

            return true
        }

        return false
    }

    /**
     * Get turn time associated with party size from turn times map. If party size is not below the last selectable
     * party size, the turn time of the last selectable party size is used.
     */
    private fun getTurnTimeByPartySize(partySize: Int, turnTimesMap: Map<Int, Duration>?): Duration? {
        // A null or empty map gives no turn time, so the listener receives null.
        if (turnTimesMap.isNullOrEmpty()) return null
        // Sizes below the last selectable size use their own entry. Sizes at or above it share the
        // entry of the last one. Example: if lastInclusive were 10, sizes 10 and 25 would both use
        // the turn time stored for 10.
        return if (partySize < SELECTABLE_PARTY_SIZE_RANGE.last) {
            getTurnTimeFromPartySizeMap(partySize, turnTimesMap)
        } else {
            getTurnTimeFromPartySizeMap(SELECTABLE_PARTY_SIZE_RANGE.last, turnTimesMap)
        }
    }

    /**
     * Look up turn time in turn times map
     * Null returned if turn time not found
     */
    private fun getTurnTimeFromPartySizeMap(partySize: Int, turnTimesMap: Map<Int, Duration>): Duration? = if (turnTimesMap.containsKey(partySize)) {
        turnTimesMap.getValue(partySize)
    } else {
        null
    }

    /**
     * Update the table type when a new one is selected
     *
     * @param position : new table type selected
     */
    fun onTableTypeSelected(position: Int) {
        // position must be a valid index into allTableTypes, or this throws.
        selectedTableType = allTableTypes[position]
        displayPartySizes()
    }

    /**
     * Tells which row needs to be highlighted as the selected overbook row.
     *
     * This would be a row that has overbook spots, but the user doesn't have access yet.
     */
    fun isSelectedOverbookRow(item: ReservationPartySizeItemViewModel): Boolean =
        selectedOverbookRow == item

    /**
     * After validate the manager entered passcode, the user can be commit the selected party size or be denied.
     *
     * If deny, the selected overbook row is cleared.
     * If pass, the selected partySize is passed to the listener.
     * Either way, the party size rows are refreshed.
     */
    fun onPasscodeEntered(validPasscode: Boolean) {
        if (validPasscode) { // send the select party size and tableType back to the entryPoint.
            selectedOverbookRow?.let {
                partySizeSelectedListener.onPartySizeSelected(it.partySize, it.tableType, it.turnTime)
            }
        } else {
            selectedOverbookRow = null
        }
        view?.invalidatePartySizes()
    }

    fun onPasscodeEnteredForCustomPartySize(validPasscode: Boolean) {
        if (validPasscode) { // send the select party size and tableType back to the entryPoint.
            overBookCustomPartySizeRow?.let {
                partySizeSelectedListener.onPartySizeSelected(it.partySize, it.tableType, it.turnTime)
            }
        } else {
            selectedOverbookRow = null
        }
        view?.invalidatePartySizes()
    }

    /**
     * Takes effect on the next display or custom entry. Rows already shown are not re-filtered.
     */
    fun setCustomPartySizeRange(value: IntRange) {
        customPartySizeRange = value
    }

    fun setSelectablePartySizeRange(value: IntRange) {
        selectablePartySizeRange = value
    }

    fun mapTableTypes(tableTypes: List<String>, resourceHelper: ResourceHelper): List<String> {
        val currentRestaurant = restaurantManager.getCurrentMinimalRestaurant()
        // Throws if no current restaurant is available.
        val isGroceryEnabled = currentRestaurant?.isGroceryEnabled!!
        return tableTypes.map {
            resourceHelper.getString(TableType.mapTableType(it).getTitle(isGroceryEnabled))
        }
    }
}
