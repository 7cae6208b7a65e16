/*
 * Drives the reservation screen: init starts restaurant configuration polling, fetches the
 * reservation once and, when either edit toggle is on, subscribes to periodic reservation updates.
 * Each fetch result is a LoadableData that is stored in reservationLoadingState, whose setter
 * republishes it, and is then rendered as progress, as tabs plus the guest name, or as an error
 * message. Periodic updates run through a SerialDisposable, so a new subscription replaces the old
 * one, and stopReservationUpdates and resumeSubscription pause and restart them. init must run
 * before a view attaches. Credit card removal, discard and back actions are forwarded to the view,
 * and tab views are reported to analytics.
 */
package com.opentable.rallanix.ui.reservation

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.ReservationDetailsAnalytics
import com.opentable.rallanix.analytics.Tab
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.syncing.reservation.ReservationSyncData
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.wrapWithLoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.RemoveCreditCardUseCase
import com.opentable.rallanix.utils.getGuestName
import com.opentable.rallanix.utils.ResourceHelper

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import java.io.IOException

import timber.log.Timber

@ScreenScope
class ReservationPresenter constructor(
    rxDefaultTransformations: RxDefaultTransformations,
    private val reservationDetailsAnalytics: ReservationDetailsAnalytics,
    private val reservationManager: ReservationManager,
    private val reservationSyncManager: ReservationSyncData,
    private val resourceHelper: ResourceHelper,
    private val restaurantConfigurationManager: RestaurantConfigurationManager,
    private val restaurantConfigurationStore: RestaurantConfigurationStore,
    private val removeCreditCardUseCase: RemoveCreditCardUseCase,
    private val rxSchedulers: RxSchedulers,
) : Presenter<ReservationView>(rxDefaultTransformations) {
    /**
     * Guards the one-time fetch in init, and onViewAttached throws AssertionError while it is
     * false.
     */
    private var initialized = false
    private var reservationId: String? = null
    private var reservation: Reservation? = null

    /**
     * The BehaviorSubject keeps the latest loading state for late subscribers and is fed only
     * through the reservationLoadingState setter.
     */
    private val reservationPublisher: Subject<LoadableData<Reservation>> = BehaviorSubject.create()
    /**
     * The initializer writes the backing field directly, so the starting LOADING value is not
     * published; only later assignments go through the setter and reach reservationPublisher.
     */
    private var reservationLoadingState: LoadableData<Reservation> = LoadableData.LOADING()
        set(value) {
            field = value
            reservationPublisher.onNext(value)
        }

    /**
     * Holds the current fetch so that a retry can dispose the earlier request before starting a
     * new one.
     */
    private var fetchReservationDisposable: Disposable? = null
    /**
     * Setting a new subscription on the SerialDisposable disposes the previous one, so at most one
     * periodic update stream is active.
     */
    private val reservationUpdatesDisposable = SerialDisposable()

    /**
     * True when either the reservation edit toggle or the waitlist edit toggle is present; this
     * gates the save button, periodic updates and the credit card removal dialog.
     */
    private fun isReservationEditable(): Boolean {
        return restaurantConfigurationStore.hasToggle(RestaurantToggleNames.EditReservation) ||
            restaurantConfigurationStore.hasToggle(RestaurantToggleNames.EditWaitlistReservation)
    }
    /**
     * Polling and the update subscription restart on every call. The fetch happens only on the
     * first call, because initialized becomes true even when reservationId is null, so a later
     * call with an id subscribes to updates but does not fetch.
     */
    fun init(reservationId: String?) {
        restaurantConfigurationManager.startPolling()
        if(isReservationEditable() && reservationId != null) {
            subscribeToReservationPeriodicUpdates(reservationId)
        }
        if (!initialized) {
            initialized = true
            if (reservationId != null) {
                this.reservationId = reservationId
                // The previously selected reservation is cleared before the fetch sets the new one
                // on success.
                reservationManager.clearSelectedReservation()
                fetchReservation(reservationId)
            }
        }
    }

    override fun onViewAttached(view: ReservationView) {
        if (!initialized) throw AssertionError("Not initialized")
        // Replays the stored state, so a view that attaches again after the fetch has finished
        // shows the tabs or the error without fetching again.
        showReservationState(reservationLoadingState)
        view.showSaveButton(isReservationEditable())
    }

    private fun showReservationState(reservationLoadingState: LoadableData<Reservation>) {
        when (reservationLoadingState) {
            is LoadableData.SUCCESS -> {
                // Caches the loaded reservation; analytics and resumeSubscription read it.
                reservation = reservationLoadingState.data
                view?.showTabs()
                setGuestName(reservationLoadingState.data)
            }
            is LoadableData.LOADING -> view?.showProgress()
            is LoadableData.ERROR -> {
                // An IOException gets the network error string, and any other throwable gets the
                // generic loading error string.
                val errorMessage = when (reservationLoadingState.throwable) {
                    is IOException -> R.string.errMessage_network_error
                    else -> R.string.error_loading_reservation_error
                }
                view?.showError(errorMessage)
            }
        }
    }

    private fun setGuestName(reservation: Reservation) {
        view?.setGuestName(reservation.getGuestName(resourceHelper))
    }

    fun onGuestUpdated(guest: Guest) {
        // The local copy lets the smart cast to SUCCESS hold. In LOADING or ERROR state the guest
        // change is dropped.
        val reservationLoadingState = reservationLoadingState
        if (reservationLoadingState is LoadableData.SUCCESS) {
            val updatedReservation = reservationLoadingState.data.copy(guest = guest)
            // The assignment goes through the setter, so the updated reservation is published; the
            // cached reservation field is left unchanged.
            this.reservationLoadingState = LoadableData.SUCCESS(updatedReservation)
            setGuestName(reservationLoadingState.data.copy(guest = guest))
        }
    }

    fun retry() {
        // Does nothing if init never received an id.
        reservationId?.let {
            fetchReservation(it)
            if (isReservationEditable()) {
                subscribeToReservationPeriodicUpdates(it)
            }
        }
    }

    private fun fetchReservation(id: String) {
        // Disposing any fetch still in flight keeps its late result from overwriting the newer
        // one.
        fetchReservationDisposable?.dispose()
        // Each emitted LoadableData is stored, which publishes it. A SUCCESS also becomes the
        // manager's selected reservation, and then the view is updated.
        fetchReservationDisposable = reservationManager
            .getReservation(id)
            .manageRx()
            .wrapWithLoadableData()
            .subscribeBy { reservationLoadingState ->
                this.reservationLoadingState = reservationLoadingState
                (reservationLoadingState as? LoadableData.SUCCESS)?.let { reservationManager.setSelectedReservation(it.data) }
                showReservationState(reservationLoadingState)
            }
    }

    fun onDiscardPressed() {
        view?.closeReservationScreen()
    }

    fun onShowRemoveCreditCardDialog(reservationId: String) {
        if (isReservationEditable()) {
            view?.showRemoveCreditCardDialog(reservationId)
        }
    }

    /**
     * The work runs on the IO scheduler and results go to the view on the Android scheduler.
     * Unlike the dialog, this call is not gated by the edit toggles.
     */
    fun onRemoveCreditCardPressed (reservationId : String) {
        removeCreditCardUseCase.removeCreditCardfromReservation(reservationId)
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .subscribeBy (
                onError = {
                    Timber.e(it,"Exception calling removeCreditCardfromReservation")
                    view?.onCreditCardRemovalError()
                },
                onComplete = {
                    Timber.i("Card Removal Success")
                    view?.onCreditCardRemoved()
                }
            )
            .manageRxDisposable()
    }

    fun onBackPressed() {
        view?.showDiscardConfirmation()
    }

    fun resumeSubscription() {
        if (isReservationEditable()) {
            // Prefers the id of the loaded reservation and falls back to the id passed to init;
            // when neither exists, nothing subscribes.
            reservation?.let { reservation ->
                subscribeToReservationPeriodicUpdates(reservation.id)
            } ?: reservationId?.let {
                subscribeToReservationPeriodicUpdates(it)
            }
        }
    }

    private fun subscribeToReservationPeriodicUpdates(reservationId: String) {
        // Errors are only logged, and in Rx an error ends the stream, so updates stop until
        // something subscribes again.
        reservationUpdatesDisposable.set(
            reservationSyncManager
                .getPeriodicReservationUpdates(reservationId)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribe({ reservation -> onReservationUpdated(reservation) },
                    { e -> Timber.e(e) })
        )
    }

    fun stopReservationUpdates() {
        // Setting an empty disposable stops the active stream but keeps the SerialDisposable
        // usable for resumeSubscription, which disposing it outright would not.
        reservationUpdatesDisposable.set(Disposables.empty())
    }

    private fun onReservationUpdated(reservation: Reservation) {
        // When the private dining sync kill-switch toggle is present, updates still reach the view
        // but are not stored as the selected reservation.
        if (!restaurantConfigurationStore.hasToggle(RestaurantToggleNames.KillSwitchPrivateDiningReservationSync)) {
            reservationManager.setSelectedReservation(reservation)
        }
        view?.updateReservation(reservation)
    }

    /**
     * The three tracking methods differ only in Tab. The id prefers the one given to init over the
     * loaded reservation's id, and the last flag is true only when a loaded reservation has
     * externalDetails.
     */
    fun trackSummaryTabViewed(userInitiated: Boolean) = reservationDetailsAnalytics.tabShown(
        Tab.Summary,
        userInitiated,
        reservationId ?: reservation?.id,
        reservation?.externalDetails != null
    )

    fun trackProfileTabViewed(userInitiated: Boolean) = reservationDetailsAnalytics.tabShown(
        Tab.Profile,
        userInitiated,
        reservationId ?: reservation?.id,
        reservation?.externalDetails != null
    )

    fun trackHistoryTabViewed(userInitiated: Boolean) = reservationDetailsAnalytics.tabShown(
        Tab.History,
        userInitiated,
        reservationId ?: reservation?.id,
        reservation?.externalDetails != null
    )

    companion object {
        const val DEFAULT_RESTAURANT_POLLING_INTERVAL = 5L
    }
}
