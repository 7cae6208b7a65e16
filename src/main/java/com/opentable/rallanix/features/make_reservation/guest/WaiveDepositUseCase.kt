/*
 * Defines what the waive-deposit screen needs: a policy lookup by restaurant id, time and party
 * size, whether a passcode is required, a stream of toggle resets, a way to report the toggle, and
 * whether phone or email inputs are satisfied.
 */
package com.opentable.rallanix.features.make_reservation.guest

import com.opentable.rallanix.data.model.policy.Policy
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import java.util.Optional

interface WaiveDepositUseCase {

    fun hasAnActivePolicy(
        rid: String,
        reservationDateTime: LocalDateTime?,
        partySize: Int
    ): Single<Optional<Policy>>

    fun requiresPasscode(): Single<Boolean>
    fun subscribeToggleState(): Observable<Unit>
    fun notifyToggleState(isChecked: Boolean)
    fun subscribePhoneOrEmailWarningIsNotRequired(): Observable<Boolean>
}
