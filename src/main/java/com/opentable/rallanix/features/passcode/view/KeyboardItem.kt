/*
 * Models keypad entries: singleton Cancel and Delete keys, and digit keys carrying the label shown
 * on their button.
 */
package com.opentable.rallanix.features.passcode.view

sealed interface KeyboardItem {
    object Cancel : KeyboardItem
    object Delete : KeyboardItem
    data class Number(val label: String) : KeyboardItem
}
