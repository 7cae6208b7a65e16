/*
 * Turns experience pricing data (a breakdown DTO, a reservation's PaymentDetails, add-on load
 * results) into an ordered list of PaymentBreakdownUIModel rows. The usual list is a
 * purchased-product row for the experience, a divider, optional add-on rows plus a divider, one
 * calculation row per breakdown entry, and a closing total row; error rows stand in for parts that
 * could not be built. The public list builders reuse the smaller row builders (name row, add-on
 * row, total row), so a change to one row's format reaches every list that uses it. No state is
 * kept between calls: each result depends only on the arguments and the three injected helpers.
 */
package com.opentable.rallanix.data.model.experiences

import com.opentable.rallanix.R
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.reservation.CreditCard
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrder
import com.opentable.rallanix.data.model.reservation.PaymentDetails
import com.opentable.rallanix.lib.dto.experiences.ExperiencePaymentBreakdownDTO
import com.opentable.rallanix.ui.ExperienceUtils
import com.opentable.rallanix.ui.experience.CalculationBreakdown
import com.opentable.rallanix.ui.experience.PaymentBreakdownUIModel
import com.opentable.rallanix.ui.experience.PaymentTotal
import com.opentable.rallanix.ui.experience.PurchasedProduct
import com.opentable.rallanix.utils.CurrencyUtils
import com.opentable.rallanix.utils.ResourceHelper
import timber.log.Timber

