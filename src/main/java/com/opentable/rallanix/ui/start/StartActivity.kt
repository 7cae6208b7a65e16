/*
 * Hosts the launch splash screen. onCreate injects dependencies, hands the launch intent to the
 * presenter, then inflates the layout. Its StartView methods show loading or error states, and
 * their buttons route retry and cancel back to the presenter. They can also leave for another
 * screen through launchActivity, which starts the target in a cleared task and finishes this
 * activity. A forced upgrade runs the Play in-app update flow, with onActivityResult asking again
 * after a non-OK result and onResume resuming an update that is already under way.
 */
package com.opentable.rallanix.ui.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.ActivityStartBinding
import com.opentable.rallanix.features.restaurant_selector.RestaurantSelectorActivityV3
import com.opentable.rallanix.lib.analytics.EngAnalytics
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedActivity
import com.opentable.rallanix.ui.servererror.ServerErrorActivity
import com.opentable.rallanix.ui.shift.MainActivity
import javax.inject.Inject
import timber.log.Timber

class StartActivity : MVPActivity<StartPresenter>(), StartView {
    /**
     * Links the update flow started in startUpdate to its result in onActivityResult; apart from
     * the super call, results with any other request code are ignored here.
     */
    private val REQUEST_CODE_IN_APP_UPGRADE = 600
    private lateinit var appUpdateManager: AppUpdateManager
    @Inject internal lateinit var analytics: EngAnalytics
    private lateinit var binding: ActivityStartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val intent = intent
        // The presenter receives the launch intent, which can carry the Deeplink extras, before
        // the binding is created.
        presenter.init(intent)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The window background shows the logo only while loading; error states use the plain colour
     * background because the splash container is hidden.
     */
    private fun toggleBackgroundLogo(isLoading: Boolean) {
        if (isLoading) {
            window.setBackgroundDrawableResource(R.drawable.bg_splash_logo)
        } else {
            window.setBackgroundDrawableResource(R.drawable.bg_splash_color)
        }
    }

    // Loading screen
    override fun showLoading() {
        toggleBackgroundLogo(true)
        binding.splashContainer.visibility = View.VISIBLE
        binding.errorMessageContainer.visibility = View.GONE
        // Clears any message left from an earlier failure, so the error area is blank while
        // loading again.
        binding.tvErrorMessage.text = ""
        binding.btnCancel.visibility = View.GONE
        binding.btnTryAgain.visibility = View.GONE
    }

    // Error loading bootstrap settings.
    // Will show retry button so the user can try again and hopefully get the data this time
    override fun showLoadingFailure() {
        toggleBackgroundLogo(false)
        binding.splashContainer.visibility = View.GONE
        binding.errorMessageContainer.visibility = View.VISIBLE
        binding.tvErrorMessage.setText(R.string.bootstrap_error_message)
        binding.btnCancel.visibility = View.GONE
        binding.btnTryAgain.visibility = View.VISIBLE
        binding.btnTryAgain.setOnClickListener { _ ->
            presenter.bootstrapRetry()
        }
    }

    // Error switching restaurant.
    // Offers a retry only when a reservation detail deep link was used.
    override fun showRestaurantSwitchFailure() {
        toggleBackgroundLogo(false)
        binding.splashContainer.visibility = View.GONE
        binding.errorMessageContainer.visibility = View.VISIBLE
        binding.tvErrorMessage.setText(R.string.error_switching_restaurant)
        // Cancel is always offered here, unlike in showLoadingFailure, where it is hidden.
        binding.btnCancel.setOnClickListener { _ ->
            presenter.switchRestaurantCancel()
        }
        binding.btnCancel.visibility = View.VISIBLE
        // Retry is offered only when the presenter reports a reservation detail deep link;
        // otherwise cancel is the only button shown.
        if(presenter.hasReservationDetailDeepLink()) {
            binding.btnTryAgain.setOnClickListener { _ ->
                presenter.switchRestaurantRetry()
            }
            binding.btnTryAgain.visibility = View.VISIBLE
        } else {
            binding.btnTryAgain.visibility = View.GONE
        }
    }

