/*
 * Converts between integer minor-unit amounts, decimal amounts and localized currency strings,
 * using the JVM default locale and the currency found by its ISO code.
 */
package com.opentable.rallanix.lib.currency

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.pow

class CurrencyFormatter {
    fun formatNegative(
        currencyCode: String,
        amountInCents: Int,
        isFractionShown: Boolean = true,
        currencyDenominator: Int? = null
    ): String {
        // Zero and negative amounts pass through unchanged, so 1250 becomes -1250 and -1250 stays
        // -1250.
        val amountInCentsNegative = if (amountInCents > 0) amountInCents * -1 else amountInCents
        return format(currencyCode, amountInCentsNegative, isFractionShown, currencyDenominator)
    }

    fun format(
        currencyCode: String,
        amountInCents: Int,
        isFractionShown: Boolean = true,
        currencyDenominator: Int? = null
    ): String {
        val currencyFormat = NumberFormat.getCurrencyInstance()
        val currency = findCurrency(currencyCode)
        currencyFormat.currency = currency

        // if there's no currencyDenominator, get denominator from default fraction of the currency
        val bigDecimalDenominator = if (currencyDenominator == null || currencyDenominator == 0) {
            findDenominator(currency.defaultFractionDigits)
        } else {
            BigDecimal(currencyDenominator)
        }
        // Dividing without a scale throws ArithmeticException when the quotient does not
        // terminate, for example 10 with denominator 3. With USD's default denominator of 100,
        // 1250 becomes 12.5.
        val amount = BigDecimal(amountInCents).divide(bigDecimalDenominator)

        // Zeroing both fraction limits rounds to whole units with NumberFormat's default half-even
        // rounding, so 12.5 prints as 12.
        if (!isFractionShown) {
            currencyFormat.minimumFractionDigits = 0
            currencyFormat.maximumFractionDigits = 0
        } else {
            currencyFormat.minimumFractionDigits = currency.defaultFractionDigits
        }
        return currencyFormat.format(amount)
    }

    fun format(
        currencyCode: String,
        amount: BigDecimal,
        isFractionShown: Boolean = true
    ): String {
        val currencyFormat = NumberFormat.getCurrencyInstance()
        val currency = findCurrency(currencyCode)
        currencyFormat.currency = currency

        if (!isFractionShown) {
            currencyFormat.minimumFractionDigits = 0
            currencyFormat.maximumFractionDigits = 0
        } else {
            currencyFormat.minimumFractionDigits = currency.defaultFractionDigits
        }
        return currencyFormat.format(amount)
    }

    fun findCurrencySymbol(currencyCode: String): String {
        return findCurrency(currencyCode).symbol
    }

    private fun findCurrency(currencyCode: String): Currency {
        // Locale.ROOT keeps upper-casing independent of the device locale, so "usd" matches.
        // Unknown codes make Currency.getInstance throw IllegalArgumentException.
        return Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT))
    }

    fun findScaleFromDenominator(denominator: Int): Int {
        val bigDecimal = BigDecimal(denominator)
        return if (bigDecimal.signum() == 0) {
            0
        } else {
            // Counts the digits after the leading one: 100 has precision 3 and scale 0, giving 2,
            // and 1 gives 0.
            bigDecimal.precision() - bigDecimal.scale() - 1
        }
    }

    fun toCurrencyUnits(amount: BigDecimal, currency: String): Int {
        // intValueExact throws ArithmeticException if the product keeps a fractional part or
        // exceeds the Int range; for example, 12.345 USD times 100 is 1234.5.
        return amount.multiply(findDenominator(findCurrency(currency).defaultFractionDigits)).intValueExact()
    }

    internal fun findDenominator(fractionalDigits: Int): BigDecimal {
        return BigDecimal(10.0.pow(fractionalDigits))
    }
}
