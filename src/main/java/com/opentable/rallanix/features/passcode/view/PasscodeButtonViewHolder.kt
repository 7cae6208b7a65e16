/*
 * Binds one keypad button: sets its text from the item and forwards its clicks to a listener.
 */
package com.opentable.rallanix.features.passcode.view

import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.features.passcode.R
import com.opentable.rallanix.features.passcode.databinding.PasswordKeyboardItemBinding

class PasscodeButtonViewHolder(
    private val binding: PasswordKeyboardItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: KeyboardItem, onClickListener: KeyboardItemClickListener) {
        val resources = binding.root.resources
        // The when is exhaustive over the sealed KeyboardItem, so adding a new item type forces a
        // text choice here.
        binding.passcodeKeyboardButton.text = when (item) {
            is KeyboardItem.Cancel -> resources.getString(R.string.passcode_key_cancel)
            is KeyboardItem.Delete -> resources.getString(R.string.passcode_key_delete)
            is KeyboardItem.Number -> item.label
        }
        // The listener is replaced on every bind because recycled holders move between positions;
        // each click reports the item last bound to this holder.
        binding.passcodeKeyboardButton.setOnClickListener {
            onClickListener.onKeyboardItemClicked(item)
        }
    }
}
