/*
 * Serves as the application entry point and sets up the process once at start. It first installs
 * Rx error tagging, time-zone data and Firebase, then builds the Dagger graph, which fills the
 * lateinit fields the remaining setup steps read. It also provides the core and API components to
 * the rest of the app, both taken from Injector. It offers helpers that start the lockout and
 * access-restricted screens or show a long toast from the application context.
 */
package com.opentable.rallanix

import android.app.Application
import android.widget.Toast
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.opentable.rallanix.data.engagement.EngagementConfig
import com.opentable.rallanix.data.engagement.EngagementManagerImpl
import com.opentable.rallanix.data.engagement.PendoWrapper
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.di.Injector
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.api.ApiComponent
import com.opentable.rallanix.lib.api.ApiComponentProvider
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.build_config.BuildConfigHelper
import com.opentable.rallanix.lib.core.CoreComponent
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.errorhandling.RxGlobalErrorHandling
import com.opentable.rallanix.lib.remote_config.RemoteConfig
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.lifecycle.ActivityCallbackListener
import com.opentable.rallanix.ui.accessrestricted.AccessRestrictedActivity
import com.opentable.rallanix.ui.lockout.LockoutActivity
import com.opentable.rallanix.utils.TintUtils
import com.uber.rxdogtag.RxDogTag
import timber.log.Timber
import javax.inject.Inject

open class OpenTableApplication : Application(), CoreComponentProvider, ApiComponentProvider {

    @Inject lateinit var rxGlobalErrorHandling: RxGlobalErrorHandling
    @Inject lateinit var buildConfigHelper: BuildConfigHelper
    @Inject lateinit var tree: Timber.Tree
    @Inject lateinit var activityCallbackListener: ActivityCallbackListener
    @Inject lateinit var authenticationManagerFactory: AuthenticationManagerFactory
    @Inject lateinit var togglePrefsDataStore: TogglePrefsDataStore
    @Inject lateinit var mixpanelService: MixpanelService
    @Inject lateinit var remoteConfig: RemoteConfig
    @Inject lateinit var experimentConfig: ExperimentConfig

    override fun onCreate() {
        super.onCreate()

        // Installed first so that Rx errors raised during the later setup steps already get the
        // extra tagging.
        RxDogTag.install()

        AndroidThreeTen.init(this)
        // Android's FirebaseInitProvider runs this before onCreate; a host that starts no content
        // providers (Robolectric) does not. It returns the existing app when it already ran.
        FirebaseApp.initializeApp(this)
        // Must run before every step below, since they read @Inject lateinit fields, and touching
        // one earlier throws UninitializedPropertyAccessException.
        initDagger()
        initLogging()
        initPendo()
        StethoUtils.init(this)
        TintUtils.init()
        initRxErrorHandler()
        registerActivityLifecycleCallbacks(activityCallbackListener)
        initializeRemoteConfig()
    }

    /**
     * This and apiComponent both return Injector.get(), so both are usable only after initDagger
     * has called Injector.initialize.
     */
    override fun coreComponent(): CoreComponent {
        return Injector.get()
    }

    private fun initDagger() {
        Injector.initialize(this)
        Injector.get().inject(this)
    }

    private fun initLogging() {
        // Debug builds plant the console tree in addition to the injected tree, which is planted
        // in every build.
        if (buildConfigHelper.isDebug()) {
            Timber.plant(Timber.DebugTree())
        }
        Timber.plant(tree)
    }

    private fun initRxErrorHandler() {
        rxGlobalErrorHandling.registerErrorHandling()
    }

    fun gotoLockout(restaurant: Restaurant) {
        LockoutActivity.start(restaurant, this)
    }

    @Deprecated("To be removed with old RestaurantSelector")
    fun gotoAccessRestricted(actionSource: String) {
        AccessRestrictedActivity.start(actionSource, this)
    }

    private fun initPendo() {
        val config = EngagementConfig(buildConfigHelper, togglePrefsDataStore)
        // Pendo is initialized either way. The enabled flag comes from EngagementConfig, built
        // from the injected build config and toggle prefs.
        EngagementManagerImpl.initialize(this, PendoWrapper(), config.isPendoEnabled())
    }

    fun toast(string: String) =
        Toast.makeText(applicationContext, string, Toast.LENGTH_LONG).show()

    private fun initializeRemoteConfig() {
        // Defaults are always set so reads have values, and the settings load runs only when the
        // Firebase remote config experiment is on.
        remoteConfig.initializeDefaults(R.xml.remote_config_defaults)
        if (experimentConfig.isExperimentEnabled(ExperimentNames.FIREBASE_REMOTE_CONFIG)) {
            remoteConfig.loadSettings()
        }
    }

    override fun apiComponent(): ApiComponent {
        return Injector.get()
    }
}
