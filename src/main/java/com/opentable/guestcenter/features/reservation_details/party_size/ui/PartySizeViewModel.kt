/*
 * Holds the state of the party-size screen for PartySizeFragment. setPartySizeArgs stores the
 * arguments and calls refreshState, which publishes the table-type mode, overbook flag, allowed
 * range, walk-in flag, filtered reservations and any preset party size. selectReservation handles
 * taps on a slot and reports the outcome either through the fragment listener or as a
 * ReservationChanged event.
 */
package com.opentable.guestcenter.features.reservation_details.party_size.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.opentable.guestcenter.features.reservation_details.party_size.ui.listener.ReservationPartySizeFragmentListener
import common.ReservationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import model.CustomPartySize
import model.MultipleTableTypes
import model.PartySizeData
import model.PartySizeReservation
import model.PartySizeSelection
import model.PresetPartySize
import model.ReservationChanged
import model.ReservationListRefresh
import model.ReservationSelected
import model.ReservationsFiltered
import model.SingleTableType
import model.TableTypeState
import restaurant.RestaurantManager
import java.util.ArrayList
import javax.inject.Inject

@HiltViewModel
class PartySizeViewModel @Inject constructor(
    reservationRepository: ReservationRepository,
    restaurantManager: RestaurantManager
) : BaseViewModel() {

    companion object {
        private val LARGE_PARTY_RANGE = 1..500
        private val SMALL_PARTY_RANGE = 1..12
    }

    private val reservationRepository: ReservationRepository
    private val restaurantManager: RestaurantManager
    private val largePartySizeRange = LARGE_PARTY_RANGE
    private val smallPartySizeRange = SMALL_PARTY_RANGE

    /**
     * These three lateinits are set only by setPartySizeArgs; refreshState and filterReservations
     * throw UninitializedPropertyAccessException if they run first.
     */
    private lateinit var data: PartySizeData
    private lateinit var allTableTypes: List<String>
    private lateinit var selectedTableType: String

    val tableTypesLiveData = MutableLiveData<TableTypeState>()
    val overbookLiveData = MutableLiveData<Unit>()
    val partySizeRangeLiveData = MutableLiveData<IntRange>()

    private lateinit var partySizeSelectedListener: ReservationPartySizeFragmentListener

    private var pendingReservation: PartySizeReservation? = null
        get() = field
        set(value) {
            field = value
        }
    private var confirmedReservation: PartySizeReservation? = null

    private var filteredReservations: ArrayList<PartySizeReservation>? = null

    val reservationsLiveData =
        MutableLiveData<Any>()

    val walkInLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<PartySizeSelection>()
    val selectedReservationLiveData = MutableLiveData<ReservationSelected>()
    val reservationChangedLiveData = MutableLiveData<ReservationChanged>()

    init {
        this.reservationRepository = reservationRepository
        this.restaurantManager = restaurantManager

        if (::data.isInitialized) {
            refreshState()
        }
    }

    fun setPartySizeArgs(args: PartySizeData, listener: ReservationPartySizeFragmentListener) {
        data = args
        // The map keys are the table types, so their count decides between MultipleTableTypes and
        // SingleTableType.
        allTableTypes = args.reservations.keys.toList()
        selectedTableType = args.tableType
        refreshState()

        // The listener is stored after refreshState, which does not use it; it is only needed once
        // selectReservation runs.
        this.partySizeSelectedListener = listener
    }

    fun refreshState() {
        // populate table types
        tableTypesLiveData.value =
            if (allTableTypes.size > 1) {
                MultipleTableTypes(
                    allTableTypes,
                    selectedTableType
                )
            } else {
                SingleTableType
            }

        // Overbook is shown only when the booking is a walk-in and overbooking is allowed;
        // otherwise nothing is posted.
        if (data.walkIn && data.canOverbook) {
            overbookLiveData.value = Unit
        }

        // Always the large range, so the input accepts 1 to 500 and the hint shows "500".
        partySizeRangeLiveData.value = largePartySizeRange
        walkInLiveData.value = data.walkIn

        filterReservations()

        data.partySize?.run {
            val partySize = this@run.toInt()
            // A size of 8 is in 1..12 and becomes PresetPartySize(8, tableType); 40 becomes
            // CustomPartySize("40"); 600 matches neither, so nothing is posted.
            val value: PartySizeSelection? = if (partySize in smallPartySizeRange) {
                PresetPartySize(partySize, data.tableType)
            } else if (partySize in largePartySizeRange) {
                CustomPartySize(partySize.toString())
            } else {
                null
            }

            if (value != null) {
                errorLiveData.value = value
            }
        }
    }

    fun filterReservations() {
        // All lists are flattened and filtered by the selected type, e.g. {A: [a1, a2], B: [b1]}
        // with "A" gives [a1, a2].
        val firstFilter = data.reservations.values.flatten().filter { r ->
            r.tableType == selectedTableType
        }

        filteredReservations = ArrayList(firstFilter)
        reservationsLiveData.value = ReservationsFiltered(filteredReservations!!)
    }

    /**
     * Every tap first posts ReservationSelected, which clears focus from the party-size field, and
     * last posts ReservationListRefresh, which redraws the rows.
     */
    fun selectReservation(r: PartySizeReservation) {
        selectedReservationLiveData.value = ReservationSelected
        val duration = r.duration
        val name = r.tableType
        val ps = r.partySize
        val table = r.table
        // A slot whose table is not available needs two taps: the first stores it as pending, and
        // a second tap on the same instance (===) completes it. A slot with no table or
        // availability "Yes" is selected at once.
        if (table != null && table.availability != "Yes") {
            if (r === pendingReservation) {
                // With showTableChange the mapped table is sent as ReservationChanged, which opens
                // the confirm screen; otherwise the selection goes straight to the listener.
                if (data.showTableChange) {
                    reservationRepository.mapTable(
                        pendingReservation?.table,
                    ).run {
                        reservationChangedLiveData.value = ReservationChanged(this)
                    }
                } else {
                    partySizeSelectedListener.onPartySizeSelected(ps, name, duration)
                }
            } else {
                pendingReservation = r
            }
        } else {
            // Clearing pendingReservation means a later tap on a previously pending slot starts
            // its two-step flow again.
            errorLiveData.value =
                PresetPartySize(ps, name)
            pendingReservation = null
            partySizeSelectedListener.onPartySizeSelected(ps, name, duration)
        }
        reservationsLiveData.value = ReservationListRefresh
    }
}
