/*
 * Phone-number input row that keeps the number as a country (region code plus calling code) and a
 * national part, and rebuilds the field as a formatted "+code national" string. Typed text goes
 * from the TextWatcher into editPhoneNumber, which splits it with parsePhoneString and then either
 * reformats through updateUI or only reports through sendCallback. Both paths end in
 * PhoneInfoRowDelegate.updatePhoneInfo. A country change comes from the picker the delegate shows
 * or from initWithPhoneNumber, and goes through updateUI as well. Without a delegate, neither
 * reports nor the picker reach anyone.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.WidgetGuestInfoRowBinding
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionFragment
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.PhoneUtils

/**
 * Exposes country and number only through delegate callbacks; the field text is derived from
 * countryPhoneCode and phone, never stored separately.
 */
class PhoneInfoRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GuestInfoRow(context, attrs, defStyleAttr) {

    private var binding: WidgetGuestInfoRowBinding
    
    private val phoneUtils = PhoneUtils()

    private var delegate: PhoneInfoRowDelegate? = null

    /**
     * Region code of the selected country; it is paired with countryPhoneCode, and every place
     * that changes one also recomputes the other.
     */
    private var countryCode: String = DEFAULT_COUNTRY_CODE
    private var countryPhoneCode: Int = 1
    /**
     * National digits with no leading "+" or calling code, e.g. "4155550100" for "+14155550100".
     * Assigned after onCountySelected in init; that call changes nothing because the code already
     * equals the default, so updateUI cannot run before phone has a value.
     */
    private var phone: String
    private var isValidPhone: Boolean = false
    private var isInFocus: Boolean = false

    /**
     * Gates the validity message in changeWarningText; while false the message stays hidden.
     */
    private var phoneValidating: Boolean = false

    init {
        binding = WidgetGuestInfoRowBinding.bind(this)
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // True only with no selection and the caret at the end, so a full reformat, which
                // moves the caret to the end, happens only while typing at the end; edits in the
                // middle are only reported.
                val maxAllowedLenght = if (binding.editText.selectionEnd == binding.editText.selectionStart &&
                    binding.editText.selectionEnd == s.length) {
                    true
                } else {
                    false
                }
                
                editPhoneNumber(s.toString(), maxAllowedLenght)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.phoneFlagIcon.setOnClickListener {
            val countrySelectionFragment = CountrySelectionFragment()
            KeyboardUtils.hideKeyboard(this.context, binding.editText)
            // Only "SELECTED_COUNTRY_REQ_KEY" results are handled, and only when they carry a
            // country code string under "SELECTED_COUNTRY_BUNDLE_KEY"; the keyboard is hidden even
            // when no delegate is set.
            delegate?.showCountrySelectionFragment(countrySelectionFragment) { requestKey, result ->
                when (requestKey) {
                    "SELECTED_COUNTRY_REQ_KEY" -> {
                        result.getString("SELECTED_COUNTRY_BUNDLE_KEY")?.let {
                            onCountySelected(it)
                        }
                    }
                }
            }
        }
        binding.editText.inputType = InputType.TYPE_CLASS_PHONE
        onCountySelected(DEFAULT_COUNTRY_CODE)
        phone = ""
    }

    override fun onFocusChange(hasFocus: Boolean) {
        super.onFocusChange(hasFocus)
        // The flag, which opens the country picker, can be tapped only while the field has focus.
        binding.phoneFlagIcon.visibility = if (hasFocus) View.VISIBLE else View.GONE
        isInFocus = hasFocus
        // fromFocusChange lets the delegate tell focus-driven reports from edits.
        updateUI(fromFocusChange = true)
    }

    private fun setCountryIcon(countryCode: String) {
        // Looks up a drawable by name, e.g. "US" gives flag_icon_us; resId is null only when
        // context is null.
        val resId = context?.resources?.getIdentifier(
                "flag_icon_${countryCode.lowercase()}",
                "drawable",
                context?.packageName
        )
        resId?.let { resId ->
            binding.phoneFlagIcon.setImageResource(resId)
        }
    }

    /**
     * Reselecting the current country does nothing. Otherwise the national digits are kept under
     * the new prefix: phone "5551234" with calling code 44 becomes "+445551234" before formatting.
     */
    private fun onCountySelected(selectedCountryCode: String) {
        if (selectedCountryCode != countryCode) {
            countryCode = selectedCountryCode
            countryPhoneCode = phoneUtils.getPhoneCodeByCountry(selectedCountryCode)
            updateUI()
        }
    }

    private fun sendCallback() {
        // Validity is checked on the raw field text, and the text is reported as typed,
        // unformatted.
        isValidPhone = phoneUtils.isValidPhone(binding.editText.text.toString())
        delegate?.updatePhoneInfo(countryCode, binding.editText.text.toString(),
                countryPhoneCode,
                phone,
                isValidPhone
        )
    }

