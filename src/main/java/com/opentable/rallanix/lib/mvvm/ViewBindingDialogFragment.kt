/*
 * Dialog fragment base that inflates a view binding through a subclass hook when the view is
 * created and keeps it only while that view exists.
 */
package com.opentable.rallanix.lib.mvvm

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class ViewBindingDialogFragment<T : ViewBinding> : DialogFragment() {
    var binding: T? = null
        private set

    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createBinding(inflater, container).also { binding = it }.root

    final override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no views are held past the view's lifetime; reads after this see
        // null.
        binding = null
    }
}
