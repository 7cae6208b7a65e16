/*
 * Inflates a subclass-supplied view binding in onCreate, sets its root as the content view, then
 * calls onInject; onDestroy drops the reference.
 */
package com.opentable.rallanix.lib.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<T : ViewBinding> : AppCompatActivity() {

    private var _binding: T? = null

    // Only valid between onCreate and onDestroy
    val binding: T
        get() = _binding!!

    abstract fun onInflateViewBinding(inflater: LayoutInflater): T
    abstract fun onInject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = onInflateViewBinding(layoutInflater)
        setContentView(binding.root)
        // onInject runs after setContentView, so it can already read binding.
        onInject()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
