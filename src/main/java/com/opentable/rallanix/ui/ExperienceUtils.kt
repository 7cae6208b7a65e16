/*
 * Builds display strings for experiences and their orders, such as payment status, prices, totals,
 * party-size ranges and an extra-charges check. Prices go through CurrencyUtils. When a price has
 * a positive multiplier, the multiplier-aware formatter is used. Text templates come from
 * ResourceHelper string resources. Missing data gives an empty string or null instead of an
 * exception, except in formatExperienceAddOnName.
 */
package com.opentable.rallanix.ui

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceAddOn
import com.opentable.rallanix.data.model.experiences.ExperienceOrderStatusGroup
import com.opentable.rallanix.data.model.reservation.ExperienceOrder
import com.opentable.rallanix.utils.CurrencyUtils
import com.opentable.rallanix.utils.ResourceHelper

class ExperienceUtils(private val currencyUtils: CurrencyUtils, private val resourceHelper: ResourceHelper) {

    /**
     * A null order, missing payment details or missing status becomes UNKNOWN, which falls to the
     * else branch and returns "".
     */
    fun getPaymentStatus(experienceOrder: ExperienceOrder?): String =
        when (experienceOrder?.paymentDetails?.status?.group ?: ExperienceOrderStatusGroup.UNKNOWN) {
            // The charge template is filled with the amount and then with the card type and last
            // four digits. The amount is "-" unless both totalPaid and currency are present. A
            // null creditCard gives "- -".
            ExperienceOrderStatusGroup.PAID -> {
                experienceOrder?.paymentDetails?.let {
                    String.format(resourceHelper.getString(R.string.reservation_experience_purchase_charge),
                        if (it.totalPaid != null && it.currency != null) {
                            // Both values were checked as non-null just above, so these fallbacks
                            // never apply.
                            currencyUtils.formatPrice(it.currency ?: "", it.totalPaid ?: 0)
                        } else {
                            "-"
                        },
                        "${it.creditCard?.type ?: "-"} ${it.creditCard?.lastFourDigits ?: "-"}")
                } ?: ""
            }
            ExperienceOrderStatusGroup.NOT_PAID -> resourceHelper.getString(R.string.ticket_lable_not_paid)
            ExperienceOrderStatusGroup.WAIVED -> resourceHelper.getString(R.string.experience_cost_waived)
            else -> ""
        }

    /**
     * The price is prefixed, as in "price - name", only when formatPrice returns non-null.
     * Otherwise the bare name is returned.
     */
    fun formatExperienceNameWithPrice(totalPriceInCents: Int, experienceName: String, currencyCode: String): String {
        val price = currencyUtils.formatPrice(currencyCode, totalPriceInCents)
        return if (price != null) {
            "$price - $experienceName"
        } else {
            experienceName
        }
    }

    /**
     * The template takes quantity, name and price in that order. The price comes from the add-on's
     * per-item amount and multiplier, and the quantity is not applied to it.
     */
    fun formatExperienceAddOnName(addOn: ExperienceAddOn, quantity: Int): String {
        val price = currencyUtils.formatPriceWithMultiplier(
            addOn.pricePerItem.currencyCode,
            addOn.pricePerItem.minUnitAmount,
            addOn.pricePerItem.multiplier)

        return String.format(resourceHelper.getString(R.string.reservation_experience_details_name_quantity_price),
            quantity,
            addOn.name,
            price)
    }

    /**
     * Same as the overload above, but it formats with the given multiplier.
     */
    fun formatExperienceNameWithPrice(totalPriceInCents: Int, experienceName: String, currencyCode: String, multiplier: Int): String {
        val price = currencyUtils.formatPriceWithMultiplier(currencyCode, totalPriceInCents, multiplier)
        return if (price != null) {
            "$price - $experienceName"
        } else {
            experienceName
        }
    }

