/*
 * Callback through which keypad buttons report which KeyboardItem was pressed.
 */
package com.opentable.rallanix.features.passcode.view

interface KeyboardItemClickListener {
    fun onKeyboardItemClicked(item: KeyboardItem)
}
