/*
 * Applies the bold brand font to a Toolbar's first text child.
 */
package com.opentable.rallanix.utils

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.opentable.rallanix.R

fun Toolbar.changeToolbarFont(context: Context) {
    for (i in 0 until childCount) {
        val view = getChildAt(i)

        // The break leaves any later TextView children with their existing font.
        if (view is TextView) {
            view.typeface = ResourcesCompat.getFont(context, R.font.brandon_text_bold)
            break
        }
    }
}
