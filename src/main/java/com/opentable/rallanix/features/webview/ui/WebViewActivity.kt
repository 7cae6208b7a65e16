/*
 * Hosts a Compose screen for web content. The activity reads a WebContent value from the launching
 * intent and passes it, with the intent's extras, to WebViewModel. It closes itself when the view
 * model's navigation state emits Destination.Dismiss. An intent delivered to a running instance
 * takes the same loading path, so the view model holds what is shown.
 */
package com.opentable.rallanix.features.webview.ui

import C1.IntentExtras
import W4.Navigator
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import cd.WebContent
import com.opentable.rallanix.features.webview.vm.Destination
import com.opentable.rallanix.features.webview.vm.WebViewModel
import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject

@AndroidEntryPoint
class WebViewActivity : ComponentActivity() {

    @Inject
    lateinit var navigator: Navigator

    val viewModel: WebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Whatever this returns, including null, goes to loadContent, which shows an error state
        // for null content.
        val webContent = IntentExtras.getExtra(intent, EXTRA_NAME, WebContent::class.java)
        viewModel.loadContent(
            webContent = webContent,
            extras = intent.extras
        )

        // Only Dismiss is acted on; every other destination and null are ignored.
        viewModel.navigation.observe(this) { destination ->
            when (destination) {
                is Destination.Dismiss -> {
                    finish()
                }
                else -> Unit
            }
        }

        setContent {
            MIATheme {
                WebViewScreen(viewModel)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val webContent = IntentExtras.getExtra(intent, EXTRA_NAME, WebContent::class.java)
        viewModel.loadContent(
            webContent = webContent,
            extras = intent.extras
        )
    }

    companion object {
        const val EXTRA_NAME = "webContent"
    }
}
