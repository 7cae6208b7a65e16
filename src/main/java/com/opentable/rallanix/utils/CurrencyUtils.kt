/*
 * Formats prices held in minor units as localized currency strings. Every overload ends in the
 * Double formatPriceWithMultiplier. That method divides the amount by a multiplier, 100 by
 * default, and formats it with a locale found for the currency code. Found locales are cached per
 * code. The result is null when no locale uses the code or the code is rejected. The TicketOrder
 * and TicketExperience overloads take the currency and amount from those models.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.reservation.TicketOrder
import com.opentable.rallanix.data.model.ticketexperience.TicketExperience
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyUtils(private val numberFormatUtils: NumberFormatUtils) {
    /**
     * Keyed by the currency string as passed, so "usd" and "USD" get separate entries.
     */
    private val localeCacheMap = mutableMapOf<String, Locale>()
    /**
     * Amounts are divided by this, so 1999 cents becomes 19.99.
     */
    private val defaultMultiplier = 100.0f

    fun formatPrice(
        currency: String,
        priceInCents: Int,
        minimumFractionDigits: Int = 0
    ): String? {
        return formatPrice(currency, priceInCents.toDouble(), minimumFractionDigits)
    }

    fun formatPrice(
        currency: String,
        priceInCents: Double,
        minimumFractionDigits: Int = 0
    ): String? {
        return formatPriceWithMultiplier(
            currency,
            priceInCents,
            defaultMultiplier.toDouble(),
            minimumFractionDigits
        )
    }

    fun formatPriceWithMultiplier(
        currency: String,
        priceInCents: Int,
        multiplier: Int,
        minimumFractionDigits: Int = 0
    ): String? {
        return formatPriceWithMultiplier(
            currency,
            priceInCents.toDouble(),
            multiplier.toDouble(),
            minimumFractionDigits
        )
    }

    fun formatPriceWithMultiplier(
        currency: String,
        priceInCents: Double,
        multiplier: Double,
        minimumFractionDigits: Int = 0
    ): String? {
        try {
            val cachedLocale = localeCacheMap[currency]
            // Locale.ROOT keeps the upper-casing independent of the device language.
            val locale = cachedLocale ?: currency.uppercase(Locale.ROOT).getLocalFromISO()

            locale?.let {
                if (cachedLocale == null) {
                    localeCacheMap[currency] = it
                }
                val format = NumberFormat.getCurrencyInstance(locale)
                // Currency.getInstance throws IllegalArgumentException for an unknown code; the
                // catch below turns that into null.
                format.currency = Currency.getInstance(currency.uppercase(Locale.ROOT))
                // The maximum stays at the currency's default, so with 0 here a USD amount of 2000
                // cents prints no decimals and 1999 prints two.
                format.minimumFractionDigits = minimumFractionDigits
                return format.format(priceInCents / multiplier)
            }
        } catch (e: IllegalArgumentException) {
        }

        return null
    }

    private fun String.getLocalFromISO(): Locale? {
        var locale: Locale? = null
        var lowestCharacterCount: Int? = null
        for (availableLocale in numberFormatUtils.getAvailableLocales()) {
            val currency = NumberFormat.getCurrencyInstance(availableLocale).currency
            if (this == currency.currencyCode) {
                // If several locales use this currency code, the locale whose
                // currency symbol is shortest is chosen; a one-character symbol
                // is taken at once
                if (lowestCharacterCount == null || lowestCharacterCount > currency.getSymbol(
                        availableLocale
                    ).length
                ) {
                    lowestCharacterCount =
                        currency.getSymbol(availableLocale).length
                    if (lowestCharacterCount == 1) return availableLocale
                    locale = availableLocale
                }
            }
        }
        // Null when no available locale uses this currency code.
        return locale
    }

    fun formatPrice(ticketOrder: TicketOrder): String? {
        // Null if the order has no currency or no totalPaid.
        return ticketOrder.currency?.let { currency ->
            ticketOrder.totalPaid?.let { totalPaid ->
                formatPrice(
                    currency,
                    totalPaid,
                    minimumFractionDigits = 0
                )
            }
        }
    }

    fun formatPrice(
        ticketExperience: TicketExperience,
        ticketIndex: Int = 0,
        partySize: Int = 1,
        minimumFractionDigits: Int = 0
    ): String {
        // An index past the end of tickets gives an empty string instead of throwing.
        return if (ticketExperience.tickets.size > ticketIndex) {
            // The total is the price of one cover times party size, for example 2500 × 4 = 10000
            // cents, shown as 100; a null result becomes "".
            formatPrice(
                ticketExperience.currency,
                ticketExperience.tickets[ticketIndex].pricePerCover * partySize,
                minimumFractionDigits
            ) ?: ""
        } else {
            ""
        }
    }
}
