/*
 * Collects card number, expiration and CVC, plus cardholder name and zip code in the full layout,
 * and reports a Stripe Card to a listener whenever a watched field changes. Text watchers on each
 * field call fieldUpdated. It validates silently, toggles the clear button and, only when every
 * check passes, builds the card through getCard. The brand detected from the number sets the
 * number and CVC length filters and the brand icon. Focus moves from number to expiration to CVC
 * to zip as each field becomes complete, and viewType decides which fields are shown, watched and
 * required.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.WidgetCreditCardInfoBinding
import com.stripe.android.CardUtils
import com.stripe.android.model.Card

class CreditCardInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Ceilings for the number field's length filter; the number is checked for validity only when
     * its text length equals the current ceiling.
     */
    private val maxLengthCommon = 19
    private val maxLengthAmExDiners = 17
    /**
     * Set by updateCvc to 4 for American Express and to 3 otherwise; the CVC watcher also reads it
     * to decide when to move focus to the zip field.
     */
    private var maxCvcLength = 3
    private var maxLength = maxLengthCommon

    /**
     * Starts as UNKNOWN; validateAllFields may set it to null, which makes the number watcher
     * detect the brand again on the next edit, wherever that edit happens.
     */
    private var cardBrand: String? = UNKNOWN
    private val binding: WidgetCreditCardInfoBinding = WidgetCreditCardInfoBinding.inflate(LayoutInflater.from(context), this)
    private var listener: CreditCardInfoListener? = null

    /**
     * This watcher and zipWatcher are attached by handleViewType only in the full layout, so name
     * and zip edits report updates only while those fields are shown.
     */
    private val nameWatcher: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            fieldUpdated()
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

    private val zipWatcher: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            fieldUpdated()
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

    companion object {
        private const val UNKNOWN = "Unknown"
        /** Mini view is just a quickly accessible form that contains just the card info  */
        const val typeMini = 0
        /** Full view is the same as mini view but also adds name and zip code fields  */
        const val typeFull = 1
    }

    var viewType = typeMini

    /**
     * Holds the result of the last number edit, so focus jumps to expiration only on the change
     * from invalid to valid, and the blur handler knows whether to show an error.
     */
    private var isCardNumberValid: Boolean = false

    init {
        orientation = VERTICAL

        val errorColor = ContextCompat.getColor(context, R.color.red)
        binding.edtCreditCardName.setErrorColor(errorColor)
        binding.edtCreditCardNumber.setErrorColor(errorColor)
        binding.edtCreditCardExpiration.setErrorColor(errorColor)
        binding.edtCreditCardCvc.setErrorColor(errorColor)
        binding.edtCreditCardZipCode.setErrorColor(errorColor)

        binding.btnClearAll.setOnClickListener { clearAll() }

        // Attributes must be read before handleViewType so that a type set in XML decides which
        // fields are shown and watched.
        handleAttributes(attrs)
        handleViewType()

        binding.edtCreditCardNumber.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                fieldUpdated()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The brand is detected again only for edits that start within the first four
                // characters, or after cardBrand was set to null; later edits keep the current
                // brand.
                if (start < 4 || cardBrand == null) {
                    updateCardBrandFromNumber(s.toString())
                }

                // Validity is recomputed when the text exactly fills maxLength; any other length is
                // invalid. Focus moves to expiration only on an invalid-to-valid change, so editing
                // an already valid number does not jump focus again.
                if (s?.length == maxLength) {
                    val wasValid = isCardNumberValid
                    isCardNumberValid = CardUtils.isValidCardNumber(s.toString())

                    // if change the state from invalid to valid, focus expiration
                    if (!wasValid && isCardNumberValid) {
                        binding.edtCreditCardExpiration.requestFocus()
                    }
                } else {
                    isCardNumberValid = false
                }
            }
        })

        // The error is hidden while the field has focus. On leaving, it is shown only if the field
        // holds text that is not a valid number, so an empty field never shows an error here.
        binding.edtCreditCardNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.edtCreditCardNumber.setShouldShowError(false)
            } else if (!hasFocus && binding.edtCreditCardNumber.length() != 0 && !isCardNumberValid) {
                binding.edtCreditCardNumber.setShouldShowError(true)
            }
        }

        binding.edtCreditCardExpiration.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // A complete valid date moves focus on to the CVC field.
                if (binding.edtCreditCardExpiration.isDateValid()) {
                    binding.edtCreditCardCvc.requestFocus()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                fieldUpdated()
            }
        })

        binding.edtCreditCardExpiration.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.edtCreditCardExpiration.setShouldShowError(false)
            } else if (!hasFocus && binding.edtCreditCardExpiration.length() != 0 && !binding.edtCreditCardExpiration.isDateValid()) {
                binding.edtCreditCardExpiration.setShouldShowError(true)
            }
        }

        binding.edtCreditCardCvc.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Only the full layout has a zip field to move to; with an American Express brand
                // focus moves after the fourth character, otherwise after the third.
                if (viewType == typeFull) {
                    if (p0?.length == maxCvcLength) {
                        binding.edtCreditCardZipCode.requestFocus()
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                fieldUpdated()
            }
        })

        // Same pattern as the number field, judged with isCvcLengthValid against the current
        // brand.
        binding.edtCreditCardCvc.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.edtCreditCardCvc.setShouldShowError(false)
            } else if (!hasFocus && binding.edtCreditCardCvc.length() != 0 && !isCvcLengthValid()) {
                binding.edtCreditCardCvc.setShouldShowError(true)
            }
        }

        // Sets the starting filters: the number is capped at maxLengthCommon and the CVC at 3,
        // since the brand starts as UNKNOWN.
        updateLengthFilter()
        updateCvc()
    }

    /**
     * Trims characters whose code is at or below the space character from both ends, then checks
     * the length: " 1234 " trims to 4 and passes only for American Express, while a trimmed length
     * of 3 passes for every brand.
     */
    private fun isCvcLengthValid(): Boolean {
        val cvcValue: CharSequence = binding.edtCreditCardCvc.text.toString()
        // measure the length without surrounding whitespace
        var cvcValueStartPos = 0
        var cvcValueEndPos = cvcValue.length - 1
        var isInThePart = false
        while (cvcValueStartPos <= cvcValueEndPos) {
            val isBlank = cvcValue[if (!isInThePart) cvcValueStartPos else cvcValueEndPos]
                .code <= ' '.code
            if (!isInThePart) {
                if (!isBlank) {
                    isInThePart = true
                } else {
                    cvcValueStartPos++
                }
            } else if (!isBlank) {
                break
            } else {
                cvcValueEndPos--
            }
        }
        val cvcLength = cvcValue.subSequence(cvcValueStartPos, cvcValueEndPos + 1).toString().length

        return if (TextUtils.equals(Card.AMERICAN_EXPRESS, cardBrand) && cvcLength == 4) {
            true
        } else cvcLength == 3
    }

    private fun handleAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CreditCardInfoView)

        // Defaults to 0, the mini layout, when the attribute is absent.
        viewType = a.getInt(R.styleable.CreditCardInfoView_type, 0)

        a.recycle()
    }

    private fun updateCardBrandFromNumber(cardNumber: String) {
        val brand = CardUtils.getPossibleCardType(cardNumber)
        updateCardBrand(brand)
    }

    /**
     * Does nothing when the brand is unchanged. Otherwise it updates the icon and CVC filter, and
     * replaces the number filter only if the brand's length differs; switching between American
     * Express and Diners Club keeps the same ceiling.
     */
    private fun updateCardBrand(brand: String) {
        if (cardBrand == brand) {
            return
        }

        onBrandChange(brand)

        val newMaxLength = getLengthForBrand(brand)
        if (maxLength == newMaxLength) {
            return
        }
        maxLength = newMaxLength

        updateLengthFilter()
    }

    /**
     * American Express and Diners Club get the shorter ceiling; every other brand, including
     * UNKNOWN, gets the common one.
     */
    private fun getLengthForBrand(cardBrand: String): Int {
        return when (cardBrand) {
            Card.AMERICAN_EXPRESS, Card.DINERS_CLUB -> maxLengthAmExDiners
            else -> maxLengthCommon
        }
    }

    private fun updateLengthFilter() {
        // Assigning the array replaces all filters on the number field, so any other filter set on
        // it is dropped.
        binding.edtCreditCardNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    private fun onBrandChange(brand: String) {
        cardBrand = brand

        updateCvc()

        // Falls back to the generic card drawable for UNKNOWN and for any brand missing from the
        // library's resource map.
        val cardIcon = if (brand == UNKNOWN) {
            R.drawable.credit_card_field
        } else {
            Card.BRAND_RESOURCE_MAP.get(brand) ?: R.drawable.credit_card_field
        }

        binding.imgCardIcon.setImageResource(cardIcon)
    }

    private fun updateCvc() {
        val isAmEx = Card.AMERICAN_EXPRESS == cardBrand
        maxCvcLength = if (isAmEx) { 4 } else { 3 }
        binding.edtCreditCardCvc.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCvcLength))
    }

    /**
     * Each setText fires that field's watchers, so the listener receives updates while the fields
     * empty; the brand is then reset to UNKNOWN to restore the default icon and CVC limit.
     */
    fun clearAll() {
        binding.edtCreditCardName.setText("")
        binding.edtCreditCardNumber.setText("")
        binding.edtCreditCardExpiration.setText("")
        binding.edtCreditCardCvc.setText("")
        binding.edtCreditCardZipCode.setText("")
        binding.edtCreditCardNumber.setShouldShowError(false)
        binding.edtCreditCardExpiration.setShouldShowError(false)
        binding.edtCreditCardCvc.setShouldShowError(false)
        binding.edtCreditCardZipCode.setShouldShowError(false)

        onBrandChange(UNKNOWN)
    }

    /**
     * Runs validation again with errors shown, which clears every error flag when all fields pass.
     * It returns null if validation fails or the expiration yields fewer than two parts, and adds
     * name and zip only in the full layout.
     */
    private fun getCard(): Card? {
        if (validateAllFields(true)) {
            val cardNumber = binding.edtCreditCardNumber.getCardNumber()
            val dateFields = binding.edtCreditCardExpiration.getValidDateFields()
            if (dateFields == null || dateFields.size < 2) {
                return null
            }

            val cvc = binding.edtCreditCardCvc.text.toString()

            val card = Card(cardNumber, dateFields[0], dateFields[1], cvc)
            if (viewType == typeFull) {
                card.addressZip = binding.edtCreditCardZipCode.text.toString()
                card.name = binding.edtCreditCardName.text.toString()

            }
            return card
        }

        return null
    }

    fun setListener(listener: CreditCardInfoListener) {
        this.listener = listener
    }

    /**
     * Use this rather than assigning viewType directly, since only this also updates visibility
     * and watchers.
     */
    fun updateViewType(viewType: Int) {
        this.viewType = viewType
        handleViewType()
    }

    private fun handleViewType() {
        binding.edtCreditCardName.visibility = if (viewType == typeFull) View.VISIBLE else View.GONE
        binding.edtCreditCardZipCode.visibility = if (viewType == typeFull) View.VISIBLE else View.GONE
        // Watchers are removed before being added again, so repeated calls never attach them
        // twice.
        binding.edtCreditCardName.removeTextChangedListener(nameWatcher)
        binding.edtCreditCardZipCode.removeTextChangedListener(zipWatcher)
        if (viewType == typeFull) {
            binding.edtCreditCardName.addTextChangedListener(nameWatcher)

            binding.edtCreditCardZipCode.addTextChangedListener(zipWatcher)
        }
    }

    fun showWarning(shouldShow: Boolean) {
        binding.txtCreditCardWarning.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * The public entry always marks invalid fields with errors.
     */
    fun validateAllFields(): Boolean {
        return validateAllFields(true)
    }

    private fun validateAllFields(showErrors: Boolean): Boolean {
        val isCardNumberValid = CardUtils.isValidCardNumber(binding.edtCreditCardNumber.getCardNumber())

        val isExpirationValid = binding.edtCreditCardExpiration.getValidDateFields() != null
                && binding.edtCreditCardExpiration.isDateValid()

        val isCvcValid = isCvcLengthValid()

        val isNameValid = !binding.edtCreditCardName.text.isNullOrBlank()

        val isZipValid = !binding.edtCreditCardZipCode.text.isNullOrBlank()

        if (showErrors) {
            binding.edtCreditCardNumber.setShouldShowError(!isCardNumberValid)
            // With an invalid number and no recognised brand, the warning icon replaces the
            // generic one and cardBrand becomes null, so the next number edit detects the brand
            // again.
            if (!isCardNumberValid && cardBrand == UNKNOWN) {
                binding.imgCardIcon.setImageResource(R.drawable.credit_card_field_warning)
                cardBrand = null
            }
            binding.edtCreditCardExpiration.setShouldShowError(!isExpirationValid)
            binding.edtCreditCardCvc.setShouldShowError(!isCvcValid)

            if (viewType == typeFull) {
                binding.edtCreditCardZipCode.setShouldShowError(!isZipValid)
                binding.edtCreditCardName.setShouldShowError(!isNameValid)
            }
        }

        // The mini layout ignores name and zip; the full layout requires both to be non-blank.
        return (isCardNumberValid && isExpirationValid && isCvcValid &&
                (viewType == typeMini || isZipValid) && (viewType == typeMini || isNameValid))
    }

    private fun fieldUpdated() {
        val isValid = validateAllFields(false)

        // Update button clear all enable state
        var shouldDisableClear = binding.edtCreditCardNumber.text.isNullOrEmpty()
                && binding.edtCreditCardExpiration.text.isNullOrEmpty()
                && binding.edtCreditCardCvc.text.isNullOrEmpty()
        if (viewType != typeMini) {
            shouldDisableClear = shouldDisableClear
                    && binding.edtCreditCardName.text.isNullOrEmpty()
                    && binding.edtCreditCardZipCode.text.isNullOrEmpty()
        }
        binding.btnClearAll.isEnabled = !shouldDisableClear

        val card = if (isValid) getCard() else null

        // The listener gets a card only when all fields pass, otherwise null, along with whether
        // the form is empty.
        listener?.onCreditCardInfoUpdate(card, shouldDisableClear)
    }
}
