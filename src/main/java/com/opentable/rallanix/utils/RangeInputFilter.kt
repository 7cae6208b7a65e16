/*
 * Keeps an edit only when the resulting text parses as an integer inside range; otherwise returns
 * "", dropping the typed characters.
 */
package com.opentable.rallanix.utils

import android.text.InputFilter
import android.text.Spanned

class RangeInputFilter : InputFilter {

    var range: IntRange? = null

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        range?.let {
            try {
                // Builds the text as it would read after the edit; e.g. with range 1..10, typing
                // "5" after "1" gives 15, which is rejected.
                val input = Integer.parseInt(dest.toString().replaceRange(dstart, dend, source.toString().substring(start, end)))
                if (it.contains(input)) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
                // not a number, input is rejected below
            }

        }
        return ""
    }

}
