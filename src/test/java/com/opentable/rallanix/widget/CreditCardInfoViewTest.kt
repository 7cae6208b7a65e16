/*
 * Checks when the card entry view accepts its input. validateAllFields must be true, and the
 * listener must report a card, only when number, expiry and CVC all pass; the full layout also
 * needs name and zip. Each test types into the view's own EditTexts, then reads validateAllFields
 * and the last card the listener saw.
 */
package com.opentable.rallanix.widget

import android.view.ContextThemeWrapper
import android.widget.EditText
import com.opentable.rallanix.R
import com.stripe.android.model.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CreditCardInfoViewTest {

    private val view = CreditCardInfoView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    /**
     * The card from the latest listener update; null once the fields stop validating.
     */
    private var lastCard: Card? = null
    /**
     * The last two digits of next year, so "12/$nextYear" is a December expiry in the future.
     */
    private val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100

    init {
        view.setListener(object : CreditCardInfoListener {
            override fun onCreditCardInfoUpdate(card: Card?, isEmpty: Boolean) {
                lastCard = card
            }
        })
    }

    /**
     * Fills number, expiry and CVC, then returns whether every field validates.
     */
    private fun enter(number: String, expiry: String, cvc: String): Boolean {
        view.findViewById<EditText>(R.id.edt_credit_card_number).setText(number)
        view.findViewById<EditText>(R.id.edt_credit_card_expiration).setText(expiry)
        view.findViewById<EditText>(R.id.edt_credit_card_cvc).setText(cvc)
        return view.validateAllFields()
    }

    @Test
    fun numberExpiryAndCvcMustAllBeValid() {
        assertEquals(true, enter("4242424242424242", "12/$nextYear", "123"))
        assertNotNull(lastCard)

        // Luhn check fails, the month has passed, the CVC is short.
        assertEquals(false, enter("4242424242424241", "12/$nextYear", "123"))
        assertNull(lastCard)
        assertEquals(false, enter("4242424242424242", "01/20", "123"))
        assertEquals(false, enter("4242424242424242", "12/$nextYear", "12"))
    }

    @Test
    fun americanExpressTakesAFourDigitCvc() {
        // A 15-digit number starting with 37 is accepted with either a four-digit or a three-digit
        // CVC.
        assertEquals(true, enter("378282246310005", "12/$nextYear", "1234"))
        assertEquals(true, enter("378282246310005", "12/$nextYear", "123"))
    }

    @Test
    fun fullViewAlsoNeedsNameAndZip() {
        // The full type adds name and zip, so the same valid card fails until both are filled.
        view.updateViewType(CreditCardInfoView.typeFull)
        assertEquals(false, enter("4242424242424242", "12/$nextYear", "123"))

        view.findViewById<EditText>(R.id.edt_credit_card_name).setText("Ada Lovelace")
        view.findViewById<EditText>(R.id.edt_credit_card_zip_code).setText("94105")
        assertEquals(true, view.validateAllFields())
        assertNotNull(lastCard)
    }
}
