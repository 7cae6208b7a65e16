/*
 * Builds PasscodeViewModel from the injected use case and schedulers for ViewModelProvider.
 */
package com.opentable.rallanix.features.passcode.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.features.passcode.PasscodeViewModel
import com.opentable.rallanix.features.passcode.model.VerifyPasscodeUseCase
import com.opentable.rallanix.lib.mvvm.RxSchedulers

class PasscodeViewModelFactory(
    private val useCase: VerifyPasscodeUseCase,
    private val rxSchedulers: RxSchedulers
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and a PasscodeViewModel is always built, so this factory suits only
     * requests for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PasscodeViewModel(useCase, rxSchedulers) as T
    }
}
