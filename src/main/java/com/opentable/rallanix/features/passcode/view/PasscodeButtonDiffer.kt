package com.opentable.rallanix.features.passcode.view

import androidx.recyclerview.widget.DiffUtil

/**
 * Keys are data objects or data classes, so equality tells both identity and content.
 */
class PasscodeButtonDiffer : DiffUtil.ItemCallback<KeyboardItem>() {
    override fun areItemsTheSame(oldItem: KeyboardItem, newItem: KeyboardItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: KeyboardItem, newItem: KeyboardItem): Boolean = oldItem == newItem
}
