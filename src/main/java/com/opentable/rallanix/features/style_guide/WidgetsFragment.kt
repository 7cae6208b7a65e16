/*
 * Shows the style guide's widget samples from an inflated view binding. It needs no injected
 * dependencies and adds no behaviour of its own.
 */
package com.opentable.rallanix.features.style_guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.opentable.rallanix.features.style_guide.databinding.FragmentWidgetsBinding
import com.opentable.rallanix.lib.mvvm.ViewBindingFragment

class WidgetsFragment : ViewBindingFragment<FragmentWidgetsBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = WidgetsFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onInflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWidgetsBinding {
        return FragmentWidgetsBinding.inflate(layoutInflater)
    }

    override fun onInject() {

    }
}
