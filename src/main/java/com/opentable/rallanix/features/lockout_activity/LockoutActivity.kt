/*
 * Shows a lockout screen filled from intent extras for the restaurant name and billing phone
 * number. onCreate writes a LockoutState into the view model first, then observes it through
 * lockoutStateAlias. The up button is routed to back-press handling.
 */
package com.opentable.rallanix.features.lockout_activity

import Ae.LockoutClickListener
import L9.LockoutBinding
import La.ObserverAdapter
import T7.LockoutObserver
import W4.Navigator
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LockoutActivity : HiltBaseActivity<LockoutBinding>() {
    @Inject
    lateinit var navigator: Navigator

    val viewModel: LockoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val restaurantName = intent.getStringExtra("EXTRA_RESTAURANT_NAME")
        val billingPhoneNumber = intent.getStringExtra("EXTRA_BILLING_PHONE_NUMBER")

        // Missing extras become empty strings. showCallDialog is true only when a non-empty phone
        // number was passed, so null or "" gives false.
        viewModel.lockoutState.value = LockoutState(
            restaurantName = restaurantName ?: "",
            phoneNumber = billingPhoneNumber ?: "",
            showCallDialog = !billingPhoneNumber.isNullOrEmpty()
        )
        binding.signinButton.setOnClickListener(LockoutClickListener(this, 24))


        // The state is already set at this point, so the observer receives it as soon as the
        // activity starts.
        viewModel.lockoutStateAlias.observe(
            this,
            ObserverAdapter(8, LockoutObserver(this, 18))
        )
    }

    override fun inflateBinding(inflater: LayoutInflater) = LockoutBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
