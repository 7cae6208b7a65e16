/*
 * Validates a typed deposit refund amount against the paid balance and sends refund requests. The
 * relay holds the latest parsed amount and starts empty. updateRefundAmount writes to it.
 * subscribeFormChanges combines it with the deposit details stream to emit a FormState on every
 * change. requestRefund reads its current value together with the reservation to call
 * createRefund. Amounts stay in major units until requestRefund converts them with
 * currencyFormatter.toCurrencyUnits.
 */
package com.opentable.rallanix.features.deposit_refunds.model

import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.data.model.reservation.DepositDetails
import com.opentable.rallanix.features.deposit_refunds.R
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import java.math.BigDecimal
import java.util.Optional

class DepositRefundsUseCaseImpl(
        private val currencyFormatter: CurrencyFormatter,
        private val experimentConfig: ExperimentConfig,
        private val repository: DepositRefundsRepository) : DepositRefundsUseCase {

    /**
     * A BehaviorRelay replays its latest value, so firstOrError in requestRefund gets the current
     * amount at once; an empty Optional means no amount has been entered or seeded yet.
     */
    private var refundAmountStream = BehaviorRelay.createDefault<Optional<BigDecimal>>(Optional.empty())

    override fun isPasscodeRequired() =
            repository.hasPasscodeSettings()

    override fun updateRefundAmount(input: CharSequence?) {
        // Blank or unparseable input becomes zero rather than an error; for example, "12.a" gives
        // 0, which keeps isRefundEnabled false because that flag needs an amount above zero.
        val newRefundAmount = if (input == null || input.isBlank()) {
            BigDecimal.ZERO
        } else try {
            BigDecimal(input.toString())
        } catch (e: java.lang.NumberFormatException) {
            BigDecimal.ZERO
        }

        // The value is always wrapped with Optional.of, never empty, so the seeding branch in
        // subscribeFormChanges does not run again after any input.
        refundAmountStream.accept(Optional.of(newRefundAmount))
    }

    /**
     * The Single fails with RefundException when the reservation's restaurant has no currency.
     */
    override fun requestRefund(userId: String?, clientId: String?): Single<Optional<RefundDetails>> =
        Singles.zip(refundAmountStream.firstOrError(), repository.reservation())
                .flatMap { (refundAmountOptional, reservation) ->
                    val currency = reservation.restaurant.currency
                            ?: throw DepositRefundsRepositoryImpl.RefundException("Currency not found.")

                    // Falls back to zero only while the relay still holds its initial empty value.
                    val refundAmount = refundAmountOptional.orElse(BigDecimal.ZERO)
                    val refundInMinorUnits = currencyFormatter.toCurrencyUnits(refundAmount, currency)
                    repository.createRefund(
                            reservation.restaurant.rid.toString(),
                            reservation.id,
                            refundInMinorUnits,
                            reservation.sequenceId.toString(),
                            userId,
                            clientId)
                }

    override fun subscribeFormChanges(): Observable<FormState> {
        val sources = Observables.combineLatest(repository.depositDetailsStream(), refundAmountStream)
        return sources.map { (depositDetails, refundAmountOptional) ->
            val currency = depositDetails.currency
            val depositTotalPaid = BigDecimal(depositDetails.totalPaid)
            val denominator = depositDetails.currencyDenominator
            // Converts minor to major units; with the mock details, 7000 divided by 100 gives 70.
            val depositTotalPaidCorrectUnit = depositTotalPaid.divide(BigDecimal(denominator))

            val refundAmount: BigDecimal
            // Seeding the relay makes combineLatest emit again with the full balance. This
            // emission uses zero, so it is disabled and has no error. For totalPaid 7000 and
            // denominator 100, the next emission validates 70.
            if (!refundAmountOptional.isPresent) {
                // No amount entered yet: seed the stream with the full paid balance
                refundAmountStream.accept(Optional.of(depositTotalPaidCorrectUnit))
                refundAmount = BigDecimal.ZERO
            } else {
                refundAmount = refundAmountOptional.get()
            }

            // The balance check runs first, so an amount that is both too large and too precise
            // reports the exceeds-balance message.
            val formValidationRes = when {
                refundAmount > depositTotalPaidCorrectUnit -> R.string.refund_validation_exceeds_balance
                isNumberInvalid(depositDetails, refundAmount) -> R.string.refund_validation_invalid_number
                else -> null
            }

            val isRefundEnabled = formValidationRes == null
                                    && refundAmount > BigDecimal.ZERO

            val isPartialRefundEnabled = experimentConfig
                    .isExperimentEnabled(ExperimentNames.DEPOSIT_REFUNDS_PARTIAL_REFUNDS)

            val balanceAmount = currencyFormatter.format(currency, depositTotalPaidCorrectUnit)
            val currencyPrefix = currencyFormatter.findCurrencySymbol(currency)

            FormState(balanceAmount,
                    currencyPrefix,
                    isRefundEnabled,
                    isPartialRefundEnabled,
                    formValidationRes)
        }
    }

    private fun isNumberInvalid(depositDetails: DepositDetails, refundAmount: BigDecimal): Boolean {
        // Compares BigDecimal scales: input "12.345" has scale 3 and is rejected whenever the
        // allowed scale is below 3.
        val maxDecimals = currencyFormatter.findScaleFromDenominator(depositDetails.currencyDenominator).toBigDecimal()
        return refundAmount.scale().toBigDecimal() > maxDecimals
    }

    /**
     * Emits the paid balance in major units as a string; the mock details give "70".
     */
    override fun loadFormDefaults(): Single<String> = repository
            .depositDetailsStream()
            .firstOrError()
            .map {
                BigDecimal(it.totalPaid).divide(BigDecimal(it.currencyDenominator)).toString()
            }
}
