/*
 * Contract for checking an entered passcode asynchronously, emitting whether it matches.
 */
package com.opentable.rallanix.features.passcode.model

import io.reactivex.Single

interface VerifyPasscodeUseCase {
    fun verifyPasscode(passcode: String): Single<Boolean>
}
