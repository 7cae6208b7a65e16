/*
 * Loads a restaurant's availability for a chosen date and shows the result as a time picker, so a
 * reservation can be moved to a new time. init must run first, because it sets the lateinit
 * reservation and date that every other method reads. A date change or a retry starts a refresh,
 * and an experiment flag picks one of two paths; the V2 path also looks up a cancellation policy
 * to flag deposits. A finished load assigns data, whose setter moves currentState to
 * DISPLAY_SECTIONS, and the currentState setter renders each state through handleState. Picking a
 * time either closes the dialog at once or first asks for staff, and onStaffSelected then closes
 * with the stored item.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_time

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager
import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepository
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailability
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.reservation.details.calendar.ReservationCalendarFragment
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.getLogicalDate
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory
import com.opentable.rallanix.widget.reservation_time.models.ReservationTimeModel

import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class EditTimeDialogPresenter(
    private val localeUtils: LocaleUtils,
    private val availabilityManager: RestaurantAvailabilityManager,
    private val cancellationPolicyRepository: CancellationPolicyRepository,
    private val experimentConfig: ExperimentConfig,
    private val resoTimeModelFactory: ReservationTimeModelFactory,
    private val restaurantManager: RestaurantManager,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<EditTimeDialogView>(rxDefaultTransformations), ReservationCalendarFragment.OnSelectedDateChangeListener {

    /**
     * Starts at the reservation's own date and is replaced on each calendar change, so it is the
     * date sent in availability requests, while reservation.startTime keeps the original time.
     */
    private lateinit var reservationDate: LocalDate
    private lateinit var reservation: Reservation

    /**
     * Holds the picked time while the staff selector is open, so onStaffSelected can close with
     * it.
     */
    private var scheduleSectionItem: ScheduleSectionItem? = null
    private var hasStaffSelection = false
    /**
     * Set as a side effect at the start of each refresh, then read by createSections when the
     * model is built.
     */
    private var prepaidExperiencesEnabled = false

    /**
     * Assigning a state renders it at once, even when the value has not changed.
     */
    private var currentState: State = State.LOADING
        set(value) {
            field = value
            handleState(value)
        }

    /**
     * Any assignment, including null, switches to DISPLAY_SECTIONS; the field is stored first so
     * handleState renders the new model.
     */
    private var data: ReservationTimeModel? = null
        set(value) {
            field = value
            currentState = State.DISPLAY_SECTIONS
        }

    /**
     * Must run before the view attaches or a date changes; with the default hasStaffSelection of
     * false, every picked time closes the dialog directly.
     */
    fun init(reservation: Reservation, hasStaffSelection: Boolean = false) {
        this.reservation = reservation
        this.hasStaffSelection = hasStaffSelection

        reservationDate = reservation.getLogicalDate()
    }

    override fun onViewAttached(view: EditTimeDialogView) {
        super.onViewAttached(view)
        view.displaySelectedDate(reservationDate)
        // Renders whatever state is current, so a view that attaches after a load has finished
        // still shows its result.
        handleState(currentState)
    }

    fun setSelectedTime(item: ScheduleSectionItem) {
        scheduleSectionItem = item

        view?.let { view ->
            if (!hasStaffSelection || reservation.startTime == item.time) {
                view.closeWithSelectedItem(item, null)
            } else {
                view.showStaffSelector()
            }
        }
    }

    fun onNetworkErrorRetry() {
        if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_FEATURE)) {
            refreshAvailabilityInfoV2()
        } else {
            refreshAvailabilityInfoV1()
        }
    }

    /**
     * The policy lookup is reduced to whether a policy is present, and that boolean marks deposits
     * in the model.
     */
    private fun hasDepositPolicy(reservationDate: String, reservationTime: String, partySize: Int): Single<Boolean> =
        cancellationPolicyRepository.getPolicies(
            restaurantManager.getCurrentMinimalRestaurant()?.rid.toString(),
            reservationDate,
            reservationTime,
            partySize
        )
            .map { indexedPolicy -> indexedPolicy.isPresent }

    /**
     * Errors arrive in two ways, a Result.ERROR value or a stream error, and both end in
     * State.ERROR.
     */
    private fun refreshAvailabilityInfoV1() {
        currentState = State.LOADING

        manageRx(
            with(reservation.restaurant) {
                prepaidExperiencesEnabled = isPrepaidExperiencesEnabled(reservation.restaurant)
                availabilityManager.getAvailabilityForDateTime(
                    rid,
                    reservation.id,
                    reservationDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
                    reservation.partySize,
                    reservation.confirmationNumber
                )
            }.wrapWithResult()
                .map { availability ->
                    val isPassCodeProtected = isOverbookingPassCodeProtected()
                    if (availability is Result.ERROR) {
                        // Rebuilt rather than passed on, so the mapped stream carries the model
                        // type while keeping the original throwable.
                        Result.ERROR(availability.throwable)
                    } else {
                        Result.SUCCESS(createSections((availability as Result.SUCCESS).data, isPassCodeProtected))
                    }
                }
        ).subscribeBy(onError = {
            currentState = State.ERROR
        }, onSuccess = { result ->
            when (result) {
                is Result.ERROR -> currentState = State.ERROR
                is Result.SUCCESS -> data = result.data
            }
        }).also { manageRxDisposable(it) }
    }

    /**
     * Chains availability into the deposit-policy lookup, so either failure ends in State.ERROR;
     * work runs on the io scheduler and results arrive on the Android scheduler.
     */
    private fun refreshAvailabilityInfoV2() {
        currentState = State.LOADING

        val availabilityRequestResult: Single<RestaurantAvailability> =
            with(reservation.restaurant) {
                prepaidExperiencesEnabled = isPrepaidExperiencesEnabled(reservation.restaurant)
                availabilityManager.getAvailabilityForDateTime(
                    rid,
                    reservation.id,
                    reservationDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
                    reservation.partySize,
                    reservation.confirmationNumber
                )
            }

        // The policy query uses the reservation's original start, not the newly selected date; for
        // example a 7:05 pm start is sent as "19:05".
        val disposable = availabilityRequestResult.flatMap { availability ->
            hasDepositPolicy(
                reservation.startTime.toLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE),
                reservation.startTime.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm")),
                reservation.partySize
            ).map { hasDepositPolicy ->
                createSections(
                    availability = availability,
                    isPassCodeProtected = isOverbookingPassCodeProtected(),
                    hasDepositPolicy = hasDepositPolicy
                )
            }
        }
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy(
                onError = { currentState = State.ERROR },
                onSuccess = { viewModel -> data = viewModel }
            )
        manageRxDisposable(disposable)
    }

    /**
     * Prepaid experiences are taken to be on exactly when the restaurant has credit cards enabled.
     */
    fun isPrepaidExperiencesEnabled(restaurant: Restaurant): Boolean {
        return restaurant.creditCardEnabled
    }

    /**
     * Seeds the model with the reservation's party size, table category and start time in edit
     * mode; hasDepositPolicy defaults to false, so V1 models never mark deposits.
     */
    internal fun createSections(
        availability: RestaurantAvailability,
        isPassCodeProtected: Boolean,
        hasDepositPolicy: Boolean = false
    ) = resoTimeModelFactory.create(
        availability = availability,
        localeUtils = localeUtils,
        partySize = reservation.partySize,
        passCodeProtected = isPassCodeProtected,
        initialTableType = reservation.tableCategory,
        initialTime = reservation.startTime,
        isEdit = true,
        prepaidExperiencesEnabled = prepaidExperiencesEnabled,
        hasDepositPolicy = hasDepositPolicy
    )

    internal fun isOverbookingPassCodeProtected(): Boolean {
        // A missing passcode setting counts as unprotected.
        return reservation.restaurant.passcodeEnabled ?: false
    }

    override fun onSelectedDateChange(newDate: LocalDate) {
        // Stored before the refresh so the request uses the new date; each change starts a new
        // request.
        reservationDate = newDate
        if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_AND_REFUNDS_FEATURE)) {
            refreshAvailabilityInfoV2()
        } else {
            refreshAvailabilityInfoV1()
        }
    }

    fun onStaffSelected(staff: Staff) {
        // Expects setSelectedTime to have stored an item first; the non-null assertion throws
        // otherwise.
        view?.closeWithSelectedItem(scheduleSectionItem!!, staff)
    }

    private fun handleState(state: State) {
        when (state) {
            State.LOADING -> view?.displayLoading()
            State.ERROR -> view?.displayNetworkError()
            // Null data or an empty section map falls through to displayNoShifts; for example a
            // day with no shifts yields an empty map and shows that message instead of the picker.
            State.DISPLAY_SECTIONS -> data?.takeIf { !it.scheduleSectionsMap.isEmpty() }
                ?.let { viewModel -> view?.showTimeSelection(viewModel) }
                ?: view?.displayNoShifts()
        }
    }

    private enum class State { LOADING, ERROR, DISPLAY_SECTIONS }
}
