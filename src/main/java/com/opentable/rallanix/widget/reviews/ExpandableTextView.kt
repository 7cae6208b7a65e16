/*
 * Shows text either cut to a fixed character count with a "show more" link or in full with a "show
 * less" link, and switches between the two on each click. The public setText builds both versions
 * once and stores them. The private setText then hands the one picked by the trim flag to the
 * superclass, using the saved buffer type. The link markup is kept in companion fields, so each
 * new instance overwrites it for every instance.
 */
package com.opentable.rallanix.widget.reviews

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.opentable.rallanix.R
import kotlin.jvm.JvmOverloads

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    companion object {
        private const val DEFAULT_TRIM_LENGTH = 200
        private var showMore: String = ""
        private var showLess: String = ""
    }

    var originalText: CharSequence? = null
        private set
    private var trimmedText: CharSequence? = null
    private var bufferType: TextView.BufferType? = null
    private var trim = true
    private var trimLength: Int = 0

    init {
        showMore = "... <font color=#247f9e>" + context.getString(R.string.review_show_more) + "</font>"
        showLess = "<font color=#247f9e>" + context.getString(R.string.review_show_less) + "</font>"

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        // The trim length is read from the first attribute of the ExpandableTextView styleable and
        // defaults to 200 characters.
        trimLength = typedArray.getInt(0, DEFAULT_TRIM_LENGTH)
        typedArray.recycle()

        setOnClickListener {
            trim = !trim
            setText()
        }
    }

    private fun setText() {
        super.setText(getDisplayableText(), bufferType)
    }

    private fun getDisplayableText(): CharSequence? {
        return if (trim) trimmedText else originalText
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // The expanded text is built first because getTrimmedText cuts from originalText, not from
        // its argument.
        originalText = getExpandedText(text)
        trimmedText = getTrimmedText(text)
        bufferType = type
        setText()
    }

    private fun getTrimmedText(text: CharSequence?): CharSequence? {
        return originalText?.let {
            // With trimLength 200 and a 250-character text, this keeps characters 0 to 200 (201 in
            // all) and appends the show-more link. Text of 200 characters or fewer is returned
            // unchanged, so a click then shows the same text.
            if (it.length > trimLength) {
                SpannableStringBuilder(it, 0, trimLength + 1).append(Html.fromHtml(showMore))
            } else {
                it
            }
        }
    }

    private fun getExpandedText(text: CharSequence?): CharSequence? {
        return text?.let {
            if (text.length > trimLength) {
                SpannableStringBuilder(text).append("  ").append(Html.fromHtml(showLess))
            } else {
                text
            }
        }
    }
}
