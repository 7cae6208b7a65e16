/*
 * Callback for card input changes, giving the nullable Stripe Card and an empty flag.
 */
package com.opentable.rallanix.widget

import com.stripe.android.model.Card

interface CreditCardInfoListener {
    fun onCreditCardInfoUpdate(card : Card?, isEmpty : Boolean)
}
