/*
 * A TextView that shows a note as an XML-supplied prefix followed by a value, with the prefix
 * tinted in the light text color.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.opentable.rallanix.R

class NoteTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private var prefix: String = ""

    private var prefixColor = 0
    private var valueColor = 0

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.NoteTextView)
            // Index 0 of R.styleable.NoteTextView holds the prefix string resource
            prefix = typedAttrs.getResourceId(0, -1).let { res ->
                if (res != -1) resources.getString(res) else ""
            }
            typedAttrs.recycle()
        }

        prefixColor = ContextCompat.getColor(context, R.color.light_text)
        valueColor = ContextCompat.getColor(context, R.color.dark_text)
    }

    fun setValue(value: String) {
        // A single space separates prefix and value; with an empty prefix the text starts with
        // that space, and the span below covers nothing.
        val note =
            "$prefix $value"

        val spannable = SpannableString(note).apply {
            // Only characters 0 until prefix.length get prefixColor: for a prefix "Note:" and
            // value "x", the first 5 characters of "Note: x" are tinted, and the space and value
            // keep the view's own text color.
            setSpan(
                ForegroundColorSpan(prefixColor), 0, prefix.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

        }
        text = spannable
    }
}
