/*
 * Serves deposit refund data either from canned Mocks values, when the
 * DEPOSIT_REFUNDS_MODAL_MOCK_REPOSITORY experiment is enabled, or from the reservation manager,
 * the restaurant manager and the refunds API. The flag is read again on every call, so a change to
 * it affects only later calls. A missing reservation, missing deposit details, and a failed or
 * pending refund call all surface as errors on the returned streams, through the three nested
 * Throwable types.
 */
package com.opentable.rallanix.features.deposit_refunds.model

import com.opentable.rallanix.data.model.reservation.DepositDetails
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.lib.api.ReservationRefundsApi
import com.opentable.rallanix.lib.dto.reservation.RefundTriggerDTO
import com.opentable.rallanix.lib.dto.reservation.RequestRefundDTO
import com.opentable.rallanix.lib.dto.reservation.ReservationRefundDTO
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.Optional

internal class DepositRefundsRepositoryImpl(
    private val experimentConfig: ExperimentConfig,
    private val reservationManager: ReservationManager,
    private val restaurantManager: RestaurantManager,
    private val reservationRefundsApi: ReservationRefundsApi
) : DepositRefundsRepository {

    override fun hasPasscodeSettings(): Single<Boolean> {
        // Asks the restaurant manager whether the PaymentRefunds feature is passcode protected;
        // unlike the other methods, this one has no experiment branch.
        return restaurantManager.isPassCodeProtectedByFeatureName("PaymentRefunds")
    }

    override fun depositDetailsStream(): Observable<DepositDetails> {
        return if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSIT_REFUNDS_MODAL_MOCK_REPOSITORY)) Observable.just(
            Mocks.depositDetails()
        ) else {
            // Each selected-reservation emission maps to its deposit details; an empty selection
            // or a reservation without details errors the stream and ends it.
            reservationManager.getSelectedReservation().map {
                it.orElseThrow { DepositRefundsException("Reservation not found.") }.depositDetails
                    ?: throw DepositRefundsException("Deposit Details not found.")
            }
        }
    }

    override fun createRefund(
        rid: String,
        reservationId: String,
        amountInCents: Int,
        idempotencyKey: String,
        userId: String?,
        deviceId: String?
    ): Single<Optional<RefundDetails>> {
        return if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSIT_REFUNDS_MODAL_MOCK_REPOSITORY)) {
            Single.just(Optional.of(Mocks.refundDetails(amountInCents)))
        } else {
            // The idempotency key and the trigger's user and device IDs go into the request body
            // unchanged.
            reservationRefundsApi.requestRefund(
                rid,
                reservationId,
                RequestRefundDTO(
                    amountInCents,
                    7,
                    idempotencyKey,
                    RefundTriggerDTO(userId, deviceId)
                )
            ).map {
                // Only code 200 yields data, and a body without charge details still succeeds as
                // an empty Optional; any other non-204 code, including other 2xx, is logged and
                // errors the Single.
                if (it.isSuccessful && it.code() == 200) {
                    mapRefundResponse(it.body()?.data)
                } else if (it.isSuccessful && it.code() == 204) {
                    // 204 means the refund is accepted but not yet processed
                    throw RefundInProgressException()
                } else {
                    Timber.w(it.toString())
                    throw RefundException("API Error")
                }
            }
        }
    }

    override fun reservation(): Single<Reservation> {
        return if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSIT_REFUNDS_MODAL_MOCK_REPOSITORY))
            Single.just(Mocks.reservation())
        else reservationStream()
    }

    private fun reservationStream(): Single<Reservation> {
        // Takes only the first emission. An empty Optional fails with RefundException, and a
        // stream that completes without emitting fails through firstOrError.
        return reservationManager.getSelectedReservation().map {
            if (it.isPresent) it.get() else throw RefundException(
                "Missing Reservation"
            )
        }.firstOrError()
    }

    /**
     * Uses only the first charge entry, e.g. charges [A, B] give RefundDetails built from A; a
     * null DTO, null charge list or empty list gives Optional.empty().
     */
    private fun mapRefundResponse(dto: ReservationRefundDTO?): Optional<RefundDetails> {
        return dto?.chargeDetails?.firstOrNull()?.run {
            Optional.of(RefundDetails(currentRefundAmount, currency, currencyDenominator))
        } ?: Optional.empty()
    }

    class DepositRefundsException(msg: String) : Throwable(msg)
    class RefundException(msg: String) : Throwable(msg)
    class RefundInProgressException : Throwable()
}