    override fun gotoLogin(activityClass: Class<out AppCompatActivity>) {
        val intent = Intent(this, activityClass)
        launchActivity(intent)
    }

    override fun goToRestaurantSelectorV3() {
        val intent = Intent(this, RestaurantSelectorActivityV3::class.java)
        launchActivity(intent)
    }

    override fun gotoShiftActivity() {
        val intent = Intent(this, MainActivity::class.java)
        launchActivity(intent)
    }

    override fun gotoAccessRestrictionPage() {
        val intent = Intent(this, AccessRestrictedActivity::class.java)
        launchActivity(intent)
    }

    /**
     * MainActivity builds this intent from the reservation id, and it still goes through
     * launchActivity for the same flags and finish.
     */
    override fun gotoReservationDetails(reservationId: String) {
        val intent = MainActivity.startWithReservationDetails(this, reservationId)
        launchActivity(intent)
    }

    override fun gotoServerErrorPage() {
        val intent = Intent(this, ServerErrorActivity::class.java)
        launchActivity(intent)
    }

    // Starts another activity and ends this activity
    // clears the activity stack
    private fun launchActivity(intent: Intent) {
        // NEW_TASK and CLEAR_TOP are added to any flags the intent already has, and finishing
        // afterwards keeps the splash screen off the back stack.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))

        // make sure there are no activity animations released when the current activity is finished
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Queries Play for update info asynchronously; an immediate update starts only when one is
     * available and allowed, otherwise an indefinite snackbar says an update is required and the
     * outcome is logged.
     */
    override fun showForcedUpgrade() {
        // Returns a task that you use to check for an update.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
            ) {
                // Request the update.
                startUpdate(appUpdateInfo)
            } else {
                Snackbar.make(binding.root, R.string.in_app_update_required, Snackbar.LENGTH_INDEFINITE).show()
                analytics.impression(this, MixpanelEvents.APP_UPGRADE_NOT_AVAILABLE)
            }
        }.addOnFailureListener { e ->
            Timber.e(e)
            // When the lookup fails, the snackbar's retry action re-runs this whole check, so
            // repeated failures keep coming back through this listener.
            Snackbar.make(binding.root, R.string.bootstrap_error_message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry_reso_button) {
                    showForcedUpgrade()
                }
                .show()
            analytics.impression(this, MixpanelEvents.APP_UPGRADE_ERROR)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the upgrade request matter here: any result other than RESULT_OK, such
        // as a cancel, restarts the check, and RESULT_OK is logged as a success.
        if (requestCode == REQUEST_CODE_IN_APP_UPGRADE && resultCode != RESULT_OK) {
            // On cancel or fail, ask again
            showForcedUpgrade()
        } else if (requestCode == REQUEST_CODE_IN_APP_UPGRADE) {
            analytics.impression(this, MixpanelEvents.APP_UPGRADE_SUCCESS)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume rechecks the update state, so an immediate update already in progress, for
        // example when the user left and came back, is resumed.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                startUpdate(appUpdateInfo)
            }
        }
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        // The flow reports back through onActivityResult with REQUEST_CODE_IN_APP_UPGRADE; the
        // upgrade screen impression is logged right after the flow is requested.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            IMMEDIATE,
            this,
            REQUEST_CODE_IN_APP_UPGRADE
        )
        analytics.impression(this, MixpanelEvents.APP_UPGRADE_SCREEN)
    }

    /**
     * Event names passed to analytics.impression at each stage of the forced upgrade flow.
     */
    object MixpanelEvents {
        const val APP_UPGRADE_SCREEN = "AppUpgradeScreen"
        const val APP_UPGRADE_SUCCESS = "AppUpgradeSuccess"
        const val APP_UPGRADE_ERROR = "AppUpgradeError"
        const val APP_UPGRADE_NOT_AVAILABLE = "AppUpgradeNotAvailable"
    }
}
