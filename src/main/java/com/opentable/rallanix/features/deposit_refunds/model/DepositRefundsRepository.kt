/*
 * Declares the data source for the deposit refund flow as Rx sources. It covers the selected
 * reservation and a stream of its deposit details, whether refunds are passcode protected, and the
 * submission of a refund request.
 */
package com.opentable.rallanix.features.deposit_refunds.model

import com.opentable.rallanix.data.model.reservation.DepositDetails
import com.opentable.rallanix.data.model.reservation.Reservation
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import java.util.Optional

interface DepositRefundsRepository {
    @CheckReturnValue
    fun depositDetailsStream(): Observable<DepositDetails>

    @CheckReturnValue
    fun reservation(): Single<Reservation>

    @CheckReturnValue
    fun hasPasscodeSettings(): Single<Boolean>

    @CheckReturnValue
    fun createRefund(rid: String, reservationId: String, amountInCents: Int,
                     idempotencyKey: String, userId: String?, deviceId: String?): Single<Optional<RefundDetails>>
}
