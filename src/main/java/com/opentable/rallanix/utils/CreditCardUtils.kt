/*
 * Masks card-like digit runs by putting a resource replacement string in place of each
 * creditCardRegex match, with no card-number check.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.R

class CreditCardUtils(resourceHelper: ResourceHelper) {

    private val replacementString =
        resourceHelper.getString(R.string.credit_card_info_replacement)

    fun replaceCardInfo(string: String?): String? = string?.let {
        var newString = it
        var result = creditCardRegex.find(newString)
        // Each pass searches again from the start of the already-replaced string.
        while (result != null) {
            newString = newString.replaceRange(result.range, replacementString).toString()
            result = creditCardRegex.find(newString)
        }
        newString
    }
}

/**
 * 13 to 16 digits, with any spaces or hyphens between them.
 */
val creditCardRegex = Regex("(?:\\d[ -]*?){13,16}")