    private fun updateUI(fromFocusChange: Boolean = false) {
        // An empty, unfocused row shows an empty field rather than a bare "+1".
        if (phone.isBlank() && !isInFocus) {
            if (binding.editText.text.toString() != "") {
                binding.editText.text = SpannableStringBuilder("")
            }
        } else {
            setCountryIcon(countryCode)
            val outputPhoneNumber = "+${countryPhoneCode}$phone"
            // Formatting always uses the default region; when formatNumber returns null, the
            // unformatted "+code digits" string is shown.
            val newText = phoneUtils.formatNumber(outputPhoneNumber, DEFAULT_COUNTRY_CODE)
                    ?: outputPhoneNumber
            // Validity is taken from the field text as it is before newText is written.
            isValidPhone = phoneUtils.isValidPhone(binding.editText.text.toString())
            // Text is only replaced when it differs, so the TextWatcher re-entry this causes ends
            // after one pass.
            if (binding.editText.text.toString() != newText) {
                binding.editText.text = SpannableStringBuilder(newText)
            }
            // With no digits, the focused field shows just "+code", but the delegate is given an
            // empty formatted phone.
            if (phone.isBlank()) {
                delegate?.updatePhoneInfo(countryCode, "", countryPhoneCode, phone, isValidPhone, fromFocusChange)
            } else {
                delegate?.updatePhoneInfo(countryCode, newText, countryPhoneCode, phone, isValidPhone, fromFocusChange)
            }
            binding.editText.setSelection(binding.editText.text.length)
        }
        changeWarningText(isInFocus)
    }

    fun initWithPhoneNumber(phoneNumber: String) {
        // parsePhoneString then sets both values again, to the detected region or the default, so
        // the detected country or "US" is what remains.
        countryCode = phoneUtils.getCountryCodeByNumber(phoneNumber) ?: countryCode
        countryPhoneCode = phoneUtils.getPhoneCodeByCountry(countryCode)
        parsePhoneString(phoneNumber, phoneUtils.getCountryCodeByNumber(phoneNumber))
        updateUI()
    }

    private fun parsePhoneString(phoneNumber: String, newCountryCode: String?) {
        // With a recognised country the matching "+code" is stripped, e.g. "+14155550100" gives
        // "4155550100". Otherwise the country falls back to the default and only "+" is removed.
        this.countryCode = newCountryCode ?: DEFAULT_COUNTRY_CODE
        this.countryPhoneCode = phoneUtils.getPhoneCodeByCountry(countryCode)
        this.phone = if (newCountryCode != null) {
            phoneNumber.removePrefix("+$countryPhoneCode")
        } else {
            phoneNumber.removePrefix("+")
        }
    }

    fun editPhoneNumber(phoneNumber: String?, needUIUpdate: Boolean = true) {
        // An empty field or a lone "+" clears phone, leaves the country untouched and only reports
        // to the delegate.
        if (phoneNumber.isNullOrBlank() || phoneNumber.trim() == "+") {
            phone = ""
            sendCallback()
            return
        }
        val newCountryCode = phoneUtils.getCountryCodeByNumber(phoneNumber)
        parsePhoneString(phoneNumber, newCountryCode)
        // An unrecognised number has already switched the country to the default in
        // parsePhoneString, but the field keeps the text as typed and is only reported.
        if (newCountryCode != null && needUIUpdate) {
            updateUI()
        } else {
            sendCallback()
        }
    }

    fun setPhoneInfoRowDelegate(delegate: PhoneInfoRowDelegate) {
        this.delegate = delegate
    }

    fun setPhoneValidatingEnabled(enable: Boolean) {
        // Takes effect at the next updateUI.
        phoneValidating = enable
    }

    private fun changeWarningText(hasFocus: Boolean) {
        if (phoneValidating) {
            // A valid number shows a neutral message only while focused. An invalid one is always
            // shown, in neutral colour while focused and error colour otherwise.
            if (isValidPhone) {
                binding.warningText.setText(R.string.phone_is_valid_message)
                binding.warningText.visibility = if (hasFocus) View.VISIBLE else View.GONE
                binding.warningText.setTextColor(ContextCompat.getColor(context, R.color.otkit_color_foreground_default))
            } else {
                binding.warningText.setText(R.string.phone_is_invalid_message)
                binding.warningText.visibility = View.VISIBLE
                if (hasFocus) {
                    binding.warningText.setTextColor(ContextCompat.getColor(context, R.color.otkit_color_foreground_default))
                } else {
                    binding.warningText.setTextColor(ContextCompat.getColor(context, R.color.error_text))
                }
            }
        } else {
            binding.warningText.visibility = View.GONE
        }
    }

    override fun clearTextField() {
        // Unfocused, this empties the field; focused, it leaves just "+code".
        phone = ""
        updateUI()
    }
}

/**
 * Used as the initial country, the fallback for unrecognised numbers and the region for all
 * formatting.
 */
private const val DEFAULT_COUNTRY_CODE = "US"
