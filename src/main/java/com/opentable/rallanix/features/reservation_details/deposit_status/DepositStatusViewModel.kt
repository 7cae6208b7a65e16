/*
 * Maps the selected reservation's deposit details to one DepositStatusUIState for the fragment to
 * render. The subscription starts as soon as the view model is constructed. Upstream work runs on
 * the io scheduler and results are handled on main. Each emission posts a state, except when the
 * status is null. Errors, missing details and UNKNOWN all post HiddenState.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.opentable.rallanix.data.model.reservation.DepositDetailsStatus
import com.opentable.rallanix.features.reservation_details.deposit_status.model.DepositStatusUIState
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class DepositStatusViewModel(
    private val currencyFormatter: CurrencyFormatter,
    internal val reservationManager: ReservationManager,
    private val rxSchedulers: RxSchedulers
) : RxViewModel() {

    /**
     * Starts with no value, so observers receive nothing until the first post. It is exposed
     * read-only through uiState.
     */
    private val _uiState = MutableLiveData<DepositStatusUIState>()
    /**
     * The cast returns the same object rather than a copy, so observers see every value posted to
     * _uiState.
     */
    val uiState get() = _uiState as LiveData<DepositStatusUIState>

    init {
        // Property initializers and init blocks run in source order. _uiState is declared above
        // this block so it already exists when loadData subscribes.
        loadData()
    }

    private fun loadData() {
        // postValue hands each state to the main thread asynchronously. If several states are
        // posted before delivery, observers see only the last one. The subscription is added to
        // the disposables owned by RxViewModel.
        reservationManager
            .getSelectedReservation()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = {
                    Timber.w(it)
                    _uiState.postValue(DepositStatusUIState.HiddenState)
                },
                onNext = { optionalDeposit ->
                    optionalDeposit.orElse(null)?.depositDetails?.let { depositDetails ->
                        val format = currencyFormatter.format(
                            depositDetails.currency,
                            depositDetails.totalPaid,
                            currencyDenominator = depositDetails.currencyDenominator
                        )

                        // The amount is formatted from totalPaid, in the deposit's currency and
                        // denominator, before the status is checked. Statuses that do not display
                        // it still compute it.
                        when (depositDetails.status) {
                            DepositDetailsStatus.WAIVED ->
                                _uiState.postValue(DepositStatusUIState.DepositWaivedState)

                            // All three pending statuses collapse into the single not-paid state.
                            DepositDetailsStatus.PENDING_DINER_PAYMENT,
                            DepositDetailsStatus.PENDING,
                            DepositDetailsStatus.PENDING_CAPTURE ->
                                _uiState.postValue(DepositStatusUIState.DepositNotPaidState)

                            // NO_REFUND is shown exactly like PAID, with the totalPaid amount.
                            DepositDetailsStatus.NO_REFUND,
                            DepositDetailsStatus.PAID ->
                                _uiState.postValue(DepositStatusUIState.DepositPaidState(format))

                            // The partial-refund state also carries the totalPaid amount, not a
                            // separate refunded figure.
                            DepositDetailsStatus.PARTIAL_REFUND ->
                                _uiState.postValue(DepositStatusUIState.DepositPartiallyRefundedState(format))

                            DepositDetailsStatus.FULL_REFUND ->
                                _uiState.postValue(DepositStatusUIState.DepositRefundedState)

                            DepositDetailsStatus.UNKNOWN ->
                                _uiState.postValue(DepositStatusUIState.HiddenState)

                            // A null status posts nothing, so the previously shown state stays. On
                            // a first emission the LiveData stays empty.
                            null -> Unit
                        }
                    } ?: kotlin.run {
                        // Reached only when the optional is empty or the reservation has no
                        // depositDetails. The let block always returns Unit, never null.
                        _uiState.postValue(DepositStatusUIState.HiddenState)
                    }
                },
            ).addTo(disposables)
    }
}
