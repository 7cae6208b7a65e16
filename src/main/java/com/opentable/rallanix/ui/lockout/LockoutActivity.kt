/*
 * Shows a lockout screen naming the restaurant, with an optional button to call billing support
 * and a sign-in link. start puts the restaurant name and billing number into the intent and clears
 * the task, and onCreate reads those extras back. Sign-in taps go through LockoutPresenter, which
 * calls back startLogin to open SignInActivity for logout.
 */
package com.opentable.rallanix.ui.lockout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.signin.SignInActivity
import com.opentable.rallanix.utils.IntentUtils

/**
 * Extra keys shared by start and onCreate; both must use the same constant.
 */
private const val EXTRA_BILLING_PHONE_NUMBER = "EXTRA_BILLING_PHONE_NUMBER"

private const val EXTRA_RESTAURANT_NAME = "EXTRA_RESTAURANT_NAME"

class LockoutActivity : MVPActivity<LockoutPresenter>(), LockoutView {

    private var lockoutTitleTextView: TextView? = null
    private var lockoutCallButton: Button? = null
    private var lockoutSignInTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        setContentView(R.layout.activity_lockout)

        lockoutTitleTextView = findViewById(R.id.tv_lockout_title_1)
        lockoutCallButton = findViewById(R.id.lockout_call_button)
        lockoutSignInTextView = findViewById(R.id.lockout_signin_button)

        val restaurantName = intent.getStringExtra(EXTRA_RESTAURANT_NAME)
        val phoneNumber = intent.getStringExtra(EXTRA_BILLING_PHONE_NUMBER)

        lockoutTitleTextView?.text = getString(R.string.lockout_title_1, restaurantName)

        // Without a billing number the button is hidden and gets no click listener.
        lockoutCallButton?.visibility = if (phoneNumber != null) View.VISIBLE else View.GONE
        if (phoneNumber != null) {
            lockoutCallButton?.text = getString(R.string.lockout_call_button, phoneNumber)
            lockoutCallButton?.setOnClickListener {
                // A false result from launchPhoneDialer is reported to the user with a long toast.
                val called = IntentUtils.launchPhoneDialer(this, phoneNumber)
                if(!called) {
                    Toast.makeText(this, R.string.lockout_no_phone_app, Toast.LENGTH_LONG).show()
                }
            }
        }

        lockoutSignInTextView?.setOnClickListener { presenter.goToLogin() }

    }

    override fun startLogin() {
        SignInActivity.startForLogout(this)
    }

    companion object {
        @JvmStatic
        fun start(restaurant: Restaurant, context: Context) {
            // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK removes the
            // other activities from the task.
            val intent = Intent(context, LockoutActivity::class.java)
                    .putExtra(EXTRA_BILLING_PHONE_NUMBER, restaurant.policies.billingSupportNumber)
                    .putExtra(EXTRA_RESTAURANT_NAME, restaurant.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
