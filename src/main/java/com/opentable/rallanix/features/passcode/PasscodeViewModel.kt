/*
 * Holds the passcode being typed, capped at four characters, and checks it through
 * VerifyPasscodeUseCase once it reaches that length. Every key press or delete posts the new
 * length to characterCountState. Verification outcomes go to uiState, as Success carrying the
 * accepted flag or as Warning on error.
 */
package com.opentable.rallanix.features.passcode

import androidx.lifecycle.MutableLiveData
import com.opentable.rallanix.features.passcode.model.VerifyPasscodeUseCase
import com.opentable.rallanix.features.passcode.view.PasscodeUiState
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class PasscodeViewModel constructor(private val verifyPasscodeUseCase: VerifyPasscodeUseCase,
                                    private val rxSchedulers: RxSchedulers) : RxViewModel() {

    val uiState: MutableLiveData<PasscodeUiState> = MutableLiveData()
    val characterCountState: MutableLiveData<Int> = MutableLiveData()

    private val passcode = StringBuffer()
    private val limit = 4

    fun onKeyEntered(character: String) {
        // do not add more characters than the limit allows
        if (passcode.length + character.length <= limit) {
            passcode.append(character)
        }

        onPasscodeSubmit(passcode)
    }

    fun onKeyDeleted() {
        // Deleting from an empty code changes nothing but still posts a count of 0.
        if (passcode.isNotEmpty()) {
            passcode.deleteCharAt(passcode.length - 1)
        }

        onPasscodeSubmit(passcode)
    }

    fun onPasscodeSubmit(passcode: CharSequence) {
        // postValue lets the count be set from any thread.
        characterCountState.postValue(passcode.length)
        if (passcode.length == limit) {
            verifyPasscode(passcode)
        }
    }

    private fun verifyPasscode(passcode: CharSequence) {
        // The check runs on the io scheduler and its result is handled on main; the subscription
        // is added to the base view model's disposables.
        verifyPasscodeUseCase.verifyPasscode(passcode.toString())
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = {
                    Timber.w(it)
                    //display generic warning.
                    uiState.postValue(PasscodeUiState.Warning)
                },
                onSuccess = { isPasscodeAccepted ->
                    uiState.postValue(PasscodeUiState.Success(isPasscodeAccepted))
                }
            )
            .addTo(disposables)
    }
}
