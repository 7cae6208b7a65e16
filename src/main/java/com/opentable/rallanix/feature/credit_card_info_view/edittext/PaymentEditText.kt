/*
 * Text field that switches its text color between the colors it was created with and an optional
 * error color. setErrorColor only stores the color, and setErrorState applies or removes it.
 */
package com.opentable.rallanix.feature.credit_card_info_view.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.opentable.rallanix.R

open class PaymentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var errorColor: Int? = null

    /**
     * Captured once at construction, so turning the error state off restores these colors even
     * after setErrorState(true) has replaced them.
     */
    private val defaultTextColors: ColorStateList = textColors

    fun setErrorState(error: Boolean) {
        if (error) {
            // Without a stored error color, the error state shows the single default color of the
            // original colors, which drops their per-state variants.
            setTextColor(errorColor ?: defaultTextColors.defaultColor)
        } else {
            setTextColor(defaultTextColors)
        }
    }

    fun setErrorColor(errorColor: Int) {
        this.errorColor = errorColor
    }
}
