/*
 * Feeds the keypad RecyclerView: ListAdapter diffs submitted KeyboardItem lists, each row becomes
 * a PasscodeButtonViewHolder, and all rows share one click listener.
 */
package com.opentable.rallanix.features.passcode.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.opentable.rallanix.features.passcode.databinding.PasswordKeyboardItemBinding

class PasscodeListAdapter(private val clickListener: KeyboardItemClickListener) :
    ListAdapter<KeyboardItem, PasscodeButtonViewHolder>(PasscodeButtonDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasscodeButtonViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so layout params resolve.
        val binding = PasswordKeyboardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PasscodeButtonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PasscodeButtonViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }
}
