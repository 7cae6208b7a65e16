/*
 * Watches an EditText and colors in the error color each digit run that creditCardRegex matches
 * and CardUtils accepts as a card number. The listener hears only when the text goes from having
 * such a run to not having one, or back. handleTextChange runs once on the existing text at
 * construction and again after each edit. It rebuilds the whole text: it strips old color spans,
 * adds new ones, clears the field, appends the new text and restores the selection.
 * ignoreEmptyEvent and previousValue stop the watcher's own clear and append from starting another
 * pass.
 */
package com.opentable.rallanix.utils

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.opentable.rallanix.R
import com.stripe.android.CardUtils

class CreditCardDetector(
    private val editText: EditText,
    private val listener: CreditCardDetectorListener
) {

    /**
     * Last state reported to the listener; it starts false, so card text present at construction
     * triggers a callback.
     */
    private var hasCreditCardInfo = false
    private var ignoreEmptyEvent: Boolean = false
    /**
     * Text as last written back; the append in handleTextChange fires afterTextChanged with this
     * same text, which is then skipped.
     */
    private var previousValue: String? = null
    private val cardTextColor =

        ContextCompat.getColor(editText.context, R.color.error_text)

    init {
        handleTextChange(editText.editableText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Skip the empty event caused by clearing the text in handleTextChange
                if ((s?.isEmpty() != false) && ignoreEmptyEvent) {
                    ignoreEmptyEvent = false
                } else if (s?.toString() != previousValue) {
                    handleTextChange(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        })
    }

    private fun handleTextChange(string: Editable?) {
        // Old highlights are removed first so that runs which are no longer valid lose their
        // color.
        string?.getSpans(
            0,
            editText.editableText.length,
            ForegroundColorSpan::class.java
        )?.forEach {
            string.removeSpan(it)
        }
        // The selection is read before clear(), which moves the cursor; the text is written back
        // at the same length, so these offsets stay valid.
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd
        val newString = SpannableString(string)
        var hasCreditCardInfoLocal = false
        creditCardRegex.findAll(string ?: "").forEach {
            if (CardUtils.isValidCardNumber(it.value)) {
                newString.setSpan(
                    ForegroundColorSpan(cardTextColor),
                    it.range.first,
                    it.range.last + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                hasCreditCardInfoLocal = true
            }
        }

        previousValue = newString.toString()
        // clear() calls afterTextChanged at once with empty text; this flag makes the watcher skip
        // that one call.
        ignoreEmptyEvent = true
        editText.text.clear()
        ignoreEmptyEvent = false
        editText.append(newString)

        editText.setSelection(selectionStart, selectionEnd)

        // The callback fires only on a change, not on every edit.
        if (hasCreditCardInfoLocal != hasCreditCardInfo) {
            hasCreditCardInfo = hasCreditCardInfoLocal
            listener.onStateChanged(
                hasCreditCardInfoLocal
            )
        }
    }
}
