/*
 * Drives the deposit refund screen by passing form state and one-shot UI events from a
 * DepositRefundsUseCase into LiveData. Each use case stream runs on the io scheduler and is
 * observed on main. Each subscription is kept in the inherited disposables. On creation it starts
 * form updates, logs a display event and fetches a default amount. A refund click first checks
 * whether a passcode is needed, then either asks the UI for one or requests the refund with the
 * ids set earlier.
 */
package com.opentable.rallanix.features.deposit_refunds

import androidx.lifecycle.MutableLiveData
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsRepositoryImpl
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsUseCase
import com.opentable.rallanix.features.deposit_refunds.model.FormState
import com.opentable.rallanix.features.deposit_refunds.model.UiEvents
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Optional
import timber.log.Timber

class DepositRefundsViewModel(
    private val rxSchedulers: RxSchedulers,
    private val useCase: DepositRefundsUseCase,
    private val mixpanelService: MixpanelService
) : RxViewModel() {

    /**
     * These stay null until setRefundTrigger is called, and requestRefund passes them on as they
     * are, so a refund requested before that call sends nulls.
     */
    private var userId: String? = null
    private var clientId: String? = null

    val formState: MutableLiveData<FormState> = MutableLiveData()
    /**
     * Events are wrapped in Optional so an empty value can mark the last one as handled; since
     * postValue hands over to the main thread, two posts close together deliver only the later
     * one.
     */
    val events: MutableLiveData<Optional<UiEvents>> = MutableLiveData()

    /**
     * Runs once per instance, so a ViewModel reused by ViewModelProvider does not track the
     * display or load defaults again.
     */
    init {
        subscribeFormChanges()
        trackDepositRefundDisplayed()
        loadFormDefaults()
    }

    fun setRefundTrigger(userId: String?, clientId: String?) {
        this.userId = userId
        this.clientId = clientId
    }

    private fun trackDepositRefundDisplayed() {
        mixpanelService.track(EVENT_DEPOSIT_REFUND_DISPLAYED)
    }

    fun onEventConsumed(event: UiEvents) {
        // Clears only when the event is still the current one, so consuming a stale event cannot
        // wipe a newer one; note that value may not yet show a pending postValue.
        if (events.value?.orElse(null) == event) {
            events.postValue(Optional.empty())
        }
    }

    /**
     * Goes straight to requestRefund without checking the passcode again.
     */
    fun onPasscodeAccepted() {
        requestRefund()
    }

    fun onRequestRefundClicked() {
        useCase.isPasscodeRequired()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { t: Throwable ->
                    Timber.w(t)
                    showWarning(R.string.refund_error_unknown)
                },
                onSuccess = { isPasscodeRequired: Boolean ->
                    if (isPasscodeRequired) {
                        // The refund is not sent here; it waits until onPasscodeAccepted is
                        // called.
                        events.postValue(Optional.of(UiEvents.RequestPasscodeEvent))
                    } else {
                        requestRefund()
                    }
                }
            )
            .addTo(disposables)
    }

    private fun requestRefund() {
        // Tracked before the call, so the event is logged even when the refund fails.
        mixpanelService.track(EVENT_DEPOSIT_REFUND_INITIATED)

        useCase.requestRefund(userId, clientId)
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { t: Throwable ->
                    Timber.w(t)
                    when (t) {
                        is DepositRefundsRepositoryImpl.RefundInProgressException -> {
                            // RefundInProgressException gets its own duplicate message; every
                            // other error falls back to the unknown message.
                            showWarning(R.string.refund_error_duplicate)
                        }
                        is DepositRefundsRepositoryImpl.RefundException -> {
                            showWarning(R.string.refund_error_unknown)
                        }
                        else -> {
                            showWarning(R.string.refund_error_unknown)
                        }
                    }
                },
                onSuccess = {
                    events.postValue(Optional.of(UiEvents.FinishEvent))
                }
            )
            .addTo(disposables)
    }

    fun setRefundAmount(input: CharSequence?) {
        useCase.updateRefundAmount(input)
    }

    private fun showWarning(resourceId: Int) {
        events.postValue(Optional.of(UiEvents.ErrorEvent(resourceId)))
    }

    private fun subscribeFormChanges() {
        useCase.subscribeFormChanges()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { t ->
                    Timber.w(t)
                    if (t is DepositRefundsRepositoryImpl.DepositRefundsException) {
                        // A DepositRefundsException becomes InvalidReservationEvent instead of a
                        // plain error; either way the stream ends with the error, so formState
                        // gets no further updates.
                        events.postValue(Optional.of(UiEvents.InvalidReservationEvent(R.string.refund_error_unknown)))
                    } else {
                        showWarning(R.string.refund_error_unknown)
                    }
                },
                onNext = { state ->
                    formState.postValue(state)
                }
            )
            .addTo(disposables)
    }

    private fun loadFormDefaults() {
        // A failure is only logged, so the field then gets no default event.
        useCase.loadFormDefaults()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { t ->
                    Timber.w(t)
                },
                onSuccess = { defaultInput: String ->
                    events.postValue(Optional.of(UiEvents.DefaultInputField(defaultInput)))
                }
            )
            .addTo(disposables)
    }

    companion object {
        private const val EVENT_DEPOSIT_REFUND_DISPLAYED = "Deposit Refund Modal Displayed"
        private const val EVENT_DEPOSIT_REFUND_INITIATED = "Deposit Refund Initiated"
    }
}
