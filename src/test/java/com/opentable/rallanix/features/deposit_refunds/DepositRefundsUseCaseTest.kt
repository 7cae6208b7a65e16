/*
 * Checks DepositRefundsUseCaseImpl against a hand-written repository. The repository serves one
 * partial-refund reservation, 7000 of 9000 paid with a denominator of 100, and records every
 * createRefund call. The form test loads the defaults, feeds amounts through updateRefundAmount,
 * and reads the latest state from subscribeFormChanges. The request test checks how a typed amount
 * and the reservation become the refund call.
 */
package com.opentable.rallanix.features.deposit_refunds

import com.opentable.rallanix.data.model.reservation.DepositDetails
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.fake
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsRepository
import com.opentable.rallanix.features.deposit_refunds.model.DepositRefundsUseCaseImpl
import com.opentable.rallanix.features.deposit_refunds.model.RefundDetails
import com.opentable.rallanix.features.depositReservation
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test

class DepositRefundsUseCaseTest {

    private val reservation = depositReservation("PARTIAL_REFUND", paid = 7000)
    /**
     * Each createRefund call appends its six arguments in order.
     */
    private val requested = mutableListOf<List<Any?>>()
    private val repository = object : DepositRefundsRepository {
        override fun depositDetailsStream(): Observable<DepositDetails> = Observable.just(reservation.depositDetails!!)
        override fun reservation(): Single<Reservation> = Single.just(reservation)
        override fun hasPasscodeSettings(): Single<Boolean> = Single.just(false)
        override fun createRefund(rid: String, reservationId: String, amountInCents: Int, idempotencyKey: String,
                                  userId: String?, deviceId: String?): Single<Optional<RefundDetails>> {
            requested.add(listOf(rid, reservationId, amountInCents, idempotencyKey, userId, deviceId))
            // Echoes the requested cents back as the refund.
            return Single.just(Optional.of(RefundDetails(amountInCents, "USD", 100)))
        }
    }
    private val useCase = DepositRefundsUseCaseImpl(
        CurrencyFormatter(), fake<ExperimentConfig>(null, "isExperimentEnabled" to { _ -> false }), repository)

    @Test
    fun balanceIsPrefilledAndAmountsAboveItOrTooPreciseAreRefused() {
        // Subscribed first, so every form state is recorded.
        val states = useCase.subscribeFormChanges().test()
        fun last() = states.values().last().let { it.formValidationRes to it.isRefundEnabled }
        // 7000 over 100 prefills "70", shown as a $70.00 balance, and refunding is enabled.
        assertEquals("70", useCase.loadFormDefaults().blockingGet())
        assertEquals("$70.00", states.values().last().balanceAmount)
        assertEquals(null to true, last())

        // 70.01 is above the 70 balance, so refunding is refused.
        useCase.updateRefundAmount("70.01")
        assertEquals(R.string.refund_validation_exceeds_balance to false, last())
        // Three decimal places is rejected as an invalid number.
        useCase.updateRefundAmount("10.125")
        assertEquals(R.string.refund_validation_invalid_number to false, last())
        // An empty amount shows no message but keeps refunding disabled.
        useCase.updateRefundAmount("")
        assertEquals(null to false, last())
    }

    @Test
    fun refundIsRequestedInMinorUnitsKeyedByTheReservationSequence() {
        // No defaults are loaded first, so the typed amount alone is used.
        useCase.updateRefundAmount("12.34")
        useCase.requestRefund("user1", "client1").test().assertValue(Optional.of(RefundDetails(1234, "USD", 100)))
        // The rid and id come from the reservation, 12.34 becomes 1234 cents, and the key "2"
        // matches the reservation's sequenceId.
        assertEquals(listOf(listOf("1", "res1", 1234, "2", "user1", "client1")), requested)
    }
}