    /**
     * The price prefix needs a non-empty currency code and a positive amount. For example, a null
     * experience gives "?". The overload called here ignores pricePerCover's multiplier.
     */
    fun formatExperienceNameFromExperience(experience: Experience?, defaultName: String = "?"): String {
        val name = experience?.name ?: defaultName
        val currencyCode = experience?.pricePerCover?.currencyCode
        val minUnitAmount = experience?.pricePerCover?.minUnitAmount

        return if (currencyCode?.isNotEmpty() == true && minUnitAmount != null && minUnitAmount > 0) {
            formatExperienceNameWithPrice(minUnitAmount, name, currencyCode)
        } else {
            name
        }
    }

    /**
     * Returns null when there is no pricePerCover. A multiplier of zero or less falls back to
     * plain formatPrice.
     */
    fun getPrice(experience: Experience): String? {
        val perCover = experience.pricePerCover ?: return null
        val currencyCode = perCover.currencyCode
        val multiplier = perCover.multiplier
        val pricePerCover = perCover.minUnitAmount

        return if (multiplier > 0) {
            currencyUtils.formatPriceWithMultiplier(currencyCode, pricePerCover, multiplier)
        } else {
            currencyUtils.formatPrice(currencyCode, pricePerCover)
        }
    }

    /**
     * Returns null whenever getPrice does, so callers can hide the line.
     */
    fun getPricePerPerson(experience: Experience): String? = getPrice(experience)?.let {
        resourceHelper.getString(R.string.experience_price_per_person, it)
    }

    fun getPricePerPersonWithTaxes(experience: Experience): String? = getPrice(experience)?.let {
        when {
            // The taxes-and-fees wording needs extra charges and priceAllInclusive explicitly
            // false. A null priceAllInclusive uses the plain wording.
            hasTaxesOrCharges(experience) && experience.pricePerCover?.priceAllInclusive == false -> {
                resourceHelper.getString(R.string.experience_price_per_person_taxes_and_fees, it)
            }
            else -> resourceHelper.getString(R.string.experience_price_per_person, it)
        }
    }

    /**
     * The total is the party size times the per-cover amount. For example, 4 × 2500 passes 10000
     * to the formatter.
     */
    fun getTotalPriceString(experience: Experience, partySize: Int, minimumFractionDigits: Int = 0): String {
        val perCover = experience.pricePerCover
        val totalPrice = perCover?.let {
            val currencyCode = it.currencyCode
            val multiplier = it.multiplier
            val totalPriceInCents = partySize * it.minUnitAmount

            // This return exits the whole function from inside let, so a null formatter result
            // becomes "". The outer ?: "" applies only when pricePerCover is null.
            return if (multiplier > 0) {
                currencyUtils.formatPriceWithMultiplier(currencyCode, totalPriceInCents, multiplier, minimumFractionDigits) ?: ""
            } else {
                currencyUtils.formatPrice(currencyCode, totalPriceInCents, minimumFractionDigits) ?: ""
            }
        } ?: ""

        return totalPrice
    }

    /**
     * Returns "" unless the experience has a range and a relaxed range is found.
     */
    fun getPartySizeRangeString(experience: Experience): String {
        if (experience.hasPartySizeRange()) {
            experience.findRelaxedPartySizeRange()?.let { range ->
                val maxPartySize = range.maxPartySize
                // A known maximum gives a "min to max" style template. A null maximum gives the
                // open-ended template with only the minimum.
                return if (maxPartySize != null) {
                    String.format(
                        resourceHelper.getString(R.string.experience_party_size_start_with_end),
                        range.minPartySize,
                        maxPartySize
                    )
                } else {
                    String.format(
                        resourceHelper.getString(R.string.experience_party_size_start_without_end),
                        range.minPartySize
                    )
                }
            }
        }

        return ""
    }

    /**
     * A null pricePerCover or breakdown makes every branch false, because the null-safe calls
     * yield null and isNullOrEmpty treats null as empty.
     */
    fun hasTaxesOrCharges(experience: Experience): Boolean {
        var hasTaxOrFees = false
        with(experience.pricePerCover?.priceBreakdown) {
            // Any taxes, service charges or a gratuity count as extra charges
            when {
                !this?.taxes.isNullOrEmpty() -> hasTaxOrFees = true
                !this?.serviceCharges.isNullOrEmpty() -> hasTaxOrFees = true
                this?.gratuity != null -> hasTaxOrFees = true
            }
        }
        return hasTaxOrFees
    }
}
