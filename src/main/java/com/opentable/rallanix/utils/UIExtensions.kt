/*
 * Adapts a Spinner's selection listener to two Kotlin lambdas that default to no-ops.
 */
package com.opentable.rallanix.utils

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

fun Spinner.addCustomOnItemSelectedListener(
    onItemSelected: (Int) -> Unit = {},
    onNothingSelected: () -> Unit = {},
) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Only the position is forwarded, so callers map it back to their own data.
            onItemSelected(position)
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
            onNothingSelected()
        }
    }
}