class ExperiencePaymentBreakdownMapper(
    private val currencyUtils: CurrencyUtils,
    private val resourceHelper: ResourceHelper,
    private val experienceUtils: ExperienceUtils
) {
    companion object {
        /**
         * Passed as the fraction-digit argument to every CurrencyUtils call here and to each
         * ExperienceUtils.getTotalPriceString call; ExperienceUtils.getPrice and
         * formatExperienceAddOnName do not receive it.
         */
        private const val MINIMUM_FRACTION_DIGITS = 2
    }

    /**
     * Builds the list for an experience that has no payment record yet. The name row is priced
     * from the experience and partySize. The total comes from getTotalString, which sums the raw
     * breakdown amounts and does not apply the DTO's multiplier, unlike the individual rows.
     */
    fun mapToUIModel(
        experiencePaymentBreakdown: ExperiencePaymentBreakdownDTO,
        experience: Experience,
        partySize: Int
    ): List<PaymentBreakdownUIModel> {
        val items = mutableListOf<PaymentBreakdownUIModel>()

        items.add(mapToExperienceNameUIModel(experience, partySize))

        items.add(PaymentBreakdownUIModel.Divider)

        // Each entry's amount and the DTO's multiplier are narrowed with toInt before formatting,
        // and a null label becomes an empty string. The entries keep the DTO's order.
        items.addAll(experiencePaymentBreakdown.breakdown.map { calculationBreakdownDTO ->
            PaymentBreakdownUIModel.CalculationBreakdownModel(
                CalculationBreakdown(
                    calculationBreakdownDTO.label ?: "",
                    getFormattedAmount(
                        experiencePaymentBreakdown.currencyCode,
                        experiencePaymentBreakdown.multiplier.toInt(),
                        calculationBreakdownDTO.amount.toInt()
                    )
                )
            )
        })

        items.add(PaymentBreakdownUIModel.TotalModel(
            PaymentTotal(
                title = resourceHelper.getString(R.string.total),
                amount = getTotalString(experiencePaymentBreakdown)
            )
        ))

        return items
    }

    /**
     * Builds the list for a booked reservation, priced from both the breakdown DTO and
     * PaymentDetails. The isPaymentPending flag decides whether the total comes from the breakdown
     * (pending) or from what was actually paid.
     */
    fun mapToUIModel(
        paymentDetails: PaymentDetails,
        experiencePaymentBreakdown: ExperiencePaymentBreakdownDTO,
        experience: Experience,
        partySize: Int,
        isPaymentPending: Boolean): List<PaymentBreakdownUIModel> {

        val errorMessage = resourceHelper.getString(R.string.experience_failed_to_load_reservation_price_breakdown)

        // A settled payment needs quantity, currency and amount paid, so any missing one replaces
        // the whole list with a single error row. A pending payment is allowed to have nulls here.
        if (!isPaymentPending && (paymentDetails.totalQuantity == null || paymentDetails.currency == null || paymentDetails.totalPaid == null)) {
            return mutableListOf(PaymentBreakdownUIModel.ErrorModel(errorMessage))
        }

        // A null or zero quantity falls back to partySize. For example, totalQuantity 0 with
        // partySize 4 charges 4, while totalQuantity 3 charges 3 whatever the partySize.
        val chargedQuantity = paymentDetails.totalQuantity.let {
            if (it == 0) null else it
        } ?: partySize

        val experienceUnitPriceString = experienceUtils.getPrice(experience)
        val experiencePriceString = experienceUtils.getTotalPriceString(experience,
            chargedQuantity,
            MINIMUM_FRACTION_DIGITS)

        val experienceNameString = getFormattedExperienceName(
            chargedQuantity,
            experience.name,
            experienceUnitPriceString
        )

        val items = mutableListOf<PaymentBreakdownUIModel>()
        // Pending payments show the "not paid" text under the total. Otherwise the text describes
        // the card, and it is empty when the card details are incomplete.
        val chargedTo = if (isPaymentPending) resourceHelper.getString(R.string.reservation_payment_breakdown_not_paid)
                            else getFormattedChargedTo(paymentDetails.creditCard)
        val currency = paymentDetails.currency ?: ""
        val totalPaid = paymentDetails.totalPaid ?: 0
        // Pending case: the breakdown amounts are summed in their own type and converted to Int
        // once, then formatted in the breakdown's currency. If that formatting returns null, the
        // ExperienceUtils line price is used instead. Settled case: totalPaid is formatted in the
        // payment currency, and a null result leaves the whole function returning a single error
        // row. Nothing has been added to items at that point.
        val totalPrice =  if (isPaymentPending) {
                                currencyUtils.formatPrice(experiencePaymentBreakdown.currencyCode,
                                    experiencePaymentBreakdown.breakdown.sumOf {  it.amount }.toInt(),
                                    MINIMUM_FRACTION_DIGITS) ?: experiencePriceString
                            } else {
                                currencyUtils.formatPrice(currency, totalPaid, MINIMUM_FRACTION_DIGITS)
                                    ?: return mutableListOf(PaymentBreakdownUIModel.ErrorModel(errorMessage))
                            }


        items.add(PaymentBreakdownUIModel.PurchasedProductModel(PurchasedProduct(description = experienceNameString, amount = experiencePriceString)))

        items.add(PaymentBreakdownUIModel.Divider)

        items.addAll(experiencePaymentBreakdown.breakdown.map { calculationBreakdownDTO ->
            PaymentBreakdownUIModel.CalculationBreakdownModel(
                CalculationBreakdown(
                    calculationBreakdownDTO.label ?: "",
                    getFormattedAmount(
                        experiencePaymentBreakdown.currencyCode,
                        experiencePaymentBreakdown.multiplier.toInt(),
                        calculationBreakdownDTO.amount.toInt()
                    )
                )
            )
        })

        // When pending, both the label and the amount use the error colour. Otherwise the label
        // uses the lighter shade and the amount the darker one.
        items.add(PaymentBreakdownUIModel.TotalModel(
            PaymentTotal(
                title = resourceHelper.getString(R.string.total),
                amount = totalPrice,
                description = chargedTo,
                textColor = resourceHelper.getColor(if (isPaymentPending) com.opentable.rallanix.R.color.error_text  else com.opentable.rallanix.R.color.otkit_color_ash),
                amountColor = resourceHelper.getColor(if (isPaymentPending) com.opentable.rallanix.R.color.error_text else com.opentable.rallanix.R.color.otkit_color_ash_dark)
            )
        ))

        return items
    }

    /**
     * Builds the list when the breakdown and the add-ons were loaded separately and either load
     * may have failed. Only a settled payment is checked for missing fields up front. The name
     * row, the first divider and the total row are always present; add-on rows and breakdown rows
     * depend on their results.
     */
    fun mapToUIModel(
        paymentDetails: PaymentDetails,
        experiencePaymentBreakdownResult: Result<ExperiencePaymentBreakdownDTO>,
        addOnResult: Result<List<ExperienceAddOn>>,
        experience: Experience,
        partySize: Int,
        experienceAddOnOrders: List<ExperienceAddOnOrder>?,
        isPaymentPending: Boolean): List<PaymentBreakdownUIModel> {

        val errorMessage = resourceHelper.getString(R.string.experience_failed_to_load_reservation_price_breakdown)

        if (!isPaymentPending && (paymentDetails.totalQuantity == null || paymentDetails.currency == null || paymentDetails.totalPaid == null)) {
           return mutableListOf(PaymentBreakdownUIModel.ErrorModel(errorMessage))
        }

        val items = mutableListOf<PaymentBreakdownUIModel>()

        items.add(mapToExperienceNameUIModel(experience, paymentDetails, partySize))

        items.add(PaymentBreakdownUIModel.Divider)

        // A failed add-on load adds an error row and logs a warning. A successful but empty add-on
        // list adds nothing, including no second divider.
        if(addOnResult is Result.ERROR) {
            items.add(PaymentBreakdownUIModel.ErrorModel(errorMessage))
            Timber.w(addOnResult.throwable)
        } else if(addOnResult is Result.SUCCESS) {
            val uiModels = addOnResult.data.map { mapExperienceAddOnToPaymentBreakdownUIModel(it, experienceAddOnOrders) }

            if(uiModels.isNotEmpty()) {
                items.addAll(uiModels)
                items.add(PaymentBreakdownUIModel.Divider)
            }
        }

        if(experiencePaymentBreakdownResult is Result.SUCCESS) {
            items.addAll(experiencePaymentBreakdownResult.data.breakdown.map { calculationBreakdownDTO ->
                PaymentBreakdownUIModel.CalculationBreakdownModel(
                    CalculationBreakdown(
                        calculationBreakdownDTO.label ?: "",
                        getFormattedAmount(
                            experiencePaymentBreakdownResult.data.currencyCode,
                            experiencePaymentBreakdownResult.data.multiplier.toInt(),
                            calculationBreakdownDTO.amount.toInt()
                        )
                    )
                )
            })
        }else if(experiencePaymentBreakdownResult is Result.ERROR) {
            Timber.e(experiencePaymentBreakdownResult.throwable)
            if(addOnResult is Result.SUCCESS) {
                items.add(PaymentBreakdownUIModel.ErrorModel(errorMessage))
            }
        }

        // Always appended last. It may itself be an ErrorModel when the paid amount cannot be
        // formatted (see mapToExperiencePaymentTotalUIModel).
        items.add(
            mapToExperiencePaymentTotalUIModel(
                experiencePaymentBreakdownResult,
                paymentDetails,
                experience,
                partySize,
                isPaymentPending
            )
        )

        return items
    }

    /**
     * Gives the ExperienceUtils price string for the charged quantity. The quantity follows the
     * same rule as elsewhere: zero or null falls back to partySize.
     */
    fun getTotalPrice(paymentDetails: PaymentDetails,
                      experience: Experience,
                      partySize: Int): String {
        val chargedQuantity = paymentDetails.totalQuantity.let {
            if (it == 0) null else it
        } ?: partySize

        return experienceUtils.getTotalPriceString(experience,
            chargedQuantity,
            MINIMUM_FRACTION_DIGITS)
    }

    /**
     * Builds only the total row. The breakdown sum is used only when the payment is pending and
     * the breakdown loaded. In every other case, including a pending payment whose breakdown
     * failed, totalPaid is formatted in the payment currency, with null fields defaulting to ""
     * and 0. If that formatting returns null, an ErrorModel is returned in place of the
     * TotalModel.
     */
    fun mapToExperiencePaymentTotalUIModel(experiencePaymentBreakdownResult: Result<ExperiencePaymentBreakdownDTO>, paymentDetails: PaymentDetails, experience: Experience, partySize: Int, isPaymentPending: Boolean): PaymentBreakdownUIModel {
        val errorMessage = resourceHelper.getString(R.string.experience_failed_to_load_reservation_price_breakdown)
        val currency = paymentDetails.currency ?: ""
        val totalPaid = paymentDetails.totalPaid ?: 0
        // If formatting the pending sum returns null, the result falls back to getTotalPrice with
        // the partySize fallback, not to the paid amount.
        val totalPrice =  if (isPaymentPending && experiencePaymentBreakdownResult is Result.SUCCESS) {
            currencyUtils.formatPrice(experiencePaymentBreakdownResult.data.currencyCode,
                experiencePaymentBreakdownResult.data.breakdown.sumOf {  it.amount }.toInt(),
                MINIMUM_FRACTION_DIGITS) ?: getTotalPrice(paymentDetails,experience,partySize)
        } else {
            currencyUtils.formatPrice(currency, totalPaid, MINIMUM_FRACTION_DIGITS)
                ?: return PaymentBreakdownUIModel.ErrorModel(errorMessage)
        }

        val chargedTo = if (isPaymentPending) resourceHelper.getString(R.string.reservation_payment_breakdown_not_paid)
        else getFormattedChargedTo(paymentDetails.creditCard)

        return PaymentBreakdownUIModel.TotalModel(
            PaymentTotal(
                title = resourceHelper.getString(R.string.total),
                amount = totalPrice,
                description = chargedTo,
                textColor = resourceHelper.getColor(if (isPaymentPending) com.opentable.rallanix.R.color.error_text  else com.opentable.rallanix.R.color.otkit_color_ash),
                amountColor = resourceHelper.getColor(if (isPaymentPending) com.opentable.rallanix.R.color.error_text else com.opentable.rallanix.R.color.otkit_color_ash_dark)
            ))
    }

    /**
     * Formats the amount actually paid. Null currency and amount default to "" and 0, and a null
     * formatting result becomes an empty string rather than an error.
     */
    fun getTotalPrice(paymentDetails: PaymentDetails):String{
        val currency = paymentDetails.currency ?: ""
        val totalPaid = paymentDetails.totalPaid ?: 0
        return currencyUtils.formatPrice(currency, totalPaid, MINIMUM_FRACTION_DIGITS) ?: ""
    }

    /**
     * Builds one add-on row. The line amount is the ordered count times the add-on's per-item
     * minUnitAmount, formatted with the add-on's own currency and multiplier. For example, 3
     * ordered at 1500 gives 4500 before formatting.
     */
    fun mapExperienceAddOnToPaymentBreakdownUIModel(
        addOn: ExperienceAddOn,
        experienceAddOnOrders: List<ExperienceAddOnOrder>?
    ): PaymentBreakdownUIModel {

        // The first order whose id matches is used. With no order list, or no matching order, the
        // count defaults to 1.
        val count = experienceAddOnOrders?.firstOrNull { it.id == addOn.id }?.quantity ?: 1
        val total = count * addOn.pricePerItem.minUnitAmount
        val text = experienceUtils.formatExperienceAddOnName(addOn, count)
        val value = getFormattedAmount(addOn.pricePerItem.currencyCode,addOn.pricePerItem.multiplier,total)

        return PaymentBreakdownUIModel.PurchasedProductModel(PurchasedProduct(description = text, amount = value))
    }

    /**
     * Name row for a booked reservation. The description combines the charged quantity, the name
     * and the unit price; the amount is the ExperienceUtils line price for that quantity.
     */
    fun mapToExperienceNameUIModel(experience: Experience,
                                   paymentDetails: PaymentDetails,
                                   partySize: Int): PaymentBreakdownUIModel {

        val chargedQuantity = paymentDetails.totalQuantity.let {
            if (it == 0) null else it
        } ?: partySize

        val experienceUnitPriceString = experienceUtils.getPrice(experience)
        val experiencePriceString = experienceUtils.getTotalPriceString(experience,
            chargedQuantity,
            MINIMUM_FRACTION_DIGITS)

        val experienceNameString = getFormattedExperienceName(
            chargedQuantity,
            experience.name,
            experienceUnitPriceString
        )

        return PaymentBreakdownUIModel.PurchasedProductModel(PurchasedProduct(description = experienceNameString, amount = experiencePriceString))
    }

    /**
     * Name row priced by what was paid rather than by the experience's price. A null quantity is
     * shown as 0, although mapToUIModelWithError rejects null quantities before calling this.
     */
    fun mapToExperienceNameUIModel(experience: Experience, paymentDetails: PaymentDetails): PaymentBreakdownUIModel {

        val totalPrice = getTotalPrice(paymentDetails)
        val partySize = paymentDetails.totalQuantity ?: 0
        val experienceUnitPriceString = experienceUtils.getPrice(experience)

        val experienceNameString = getFormattedExperienceName(
            partySize,
            experience.name,
            experienceUnitPriceString)

        return PaymentBreakdownUIModel.PurchasedProductModel(PurchasedProduct(description = experienceNameString, amount = totalPrice))
    }
    /**
     * Name row from partySize alone; no payment data is consulted.
     */
    fun mapToExperienceNameUIModel(experience: Experience, partySize: Int): PaymentBreakdownUIModel {

        val experiencePriceString = experienceUtils.getTotalPriceString(experience, partySize, MINIMUM_FRACTION_DIGITS)
        val experienceUnitPriceString = experienceUtils.getPrice(experience)

        val experienceNameString = getFormattedExperienceName(
            partySize,
            experience.name,
            experienceUnitPriceString
        )

        return PaymentBreakdownUIModel.PurchasedProductModel(PurchasedProduct(description = experienceNameString, amount = experiencePriceString))
    }

    /**
     * Total row for the paid amount with card text. No colours are passed, so PaymentTotal's
     * defaults apply.
     */
    fun mapToTotalChargedUIModel(paymentDetails: PaymentDetails): PaymentBreakdownUIModel {
        val totalChargedValue = getTotalPrice(paymentDetails)
        return PaymentBreakdownUIModel.TotalModel(
            PaymentTotal(
                title = resourceHelper.getString(R.string.total),
                amount = totalChargedValue,
                description = getFormattedChargedTo(paymentDetails.creditCard)
            ))
    }

    fun mapToTotalPriceUIModel(totalPrice: String): PaymentBreakdownUIModel {
        return PaymentBreakdownUIModel.TotalModel(
            PaymentTotal(
                title = resourceHelper.getString(R.string.total),
                amount = totalPrice
            ))
    }

    /**
     * Fallback list for a reservation whose breakdown could not be shown. Missing payment fields
     * reduce it to a single error row. Otherwise it gives the name row priced by the amount paid,
     * a divider, the error row and the paid total.
     */
    fun mapToUIModelWithError(paymentDetails: PaymentDetails, experience: Experience): List<PaymentBreakdownUIModel> {
        val errorMessage = resourceHelper.getString(R.string.experience_failed_to_load_reservation_price_breakdown)

        if (paymentDetails.totalQuantity == null || paymentDetails.currency == null || paymentDetails.totalPaid == null) {
            return mutableListOf(PaymentBreakdownUIModel.ErrorModel(errorMessage))
        }

        val items = mutableListOf<PaymentBreakdownUIModel>()

        items.add(mapToExperienceNameUIModel(experience, paymentDetails))
        items.add(PaymentBreakdownUIModel.Divider)
        items.add(PaymentBreakdownUIModel.ErrorModel(errorMessage))
        items.add(mapToTotalChargedUIModel(paymentDetails))

        return items
    }

    /**
     * Fallback list before payment. It uses a different error string from the reservation
     * variants, and its total comes from the experience price for partySize.
     */
    fun mapToUIModelWithError(experience: Experience, partySize: Int): MutableList<PaymentBreakdownUIModel> {
        val items = mutableListOf<PaymentBreakdownUIModel>()
        val totalPrice = experienceUtils.getTotalPriceString(experience, partySize, MINIMUM_FRACTION_DIGITS)
        val errorMessage = resourceHelper.getString(R.string.experience_failed_to_load_price_breakdown)

        items.add(mapToExperienceNameUIModel(experience, partySize))
        items.add(PaymentBreakdownUIModel.Divider)
        items.add(PaymentBreakdownUIModel.ErrorModel(errorMessage))
        items.add(mapToTotalPriceUIModel(totalPrice))

        return items
    }

    /**
     * A positive multiplier selects the multiplier-aware formatter; zero or a negative value uses
     * plain formatPrice. A null from either formatter becomes an empty string, so the row still
     * appears with a blank amount.
     */
    private fun getFormattedAmount(currencyCode: String, multiplier: Int, amount: Int): String {
        return if (multiplier > 0) {
            currencyUtils.formatPriceWithMultiplier(currencyCode, amount, multiplier, MINIMUM_FRACTION_DIGITS)
        } else {
            currencyUtils.formatPrice(currencyCode, amount, MINIMUM_FRACTION_DIGITS)
        } ?: ""
    }

    /**
     * Each amount is narrowed to Int before summing, so any fractional parts are dropped per entry
     * rather than once on the total.
     */
    private fun getTotalString(experiencePaymentBreakdown: ExperiencePaymentBreakdownDTO): String {
        return currencyUtils.formatPrice(experiencePaymentBreakdown.currencyCode,
            experiencePaymentBreakdown.breakdown.sumOf { it.amount.toInt() },
            MINIMUM_FRACTION_DIGITS) ?: ""
    }

    /**
     * For example, 2, "Tasting" and "$50" give "2 x Tasting · $50". A null unit price drops the
     * separator and price, giving "2 x Tasting".
     */
    private fun getFormattedExperienceName(partySize: Int,
                                           experienceName: String,
                                           pricePerCover: String?): String {

        return if (pricePerCover == null) {
            "$partySize x $experienceName"
        } else {
            "$partySize x $experienceName · $pricePerCover"
        }
    }

    /**
     * Both card type and last four digits must be present; otherwise the description is empty. The
     * non-null assertions repeat checks already made in the condition.
     */
    private fun getFormattedChargedTo(creditCard: CreditCard?): String {
        return if (creditCard?.type != null && creditCard.lastFourDigits != null) {
            resourceHelper.getString(R.string.charged_to_cc_type_and_last_four, creditCard.type!!, creditCard.lastFourDigits!!)
        } else {
            ""
        }
    }
}
