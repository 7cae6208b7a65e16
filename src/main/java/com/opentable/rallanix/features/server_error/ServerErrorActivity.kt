/*
 * Error screen with a retry action. Tapping the retry text asks the navigator to start the app
 * flow again and then closes this activity, so it does not stay on the back stack. Up navigation
 * is routed through the back-press dispatcher.
 */
package com.opentable.rallanix.features.server_error

import Q2.LayoutBinding
import Rb.ServerErrorBinding
import W4.Navigator
import android.os.Bundle
import android.view.LayoutInflater
import com.opentable.rallanix.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ServerErrorActivity : Hilt_ServerErrorActivity<ServerErrorBinding>() {
    @Inject lateinit var coreNavigation: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.retryText.setOnClickListener {
            coreNavigation.runApp()
            finish();
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater): LayoutBinding {
        // Inflates the server error layout with no parent and wraps it in its binding.
        return ServerErrorBinding.bind(layoutInflater.inflate(R.layout.activity_server_error, null))
    }
}
