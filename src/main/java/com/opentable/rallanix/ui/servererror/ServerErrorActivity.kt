/*
 * Shows a server-error screen whose retry text hands clicks to the presenter, which calls back
 * gotoStartActivity to reopen the start screen. Injection runs before the click listener is set,
 * so whatever it supplies is in place before any click arrives.
 */
package com.opentable.rallanix.ui.servererror

import android.content.Intent
import android.os.Bundle
import com.opentable.rallanix.databinding.ActivityServerErrorBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.start.StartActivity

class ServerErrorActivity : MVPActivity<ServerErrorPresenter>(), ServerErrorView {

    private lateinit var binding: ActivityServerErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.inject(this)

        binding = ActivityServerErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.retryText.setOnClickListener { presenter.onRetryClick() }
    }

    override fun gotoStartActivity() {
        launchActivity(Intent(this, StartActivity::class.java))
    }

    private fun launchActivity(intent: Intent) {
        // NEW_TASK with CLEAR_TOP removes any activities above an existing StartActivity, and zero
        // transition animations make the switch instant. Finishing keeps Back from returning to
        // this error screen.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
        finish()
    }
}
