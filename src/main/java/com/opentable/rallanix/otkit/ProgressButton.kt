/*
 * Sets the button label, and toggles a loading state: a disabled button with a hidden label and a
 * visible progress spinner, or the reverse.
 */
package com.opentable.rallanix.otkit

import androidx.annotation.StringRes
import com.opentable.rallanix.otkit.databinding.ProgressButtonBinding

fun ProgressButtonBinding.setText(@StringRes stringRes: Int) {
    button.setText(stringRes)
}

fun ProgressButtonBinding.setText(text: String) {
    button.text = text
}

fun ProgressButtonBinding.showLoading() {
    // A horizontal text scale of zero makes the label invisible while the text stays set.
    button.textScaleX = 0f
    button.isEnabled = false
    progressCircular.show()
}

fun ProgressButtonBinding.hideLoading() {
    button.textScaleX = 1.0f
    button.isEnabled = true
    progressCircular.hide()
}
