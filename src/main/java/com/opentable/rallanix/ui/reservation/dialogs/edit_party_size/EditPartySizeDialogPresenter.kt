/*
 * Loads and shows the choices for a reservation's new party size, then reports the user's pick.
 * init stores the reservation and starts one load: availability for party sizes 1 to 12 at the
 * reservation's date and time is zipped with the overbooking passcode flag and the reservation's
 * shift, plus a deposit-policy flag when the deposits experiment is enabled. The factory turns
 * these into one model that the view shows, and any failure shows a network error. A later pick is
 * kept in fields, and the dialog either closes at once or goes through a staff selector whose
 * callback reads those fields.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_party_size

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager
import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepository
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.model.restaurant.availability.AvailabilityForPartySizes
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.shift.ShiftManager
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.widget.reservation_party_size.factories.ReservationPartySizesModelFactory
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeModel

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy

import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeFormatter

@ScreenScope
class EditPartySizeDialogPresenter constructor(
    private val restaurantManager: RestaurantManager,
    private val availabilityManager: RestaurantAvailabilityManager,
    private val shiftManager: ShiftManager,
    private val partySizesModelFactory: ReservationPartySizesModelFactory,
    private val cancellationPolicyRepository: CancellationPolicyRepository,
    private val experimentConfig: ExperimentConfig,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<EditPartySizeDialogView>(rxDefaultTransformations) {
    /**
     * Set only by init, so calling onPartySizeSelected or loading data before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reservation: Reservation
    /**
     * These three hold the pick from onPartySizeSelected until onStaffSelected reads them.
     * onStaffSelected dereferences party size and table type with !!, so it must come after a
     * pick.
     */
    private var selectedPartySize: Int? = null
    private var selectedTableType: String? = null
    private var selectedTurnTime: Duration? = null

    /**
     * When true, any change from the reservation's current party size goes to the staff selector,
     * whatever the table type.
     */
    private var hasStaffSelection: Boolean = false

    override fun onViewAttached(view: EditPartySizeDialogView) {
        super.onViewAttached(view)
        // The loading state stays until a load ends in showPartySizeData or displayNetworkError.
        // When no load runs, because of the rid check in getDataV1 or getDataV2, it stays on
        // screen.
        view.displayLoading()
    }

    /**
     * Used when the deposits experiment is on. It matches getDataV1 but also zips in the deposit
     * flag and sets its own subscribe and observe schedulers.
     */
    private fun getDataV2() {
        val rid = restaurantManager.getCurrentMinimalRestaurant()?.rid
        // A missing restaurant or a rid of zero or less skips the whole load, with no error shown.
        if (rid != null && rid > 0) {
            val reservationDate = reservation.startTime.toLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE)
            // Times go out as 24-hour "HH:mm", so 7:05 PM is sent as "19:05". Dates use ISO
            // yyyy-MM-dd.
            val reservationTime =
                reservation.startTime.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))

            // overbooking passcode protection
            val isOverbookingPassCodeProtected: Single<Boolean> =
                restaurantManager.isOverbookingPassCodeProtected()

            // get shift
            val currentShift = shiftManager.shiftFromReservation(reservation)
                .firstOrError()

            // has deposit
            val hasDeposit = hasDepositPolicy(
                reservationDate,
                reservationTime,
                reservation.partySize
            )

            // get availability
            val maxPartySize = 12
            // IntArray(12) { it + 1 } yields 1, 2, ..., 12, the party sizes the availability call
            // is asked about.
            val partySizes = IntArray(maxPartySize) { it + 1 }
            // zip emits only after all four Singles succeed. A Result.ERROR from availability is
            // passed on as a new ERROR with the same throwable and message. A null tableCategory
            // is shown as "Standard". The deposit flag is looked up for the reservation's current
            // party size, not for the sizes offered.
            Single.zip<Result<AvailabilityForPartySizes>, Boolean, Shift, Boolean, Result<ReservationPartySizeModel>>(
                availabilityManager
                    .getAvailabilityForPartySizes(
                        rid,
                        reservation.id,
                        reservationDate,
                        reservationTime,
                        partySizes.toTypedArray(),
                        reservation.confirmationNumber
                    )
                    .wrapWithResult(),
                isOverbookingPassCodeProtected,
                currentShift,
                hasDeposit
            ) { partySizesResult, isOverbookingPassCodeProtected, shift, hasDeposit ->

                when (partySizesResult) {
                    is Result.ERROR -> Result.ERROR(partySizesResult.throwable, partySizesResult.message)
                    is Result.SUCCESS -> Result.SUCCESS(
                        data = partySizesModelFactory.fromPartySizeResponse(
                            availability = partySizesResult.data,
                            selectedPartySize = reservation.partySize,
                            selectedTableType = reservation.tableCategory ?: "Standard",
                            turnTimesMap = mapShiftTurnTimes(shift),
                            isOverbookingPassCodeProtected = isOverbookingPassCodeProtected,
                            hasDepositPolicy = hasDeposit
                        )
                    )
                }
            }
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .let {
                    // Work is subscribed on the io scheduler and observed on the android scheduler
                    // so view calls run there. A stream error and a Result.ERROR both end in
                    // displayNetworkError.
                    manageRxDisposable(
                        it.subscribeBy(
                            onError = { view?.displayNetworkError() },
                            onSuccess = {
                                when (it) {
                                    is Result.ERROR ->
                                        view?.displayNetworkError()
                                    is Result.SUCCESS ->
                                        view?.showPartySizeData(it.data)
                                }
                            }
                        )
                    )
                }
        }
    }

    /**
     * Picks the load path once per call from the experiment flag. Calling it again replaces the
     * reservation and starts another load.
     */
    fun init(
        reservation: Reservation,
        hasStaffSelection: Boolean = false
    ) {
        this.reservation = reservation
        this.hasStaffSelection = hasStaffSelection

        if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_FEATURE)) {
            getDataV2()
        } else {
            getDataV1()
        }
    }

    /**
     * Builds the same model without the deposit flag. The zipped Single goes through manageRx from
     * the Presenter base instead of explicit subscribeOn and observeOn calls.
     */
    private fun getDataV1() {
        val rid = restaurantManager.getCurrentMinimalRestaurant()?.rid
        if (rid != null && rid > 0) {
            val reservationDate = reservation.startTime.toLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE)
            val dateTime = reservation.startTime.toLocalTime()
            val reservationTime = dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))

            // get availability
            val maxPartySize = 12
            val partySizes = IntArray(maxPartySize) { it + 1 }
            val partySizesResult = availabilityManager.getAvailabilityForPartySizes(
                rid = rid,
                reservationId = reservation.id,
                date = reservationDate,
                time = reservationTime,
                partySizes = partySizes.toTypedArray(),
                confirmationNumber = reservation.confirmationNumber
            ).wrapWithResult()

            // overbooking passcode protection
            val isOverbookingPassCodeProtected: Single<Boolean> =
                restaurantManager.isOverbookingPassCodeProtected()

            // get shift
            val currentShift = shiftManager.shiftFromReservation(reservation)
                .firstOrError()

            // zip and process
            manageRx(Singles.zip(
                partySizesResult,
                isOverbookingPassCodeProtected,
                currentShift) { partySizesResult, isOverbookingPassCodeProtected, shift ->

                when (partySizesResult) {
                    is Result.ERROR -> Result.ERROR(partySizesResult.throwable, partySizesResult.message)
                    is Result.SUCCESS -> Result.SUCCESS(
                        data = partySizesModelFactory.fromPartySizeResponse(
                            availability = partySizesResult.data,
                            selectedPartySize = reservation.partySize,
                            selectedTableType = reservation.tableCategory ?: "Standard",
                            turnTimesMap = mapShiftTurnTimes(shift),
                            isOverbookingPassCodeProtected = isOverbookingPassCodeProtected
                        )
                    )
                }
            }).let {
                manageRxDisposable(
                    it.subscribeBy(
                        onError = { view?.displayNetworkError() },
                        onSuccess = {
                            when (it) {
                                is Result.ERROR ->
                                    view?.displayNetworkError()
                                is Result.SUCCESS ->
                                    view?.showPartySizeData(it.data)
                            }
                        }
                    ))
            }
        }
    }

    /**
     * True when the repository's result is present, meaning a cancellation policy exists for this
     * restaurant, date, time and party size. The rid is passed as its string form.
     */
    private fun hasDepositPolicy(date: String, time: String, selectedPartySize: Int): Single<Boolean> {
        val rid = restaurantManager.getCurrentMinimalRestaurant()?.rid
        return cancellationPolicyRepository
            .getPolicies(rid.toString(), date, time, selectedPartySize)
            .map { it.isPresent }
    }

    /**
     * Example: if the reservation has 4 guests and hasStaffSelection is true, picking 6 opens the
     * staff selector. Picking 4 closes the dialog with no staff when the reservation has no
     * tableCategory or the same table type. Picking 4 with another table type opens the selector.
     * With hasStaffSelection false, only a changed table type opens it.
     */
    fun onPartySizeSelected(
        partySize: Int,
        tableType: String,
        turnTime: Duration?
    ) {
        selectedPartySize = partySize
        selectedTableType = tableType
        selectedTurnTime = turnTime

        // With no view attached, the pick is still stored but nothing else happens.
        view?.let {
            val staffSelectionIsNeeded = hasStaffSelection && reservation.partySize != partySize
            if (staffSelectionIsNeeded) {
                it.showStaffSelector()
            } else if (reservation.tableCategory == null || reservation.tableCategory == tableType) {
                it.closeWithResult(partySize, tableType, turnTime, null)
            } else {
                it.showStaffSelector()
            }
        }
    }

    /**
     * Closes with the pick stored by onPartySizeSelected plus the chosen staff. The turn time may
     * be null.
     */
    fun onStaffSelected(staff: Staff) {
        view?.closeWithResult(
            partySize = selectedPartySize!!,
            tableType = selectedTableType!!,
            turnTime = selectedTurnTime,
            selectedStaff = staff
        )
    }

    /**
     * A null shift or an empty turnTimes list gives an empty map. Otherwise each entry maps party
     * size to turn time, and a repeated party size keeps the last turn time.
     */
    private fun mapShiftTurnTimes(shift: Shift?): Map<Int, Duration> =
        if (shift?.turnTimes.isNullOrEmpty())
            emptyMap()
        else
            mutableMapOf<Int, Duration>().apply {
                // The !! holds because the check above has already ruled out a null shift.
                shift!!.turnTimes.forEach { put(it.partySize, it.turnTime) }
            }
}
