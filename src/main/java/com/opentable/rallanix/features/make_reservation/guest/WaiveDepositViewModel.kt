/*
 * Holds the waive-deposit toggle state and one-shot UI events for WaiveDepositFragment. Its init
 * subscribes to the use case's toggle-reset and phone-or-email streams, and these subscriptions
 * live in disposables. Checking the toggle sets Waived and may request a passcode, while
 * unchecking recomputes NotWaived or MissingInputs. Every toggle change is reported back through
 * notifyToggleState.
 */
package com.opentable.rallanix.features.make_reservation.guest

import androidx.lifecycle.MutableLiveData
import com.opentable.rallanix.features.make_reservation.guest.model.WaiveDepositUiEvent
import com.opentable.rallanix.features.make_reservation.guest.model.WaiveDepositUiEvent.RequirePasscode
import com.opentable.rallanix.features.make_reservation.guest.model.WaiveDepositUiEvent.ResetToggle
import com.opentable.rallanix.features.make_reservation.guest.model.WaiveDepositUiState
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Optional

class WaiveDepositViewModel(
    private val rxSchedulers: RxSchedulers,
    private val useCase: WaiveDepositUseCase
) : RxViewModel() {

    val uiState = MutableLiveData<WaiveDepositUiState>()
    /**
     * Empty means no pending event. The fragment unwraps the value and calls onEventConsumed after
     * handling it.
     */
    val uiEvents = MutableLiveData<Optional<WaiveDepositUiEvent>>()

    init {
        subscribeToggleState()
        subscribeWarningMessage()
    }

    /**
     * The event is cleared only when it still equals the current value, so a newer event posted in
     * the meantime is not wiped out.
     */
    fun onEventConsumed(event: WaiveDepositUiEvent?) {
        if (event != null && uiEvents.value?.orElse(null) == event) {
            uiEvents.postValue(Optional.empty())
        }
    }

    /**
     * Waived is posted right away so the warning appears before the passcode check completes. The
     * passcode event is posted only when the use case returns true.
     */
    fun onWaiveDepositChanged(isChecked: Boolean) {
        if (isChecked) {
            uiState.postValue(WaiveDepositUiState.Waived)

            useCase.requiresPasscode()
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .subscribeBy(
                    onSuccess = {
                        if (it) {
                            uiEvents.postValue(Optional.of(RequirePasscode))
                        }
                    }
                ).addTo(disposables)
        } else {
            // When unchecked, the warning state is rebuilt from a single reading of the
            // phone-or-email stream.
            updateWarningMessage()
        }

        useCase.notifyToggleState(isChecked)
    }

    fun onPasscodeAccepted() {
        // Nothing to do when the passcode is accepted.
    }

    /**
     * This makes the fragment uncheck the switch, and that comes back here as
     * onWaiveDepositChanged(false).
     */
    fun onPasscodeRejected() {
        uiEvents.postValue(Optional.of(ResetToggle))
    }

    private fun subscribeToggleState() {
        // Each emission from the use case is treated as a request to uncheck the switch.
        useCase.subscribeToggleState()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onNext = {
                    uiEvents.postValue(Optional.of(ResetToggle))
                }
            )
            .addTo(disposables)
    }

    private fun subscribeWarningMessage() {
        useCase.subscribePhoneOrEmailWarningIsNotRequired()
            .distinctUntilChanged()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onNext = { meetRequirements ->
                    if (uiState.value != WaiveDepositUiState.Waived) {
                        // While the deposit is waived, the Waived warning is kept and requirement
                        // changes are not applied. For example, false maps to MissingInputs and
                        // true maps to NotWaived.
                        if (!meetRequirements) {
                            uiState.postValue(WaiveDepositUiState.MissingInputs)
                        } else {
                            uiState.postValue(WaiveDepositUiState.NotWaived)
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    private fun updateWarningMessage() {
        useCase.subscribePhoneOrEmailWarningIsNotRequired()
            .take(1)
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onNext = {
                    if (!it) {
                        uiState.postValue(WaiveDepositUiState.MissingInputs)
                    } else {
                        uiState.postValue(WaiveDepositUiState.NotWaived)
                    }
                }
            )
            .addTo(disposables)
    }
}
