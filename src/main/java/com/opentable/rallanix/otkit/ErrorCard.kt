/*
 * Extension functions that reveal an error card with a message, taken from a string resource or
 * plain text, and collapse it again.
 */
package com.opentable.rallanix.otkit

import android.view.View
import androidx.annotation.StringRes
import com.opentable.rallanix.otkit.databinding.ErrorCardBinding

fun ErrorCardBinding.show(@StringRes resId: Int) {
    root.visibility = View.VISIBLE
    labelError.setText(resId)
}

fun ErrorCardBinding.show(label: String) {
    root.visibility = View.VISIBLE
    labelError.text = label
}


fun ErrorCardBinding.hide() {
    root.visibility = View.GONE
}
