/*
 * Shows a dialog under a tag at most once, reusing a fragment already registered with that tag
 * before building a new one.
 */
package com.opentable.rallanix.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.showDialog(
        tag: String,
        fragmentInstance: () -> DialogFragment
) {
    // Flushes pending transactions so that a dialog committed just before is found by its tag.
    executePendingTransactions()
    val fragment: Fragment = findFragmentByTag(tag) ?: fragmentInstance()

    if (fragment is DialogFragment) {
        if (!fragment.isAdded) {
            fragment.show(
                    this, tag
            )
        }
    }
}
