package com.opentable.rallanix.lib.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<T : ViewBinding> : Fragment() {

    private var _binding: T? = null

    // Only valid between onCreateView and onDestroyView
    val binding: T
        get() = _binding!!

    abstract fun onInflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun onInject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the subclass's own onCreate body, so injected fields are set when it reads
        // them.
        onInject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = onInflateViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not retained; binding throws afterwards.
        _binding = null
    }
}
