/*
 * Declares the refund form's operations: the passcode check, a stream of form states, loading
 * defaults, updating the amount from raw text input, and submitting the refund.
 */
package com.opentable.rallanix.features.deposit_refunds.model

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import java.util.Optional

interface DepositRefundsUseCase {
    @CheckReturnValue
    fun isPasscodeRequired(): Single<Boolean>

    @CheckReturnValue
    fun subscribeFormChanges(): Observable<FormState>

    @CheckReturnValue
    fun loadFormDefaults(): Single<String>

    fun updateRefundAmount(input: CharSequence?)

    @CheckReturnValue
    fun requestRefund(userId: String?, clientId: String?): Single<Optional<RefundDetails>>
}
