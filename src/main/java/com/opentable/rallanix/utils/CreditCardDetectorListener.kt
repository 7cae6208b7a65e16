/*
 * Callback telling whether the watched text now holds a card number.
 */
package com.opentable.rallanix.utils

interface CreditCardDetectorListener {
    fun onStateChanged(hasCreditCardInfo: Boolean)
}
