/*
 * Sign-in screen that passes the user's email to a presenter and carries out the presenter's
 * callbacks. onCreate wires everything up, and may first ask the presenter to force a logout. The
 * email can be submitted from the button or from the keyboard, and both routes call the same
 * presenter method. The authorization intent the presenter builds is started from here. Its
 * response comes back through onNewIntent and is handed back to the presenter. Both error toggles
 * drive one shared message view.
 */
package com.opentable.rallanix.ui.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.ActivitySigninBinding
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorActivityV3
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.qa.QAShortcutsActivity
import timber.log.Timber

class SignInActivity : MVPActivity<SignInPresenter>(), SignInView {

    private lateinit var binding: ActivitySigninBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the first presenter call in this method, including forceLogout.
        component.inject(this)
        binding = ActivitySigninBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is only set by startForLogout and defaults to false when the extra is absent.
        if (intent.getBooleanExtra(PARAM_FORCE_LOGOUT, false)) {
            presenter.forceLogout()
        }
        registerListeners()
    }

    private fun registerListeners() {
        // The button is enabled whatever the email holds, and the raw text is passed on click.
        binding.btnSubmitCredentials.isEnabled = true
        binding.btnSubmitCredentials.setOnClickListener {
            presenter.onCredentialsSubmitClicked(binding.tvEmail.text.toString())
        }
        binding.tvEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This is true only for non-null, non-blank text. Typing hides the shared error
                // view, so it also clears an authentication error, while blanking the field leaves
                // any error showing.
                if (s?.isBlank() == false) {
                    toggleEmailErrorMessage(false)
                }
            }
        })
        // Submit on the IME "done" action or a hardware Enter key press
        binding.tvEmail.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Both the IME done action and a hardware Enter key-down reach here. Only
                // ACTION_DOWN matches, so the key-up of the same press falls through and does not
                // submit twice.
                presenter.onCredentialsSubmitClicked(v.text.toString())
                // Returning true consumes the action, and returning false leaves default handling
                // in place.
                true
            } else {
                false
            }
        }
        binding.learnMore.setOnClickListener {
            presenter.learnMore()
        }
        binding.privacyPolicy.setOnClickListener {
            presenter.privacyPolicy()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This hands a relaunch intent, such as the authorization response, to the presenter.
        intent?.let { authIntent -> presenter.handleOktaResponse(authIntent) }
    }

    override fun toggleAuthenticationError(show: Boolean) {
        if (show) {
            // Text is set only when showing, so hiding keeps the previous text in the shared view.
            binding.errorMessage.setText(R.string.authentication_error_message)
        }
        binding.errorMessage.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun toggleEmailErrorMessage(show: Boolean) {
        if (show) {
            // This shares errorMessage with toggleAuthenticationError, so whichever toggle runs
            // last decides both the text and the visibility.
            binding.errorMessage.setText(R.string.authentication_invalid_email_message)
        }
        binding.errorMessage.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun startOktaAuthorization(authIntent: Intent) {
        startActivity(authIntent)
    }

    override fun startRestaurantSelectorV3() {
        val intent = Intent(this, RestaurantSelectorActivityV3::class.java)
        // CLEAR_TOP together with finish removes the sign-in screen, so Back cannot return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun showQAShortcuts() {
        binding.qaShortcuts.visibility = View.VISIBLE
        // Each call replaces the click listener rather than adding another one.
        binding.qaShortcuts.setOnClickListener {
            presenter.goToQAShortcuts()
        }
    }

    override fun launchQAShortcuts() {
        startActivity(Intent(this, QAShortcutsActivity::class.java))
    }

    override fun toggleLoadingOverlay(show: Boolean) {
        binding.overlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun openWebIntent(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Unsupported url: $url")
        }
    }

    companion object {
        private const val PARAM_FORCE_LOGOUT = "PARAM_FORCE_LOGOUT"

        const val LEARN_MORE_URL = "https://support.vendor.example/s/article/Security"
        const val PRIVACY_POLICY_URL = "https://www.vendor.example/legal/privacy-policy"

        @JvmStatic
        fun start(context: Context) {
            // CLEAR_TASK requires NEW_TASK, and together they make sign-in the only activity in a
            // fresh task. NEW_TASK also lets callers pass a non-activity context.
            context.startActivity(
                Intent(
                    context,
                    SignInActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        @JvmStatic
        fun startForLogout(context: Context) {
            // CLEAR_TASK creates a fresh instance, so onCreate reads this extra and calls
            // forceLogout before the listeners are registered.
            context.startActivity(
                Intent(
                    context,
                    SignInActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(PARAM_FORCE_LOGOUT, true)
            )
        }
    }
}
