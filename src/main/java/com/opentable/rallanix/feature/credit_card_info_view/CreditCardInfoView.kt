/*
 * Collects credit card details in a compound view, detects the card brand as the number is typed,
 * and reports a CreditCard or null to a CreditCardListener after every edit. Each text change goes
 * through onInputChanged, which calls validate(false) and builds the card with getCard only when
 * every field passes. Fields are marked as errors when they lose focus or when validate is called
 * with true. viewType, read from XML, decides whether the name and zip fields are shown and
 * required.
 */
package com.opentable.rallanix.feature.credit_card_info_view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import attrs.CreditCardInfoStyleable
import cardbinding.WidgetCreditCardInfoBinding
import com.opentable.rallanix.R
import creditcard.CreditCardListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import payment.PaymentManagerFactory
import payment.PaymentValidator
import paymentmodel.CardBrandInfo
import paymentmodel.CreditCard
import paymentmodel.ExpirationDate
import paymentmodel.UnknownCardBrand
import paymentvalidation.ExpirationDateUtils
import paymentvalidation.PaymentUtils

@AndroidEntryPoint
class CreditCardInfoView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_CreditCardInfoView(context, attrs, defStyleAttr) {

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }

    @Inject
    internal lateinit var paymentManagerFactory: PaymentManagerFactory

    // Lazy, so the factory is first used when a card number is typed, after injection has set
    // paymentManagerFactory; earlier access throws UninitializedPropertyAccessException.
    private val paymentValidator: PaymentValidator by lazy {
        paymentManagerFactory.providePaymentValidator()
    }

    // Null until setListener is called; changes made before then are not reported.
    private var listener: CreditCardListener? = null

    /**
     * Current view type; type 1 also shows the name and zip code fields
     */
    private var viewType = 0

    /**
     * Max length for the card number
     */
    private var maxCardNumberLength = 19

    /**
     * Current card brand detected from the card number
     */
    private var cardBrand: CardBrandInfo = UnknownCardBrand

    // Validity is computed again on each call to validate.
    private var cardNumberValid = false

    // Assigned in init, after the layout is inflated into this view, because bind looks up child
    // views that must already exist.
    private val binding: WidgetCreditCardInfoBinding

    // Property initializers declared above run before this block, so initViews already sees
    // maxCardNumberLength as 19 and cardBrand as UnknownCardBrand.
    init {
        inflateLayout()
        binding = WidgetCreditCardInfoBinding.bind(this)
        initViews(attrs)
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.widget_credit_card_info, this)
    }

    private fun initViews(attrs: AttributeSet?) {
        orientation = LinearLayout.VERTICAL

        val colorRed = context.getColor(R.color.otkit_color_red)

        binding.run {
            edtCreditCardName.setErrorColor(colorRed)
            edtCreditCardNumber.setErrorColor(colorRed)
            edtCreditCardExpiration.setErrorColor(colorRed)
            edtCreditCardCvc.setErrorColor(colorRed)
            edtCreditCardZipCode.setErrorColor(colorRed)

            btnClearAll.setOnClickListener {
                clear()
            }
        }

        // Index 0 of the styleable holds the view type; when the attribute is absent it falls back
        // to VIEW_TYPE_DEFAULT. recycle releases the TypedArray, so it is not read again after
        // this.
        context.obtainStyledAttributes(attrs, CreditCardInfoStyleable.attrs).apply {
            viewType = getInt(0, VIEW_TYPE_DEFAULT)
            recycle()
        }
        setupViewType()

        binding.run {
            // The brand is updated first so that the CVC length and validation in onInputChanged
            // use the brand of the number just typed.
            edtCreditCardNumber.doAfterTextChanged {
                updateCardBrand(edtCreditCardNumber.text.toString())
                onInputChanged()
            }
            // Error states are set only on focus loss, so a partly typed number is not flagged
            // while the user is still typing.
            edtCreditCardNumber.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    edtCreditCardNumber.setErrorState(
                        !PaymentUtils.validCardNumber(edtCreditCardNumber.text.toString())
                    )
                }
            }

            edtCreditCardExpiration.doAfterTextChanged {
                onInputChanged()
            }
            edtCreditCardExpiration.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    edtCreditCardExpiration.setErrorState(
                        !PaymentUtils.validCardExp(edtCreditCardExpiration.text.toString())
                    )
                }
            }

            edtCreditCardCvc.doAfterTextChanged {
                onInputChanged()
            }
            edtCreditCardCvc.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    edtCreditCardCvc.setErrorState(
                        !PaymentUtils.validCvcNumber(edtCreditCardCvc.text.toString(), cardBrand)
                    )
                }
            }

            // Set up input filters on edit texts
            edtCreditCardNumber.filters = arrayOf(InputFilter.LengthFilter(maxCardNumberLength))
            // Initial limits: 19 digits for the number and the unknown brand's CVC length, until
            // updateCardBrand replaces them.
            edtCreditCardCvc.filters = arrayOf(InputFilter.LengthFilter(cardBrand.maxCvcLength()))
        }
    }

    fun setListener(value: CreditCardListener) {
        this.listener = value
    }

    // Only stores the value; visibility and the extra listeners change only when setupViewType
    // runs.
    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    fun getViewType(): Int {
        return viewType
    }

    /**
     * Notifies the listener with the current card (if valid) and whether all fields are empty
     */
    private fun onInputChanged() {
        // Example: in type 0, with the number, expiry and CVC all empty, isEmpty is true even if
        // the hidden name field has text, so the clear button is disabled and the listener gets
        // (null, true).
        val isValid = validate(false)
        val isEmpty = binding.run {
            edtCreditCardNumber.text.isNullOrEmpty() &&
                edtCreditCardExpiration.text.isNullOrEmpty() &&
                edtCreditCardCvc.text.isNullOrEmpty() &&
                (viewType == VIEW_TYPE_DEFAULT ||
                    (edtCreditCardName.text.isNullOrEmpty() && edtCreditCardZipCode.text.isNullOrEmpty()))
        }
        binding.btnClearAll.isEnabled = !isEmpty
        // getCard runs only after validate(false) has passed, so its validate(true) call can only
        // clear error states here.
        val card = if (isValid) getCard() else null
        listener?.onCardChanged(card, isEmpty)
    }

    /**
     * Updates the card brand, icon and length limits for the given card number
     */
    private fun updateCardBrand(cardNumber: String) {
        // A number the validator cannot match, including an empty one, becomes UnknownCardBrand.
        val newCardBrand = paymentValidator.getCardBrand(cardNumber) ?: UnknownCardBrand
        // When the brand is unchanged, nothing is updated, so typing more digits of the same brand
        // does not reset filters or the icon.
        if (cardBrand != newCardBrand) {
            cardBrand = newCardBrand
            binding.edtCreditCardCvc.filters = arrayOf(InputFilter.LengthFilter(cardBrand.maxCvcLength()))
            // The unknown brand gets a fixed drawable; a known brand uses its own icon.
            binding.imgCardIcon.setImageResource(
                if (newCardBrand == UnknownCardBrand) 2131230906 else newCardBrand.icon
            )
            val previousMaxLength = maxCardNumberLength
            maxCardNumberLength = paymentManagerFactory.providePaymentValidator()
                .getMaxCardNumberLength(cardBrand.brand)
            // The number filter is replaced only when the brand's maximum length differs from the
            // current one.
            if (previousMaxLength != maxCardNumberLength) {
                binding.edtCreditCardNumber.filters = arrayOf(InputFilter.LengthFilter(maxCardNumberLength))
            }
        }
    }

    fun setupViewType() {
        binding.edtCreditCardName.visibility = if (viewType == 1) View.VISIBLE else View.GONE
        binding.edtCreditCardZipCode.visibility = if (viewType == 1) View.VISIBLE else View.GONE

        // The name and zip listeners are added only for type 1, so in other types edits to these
        // hidden fields do not notify the listener. Each call adds another pair of listeners.
        if (viewType == 1) {
            binding.edtCreditCardName.doAfterTextChanged {
                onInputChanged()
            }

            binding.edtCreditCardZipCode.doAfterTextChanged {
                onInputChanged()
            }
        }
    }

    // Each setText(null) fires that field's doAfterTextChanged listener, so the listener is
    // notified as each field empties and updateCardBrand runs with an empty number.
    fun clear() {
        binding.apply {
            edtCreditCardName.setText(null)
            edtCreditCardNumber.setText(null)
            edtCreditCardExpiration.setText(null)
            edtCreditCardCvc.setText(null)
            edtCreditCardZipCode.setText(null)
            edtCreditCardNumber.setErrorState(false)
            edtCreditCardExpiration.setErrorState(false)
            edtCreditCardCvc.setErrorState(false)
            edtCreditCardZipCode.setErrorState(false)
            // The brand is reset explicitly, so the CVC filter and icon return to the
            // unknown-brand values whatever the listeners above did.
            cardBrand = UnknownCardBrand
            edtCreditCardCvc.filters = arrayOf(InputFilter.LengthFilter(cardBrand.maxCvcLength()))
            imgCardIcon.setImageResource(if (cardBrand == UnknownCardBrand) 2131230906 else cardBrand.icon)
        }
    }

    private fun getCard(): CreditCard? {
        // In this path validate(true) also refreshes the error state of every field.
        if (!validate(true)) {
            return null
        }

        // Each step returns null to end the chain: a badly formatted expiry, an unparsable number
        // or an invalid date all give a null card.
        return ExpirationDateUtils
            .parse(binding.edtCreditCardExpiration.text.toString())
            .takeIf { ExpirationDateUtils.isValidFormat(it.month, it.year) }
            ?.let { parts ->
                runCatching {
                    val nMonth = parts.month.toInt()
                    val nYear = parts.year.toInt()
                    if (ExpirationDateUtils.isValid(nMonth, nYear)) {
                        // The stored year is the one given by toFullYear, not the typed digits.
                        ExpirationDate(nMonth, ExpirationDateUtils.toFullYear(nYear))
                    } else {
                        null
                    }
                }.getOrNull()
            }
            ?.let { expirationDate ->
                CreditCard(
                    binding.edtCreditCardNumber.text.toString(),
                    expirationDate.month,
                    expirationDate.year,
                    binding.edtCreditCardCvc.text.toString(),
                    binding.edtCreditCardName.text.toString(),
                    cardBrand.code,
                    cardBrand.brand
                )
            }
    }

    /**
     * Function to check if all the user input data is valid
     *
     * @param shouldSetError: Indication to set error states on each edit text if that particular input is invalid
     *
     * @return Return true or false depending if all inputs are valid
     */
    fun validate(shouldSetError: Boolean): Boolean {
        // Valid indicators
        val isNumberValid = PaymentUtils.validCardNumber(binding.edtCreditCardNumber.text.toString())
        // Expiry and CVC are checked separately; the CVC check depends on the current cardBrand.
        val isExpValid = PaymentUtils.validCardExp(binding.edtCreditCardExpiration.text.toString())
        val isCvcValid = PaymentUtils.validCvcNumber(binding.edtCreditCardCvc.text.toString(), cardBrand)
        val isNameBlank = binding.edtCreditCardName.text.toString().isBlank()
        // Characters up to and including a space are trimmed, then the rest must parse as an Int:
        // "02134" passes, while "A1B 2C3" and an empty field fail.
        val isZipCodeValid =
            binding.edtCreditCardZipCode.text.toString().trim { it <= ' ' }.toIntOrNull() != null

        if (shouldSetError) {
            binding.edtCreditCardNumber.setErrorState(!isNumberValid)

            // An invalid number with no detected brand switches the card icon to a different
            // drawable.
            if (!isNumberValid && cardBrand == UnknownCardBrand) {
                binding.imgCardIcon.setImageResource(2131230907)
                cardBrand = UnknownCardBrand
            }

            binding.edtCreditCardExpiration.setErrorState(!isExpValid)

            binding.edtCreditCardCvc.setErrorState(!isCvcValid)

            // Name and zip error states are changed only in type 1, where those fields are shown.
            if (viewType == 1) {
                binding.edtCreditCardZipCode.setErrorState(!isZipCodeValid)
                binding.edtCreditCardName.setErrorState(isNameBlank)
            }
        }

        // For VIEW_TYPE_DEFAULT the name and zip terms are true, so only the number, expiry and
        // CVC decide the result; any other type also needs a non-blank name and a numeric zip.
        return isNumberValid && isExpValid && isCvcValid &&
            (viewType == VIEW_TYPE_DEFAULT || isZipCodeValid) &&
            (viewType == VIEW_TYPE_DEFAULT || !isNameBlank)
    }
}
