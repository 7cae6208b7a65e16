/*
 * Loads one reservation by id, marks it as selected in the reservation manager, and uses its
 * deposit details to decide whether the refund menu is shown and enabled, publishing that as
 * uiState. refundEvents carries one-shot refund signals. The on* methods post StartRefund or
 * Success and later reset the value to Optional.empty once it has been shown, so re-observing does
 * not replay it.
 */
package com.opentable.rallanix.ui.reservation

import androidx.lifecycle.MutableLiveData
import com.opentable.rallanix.data.model.reservation.DepositDetailsStatus
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Optional
import timber.log.Timber

class ReservationViewModel(
    private val reservationManager: ReservationManager,
    private val rxSchedulers: RxSchedulers
) : RxViewModel() {
    val uiState: MutableLiveData<ReservationViewState> = MutableLiveData()

    /**
     * A null id only logs an error, and uiState receives no new value.
     */
    fun reservationSelected(reservationId: String?) {
        if (reservationId != null) {
            // firstOrError takes only the first emission, so later changes to the reservation do
            // not refresh uiState. An empty stream ends in the error branch.
            val reservationSingle = reservationManager.getReservation(reservationId).firstOrError()
            subscribeReservation(reservationSingle)
        } else {
            Timber.e("ReservationViewModel: No reservation found")
        }
    }

    /**
     * Loading runs on the io scheduler and results are handled on main. On failure the menu is
     * reported hidden and disabled instead of leaving uiState unset.
     */
    private fun subscribeReservation(reservationSingle: Single<Reservation>) {
        reservationSingle
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = {
                    Timber.w(it)
                    uiState.value = ReservationViewState.Success(false, false)
                },
                onSuccess = { reservation ->
                    reservationManager.setSelectedReservation(reservation)
                    uiState.postValue(
                        ReservationViewState.Success(
                            reservation.isRefundButtonVisible(),
                            !reservation.isIneligibleForRefund()
                        )
                    )
                }
            )
            .addTo(disposables)
    }

    /** Refunds */

    val refundEvents: MutableLiveData<Optional<RefundEvents>> = MutableLiveData()

    fun onStartRefund() {
        refundEvents.postValue(Optional.of(RefundEvents.StartRefund))
    }

    fun onRefundShown() {
        refundEvents.postValue(Optional.empty())
    }

    fun onRefundRequested() {
        refundEvents.postValue(Optional.of(RefundEvents.Success))
    }

    fun onRefundSuccessShown() {
        refundEvents.postValue(Optional.empty())
    }

    /**
     * The menu shows whenever deposit details exist, even when isIneligibleForRefund disables it.
     */
    private fun Reservation.isRefundButtonVisible(): Boolean =
        depositDetails != null

    /**
     * Missing deposit details count as 0 paid. For example, totalPaid 0 gives true whatever the
     * status, so the menu is visible but disabled.
     */
    private fun Reservation.isIneligibleForRefund(): Boolean {
        return (depositDetails?.totalPaid ?: 0) == 0 ||
            DepositDetailsStatus.PENDING == depositDetails?.status ||
            DepositDetailsStatus.PENDING_CAPTURE == depositDetails?.status ||
            DepositDetailsStatus.PENDING_DINER_PAYMENT == depositDetails?.status ||
            DepositDetailsStatus.WAIVED == depositDetails?.status
    }

    sealed interface ReservationViewState {
        data class Success(val isRefundMenuVisible: Boolean, val isRefundMenuEnabled: Boolean) :
            ReservationViewState
    }

    sealed interface RefundEvents {
        object StartRefund : RefundEvents
        object Success : RefundEvents
    }
}
