/*
 * Wraps a phone-number field in a text input layout, shows a country flag as the start icon, and
 * reports edits and start-icon clicks to an EditPhoneListener. Styled attributes are read once at
 * construction. Listeners and layout options are applied on attach and removed on detach, so
 * events are reported only while the widget is attached. setText and setCountryCodeQuietly clear
 * ignoreTextChanges around their update so onTextChanged does not forward it.
 */
package com.opentable.rallanix.features.edit_phone_widget

import phonewidget.EditPhoneListener
import phonewidget.EditPhoneWidgetAttrs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.opentable.rallanix.R

import io.sentry.I1

import viewbinding.ViewBindings

class EditPhoneWidget(
    context: Context,
    attrs: AttributeSet?,
    val defStyle: Int
) : FrameLayout(context, attrs, defStyle), TextWatcher, TextView.OnEditorActionListener {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private val binding = inflateBinding(context)

    var onEditPhoneListener: EditPhoneListener? = null
    // True while text changes are forwarded to the listener
    private var ignoreTextChanges: Boolean = true
    private val showEndIcon: Boolean
    private val showCountryFlag: Boolean
    private val showErrorText: Boolean
    private val errorIconResId: Int
    private val hintResId: Int

    init {
        // Missing attributes default to true for the three display flags and to 0 for the two
        // resource ids; 0 later means no hint or error icon is applied.
        val typedArray = context.obtainStyledAttributes(attrs, EditPhoneWidgetAttrs.ATTRS, defStyle, 0)
        showEndIcon = typedArray.getBoolean(2, true)
        showCountryFlag = typedArray.getBoolean(4, true)
        showErrorText = typedArray.getBoolean(3, true)
        hintResId = typedArray.getResourceId(1, 0)
        errorIconResId = typedArray.getResourceId(0, 0)
        typedArray.recycle()
    }

    private fun inflateBinding(context: Context): I1 {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.widget_edit_phone, this)
        // missingId holds the view looked up last, so the exception names the first view not
        // found; both views must exist or construction throws.
        var missingId = R.id.widget_edit_phone
        val phoneInput = ViewBindings.findChildViewById(missingId, this) as TextInputEditText?
        if (phoneInput != null) {
            missingId = R.id.widget_edit_phone_container
            val phoneContainer = ViewBindings.findChildViewById(missingId, this) as TextInputLayout?
            if (phoneContainer != null) {
                return I1(this, phoneInput, phoneContainer, 21)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    fun setText(text: String?, countryCode: String? = null) {
        if (text == null) return

        // Clearing the flag keeps onTextChanged from forwarding this change, and restoring it lets
        // typing be reported again. Null text returns before the icon is touched.
        ignoreTextChanges = false
        setCountryIcon(countryCode)
        (binding.A as TextInputEditText).setText(text, TextView.BufferType.NORMAL)
        ignoreTextChanges = true
    }

    fun setCountryCodeQuietly(countryCode: String?) {
        ignoreTextChanges = false
        setCountryIcon(countryCode)
        ignoreTextChanges = true
    }

    private fun setCountryIcon(countryCode: String?) {
        if (showCountryFlag) {
            // For example "US" looks up drawable flag_icon_us. An unknown-region or null code, or
            // a name with no drawable (getIdentifier returns 0), leaves resourceId null, and the
            // icon is cleared.
            val resourceId = countryCode?.takeUnless { it == UNKNOWN_REGION_CODE }
                ?.let {
                    val flagIconId = "flag_icon_${it.lowercase()}"
                    context.resources
                        .getIdentifier(flagIconId, "drawable", context.packageName)
                        .takeIf { it != 0 }
                }
            if (resourceId != null) (binding.X as TextInputLayout).setStartIconDrawable(
                resourceId
            ) else (binding.X as TextInputLayout).setStartIconDrawable(null)
        } else {
            (binding.X as TextInputLayout).setStartIconDrawable(null)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (ignoreTextChanges) {
            onEditPhoneListener?.onPhoneNumberChanged(s.toString())
        }
    }

    override fun afterTextChanged(editable: Editable?) = Unit

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // Search, done or an Enter key-down all hide the soft keyboard and count as handled; any
        // other action returns false, so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_DONE ||
            event != null && event.action == KeyEvent.ACTION_DOWN &&
            event.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            val view = binding.A as TextInputEditText?
            if (view != null) {
                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            handled = true
        }
        return handled
    }

    /**
     * The start-icon click reads onEditPhoneListener at click time, so a listener set after attach
     * is still used.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (binding.A as TextInputEditText).addTextChangedListener(this)
        (binding.A as TextInputEditText).setOnEditorActionListener(this)
        (binding.X as TextInputLayout).apply {
            isErrorEnabled = showErrorText
            endIconMode = if (showEndIcon) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
            setStartIconOnClickListener {
                onEditPhoneListener?.onStartIconClicked()
            }
            if (hintResId != 0) {
                setHint(hintResId)
            }
            if (errorIconResId != 0) {
                setErrorIconDrawable(errorIconResId)
            }
        }
    }

    /**
     * Dropping onEditPhoneListener here means callers must set it again after the view is
     * reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (binding.A as TextInputEditText).onFocusChangeListener = null
        (binding.A as TextInputEditText).removeTextChangedListener(this)
        (binding.A as TextInputEditText).setOnEditorActionListener(null)
        onEditPhoneListener = null
    }

    fun setErrorMessage(textId: Int?) {
        // A null or 0 id falls back to an empty message; any other id is resolved with getString
        // first.
        val textToSet = if (textId == 0) null else textId

        if (textToSet != null) {
            context.getString(textToSet).let(this::setErrorMessage)
        } else {
            setErrorMessage("")
        }
    }

    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        (binding.A as TextInputEditText).onFocusChangeListener = onFocusChangeListener
    }

    fun setErrorMessage(text: String) {
        (binding.X as TextInputLayout).error = text
    }

    companion object {
        private const val UNKNOWN_REGION_CODE = "ZZ"
    }
}
