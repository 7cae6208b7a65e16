/*
 * Shows a QA shortcuts screen. onCreate injects dependencies, inflates the view binding and sets
 * up the toolbar with an Up button. setListeners forwards the environment and event-tracking
 * switches and the preference and crash actions to the presenter. It also binds launch actions for
 * other screens, each of which it hides. The presenter pushes switch states and messages back
 * through the QAShortcutsView methods.
 */
package com.opentable.rallanix.ui.qa

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.opentable.rallanix.databinding.ActivityQaShortcutsBinding
import com.opentable.rallanix.di.Injector
import com.opentable.rallanix.features.deposit_details.DepositDetailsActivity
import com.opentable.rallanix.features.deposit_refunds.DepositRefundsActivity
import com.opentable.rallanix.features.experiment_config.ExperimentConfigActivity
import com.opentable.rallanix.features.passcode.PasscodeActivity
import com.opentable.rallanix.features.style_guide.StyleGuideActivity
import com.opentable.rallanix.ui.MVPBase.MVPActivity

class QAShortcutsActivity : MVPActivity<QAShortcutsPresenter>(), QAShortcutsView {

    /**
     * Assigned in onCreate; any access before that, including from setListeners, throws.
     */
    private lateinit var binding: ActivityQaShortcutsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the binding is inflated, so injected members are set before the
        // layout exists.
        Injector.get().inject(this)

        binding = ActivityQaShortcutsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Show the Up button in the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun setListeners() {
        // Forwards each new checked state of the switch to the presenter.
        binding.settingApiEnvironment.setCheckChangedListener { presenter.updateEnvironment(it) }
        binding.actionSetBadPreferences.setOnClickListener { presenter.setBadPreferences() }

        binding.settingEventTrackingTestRestaurants.setCheckChangedListener {
            presenter.updateEventTrackingTestRestaurants(it)
        }

        binding.settingsForceStandardCrash.setOnClickListener { presenter.forceCrash() }
        binding.settingsForceRxjavaCrash.setOnClickListener { presenter.forceRxJavaCrash() }
        // Hidden rows keep their click listeners, so making a row visible again is enough to
        // restore its entry point.
        binding.actionShowFeatureToggles.visibility = View.GONE
        binding.actionShowFeatureToggles.setOnClickListener {
            // Both result-returning launches use request code 0, so a result handler could not
            // tell them apart by code.
            startActivityForResult(
                Intent(this, ExperimentConfigActivity::class.java),
                /*requestCode*/ 0
            )
        }
        binding.settingsShowPasscode.visibility = View.GONE
        binding.settingsShowPasscode.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    PasscodeActivity::class.java
                )
            )
        }
        binding.actionShowStyleGuide.visibility = View.GONE
        binding.actionShowStyleGuide.setOnClickListener {
            startActivity(
                Intent(this@QAShortcutsActivity, StyleGuideActivity::class.java)
            )
        }

        binding.settingsShowDepositDetails.visibility = View.GONE
        binding.settingsShowDepositDetails.setOnClickListener {
            startActivityForResult(
                Intent(this, DepositDetailsActivity::class.java),
                /*requestCode*/ 0
            )
        }

        binding.launchRefundsActivity.visibility = View.GONE
        binding.launchRefundsActivity.setOnClickListener {
            startActivity(
                Intent(this, DepositRefundsActivity::class.java)
            )
        }
    }

    override fun togglePreProductionEnvironment(isPreProd: Boolean) {
        // Reflects the presenter's environment state into the switch rather than reading it from
        // user input.
        binding.settingApiEnvironment.setChecked(isPreProd)
    }

    override fun toggleEventTrackingTestRestaurants(isChecked: Boolean) {
        binding.settingEventTrackingTestRestaurants.setChecked(isChecked)
    }

    override fun showSnackbar(message: String) {
        // Anchored to the binding root, so it needs onCreate to have run first.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow arrives as android.R.id.home and is routed to the back behaviour.
            android.R.id.home -> {
                // The Up button behaves like Back.
                onBackPressed()
            }
        }
        // Returns super's value even after handling Up, so default handling still runs for every
        // item.
        return super.onOptionsItemSelected(item)
    }


}
