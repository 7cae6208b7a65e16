/*
 * Shows a shortened version of its text with a "show more" link, and switches to the full text
 * with a "show less" link when tapped. setText builds both versions once and stores the buffer
 * type. refreshDisplayedText then shows one of them according to the collapsed flag, and the click
 * listener flips that flag. The two link strings live in companion fields that every instance's
 * init overwrites, so all instances share them.
 */
package com.opentable.rallanix.features.reviews.widgets

import Gb.StyleableAttrs
import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.opentable.rallanix.R

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var originalText: CharSequence? = null
        private set
    private var collapsedText: CharSequence? = null
    private var collapsed = true
    private val collapsedLength: Int

    private var bufferType: TextView.BufferType? = null

    init {
        showMoreText = "... <font color=#247f9e>${context.getString(R.string.review_show_more)}</font>"
        showLessText = "<font color=#247f9e>${context.getString(R.string.review_show_less)}</font>"

        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.expandableTextView)
        // The collapse limit comes from the first styleable index and defaults to 200 characters.
        collapsedLength = attributes.getInt(0, 200)
        attributes.recycle()
        // A tap anywhere on the view toggles the state, and the view starts collapsed.
        setOnClickListener {
            collapsed = !collapsed
            refreshDisplayedText()
        }
    }

    private fun getDisplayableText(): CharSequence? {
        return if (collapsed) collapsedText else originalText
    }

    fun refreshDisplayedText() {
        // Calls super.setText directly, so the overriding setText does not rebuild both versions
        // again.
        super.setText(getDisplayableText(), bufferType)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        var tempText = text
        // The show-less link is appended only to text longer than the limit, so such text always
        // takes the truncating branch below.
        if (text.length > collapsedLength) {
            tempText = SpannableStringBuilder(tempText)
                .append("  ")
                .append(Html.fromHtml(showLessText))
        }

        originalText = tempText
        collapsedText =
            if (originalText!!.length > collapsedLength) {
                // With a 250-character text and a limit of 200, characters 0 to 200 (201 in total)
                // are kept, followed by the show-more link.
                SpannableStringBuilder(originalText!!, 0, collapsedLength + 1)
                    .append(Html.fromHtml(showMoreText))
            } else {
                originalText
            }
        bufferType = type
        refreshDisplayedText()
    }

    companion object {
        private var showMoreText = ""
        private var showLessText = ""
    }
}
