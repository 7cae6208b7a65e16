/*
 * Extension functions that reveal a warning card with a message, taken from a string resource or
 * plain text, and collapse it again.
 */
package com.opentable.rallanix.otkit

import android.view.View
import androidx.annotation.StringRes
import com.opentable.rallanix.otkit.databinding.WarningCardBinding

fun WarningCardBinding.show(@StringRes resId: Int) {
    root.visibility = View.VISIBLE
    labelWarning.setText(resId)
}

fun WarningCardBinding.show(label: String) {
    root.visibility = View.VISIBLE
    labelWarning.text = label
}

fun WarningCardBinding.hide() {
    root.visibility = View.GONE
}
