/*
 * Wraps MixpanelAPI so that the rest of the app can track analytics events tagged with device,
 * locale, build and screen details. Construction registers these super properties, subscribes to
 * lifecycle events so that queued data is flushed when the app pauses, and identifies the user.
 * Each track or timing call hands its work to the computation scheduler and returns at once. On
 * that background thread, shouldTrackEvents combines the debug preference, the login state and the
 * stored restaurant's test flag to decide whether anything reaches Mixpanel. The single
 * MixpanelAPI instance is the only state shared by all these paths.
 */
package com.opentable.rallanix.analytics.mixpanel

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Build
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.DeviceTracker
import com.opentable.rallanix.helpers.BuildHelper
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager
import com.opentable.rallanix.lifecycle.AppLifecycleEvent
import com.opentable.rallanix.utils.getBooleanByKey
import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider
import io.reactivex.Completable
import timber.log.Timber

private const val MIXPANEL_EVENT_VALUE = "Mixpanel Event:"
private const val PROPERTIES_VALUE = "Properties:"

class MixpanelServiceImpl(
    private val appContentDisplayMetricsProvider: DisplayMetricsProvider,
    applicationLifecycleManager: ActivityLifecycleManager,
    private val authenticationManagerFactory: AuthenticationManagerFactory,
    private val buildHelper: BuildHelper,
    private val clientID: String,
    private val deviceDisplayMetrics: DisplayMetricsProvider,
    private val deviceTracker: DeviceTracker,
    private val mixpanelAPI: MixpanelAPI,
    private val restaurantPrefsDataStore: RestaurantPrefsDataStore,
    private val rxSchedulers: RxSchedulers,
    private val sharedPreferences: SharedPreferences
) : MixpanelService {

    /**
     * Runs at construction, so the super properties, the pause flush and the identity are in place
     * before any track call made through this instance.
     */
    init {
        registerDefaultProperties()
        registerApplicationLifecycleManager(applicationLifecycleManager)
        registerMixpanelIdentity()
    }

    /**
     * The three maps use distinct keys (plain, "screen …", "content …"), so the + merge loses
     * nothing. Values mix types: the API level is an Int and the others are Strings.
     */
    private fun registerDefaultProperties() {
        mixpanelAPI.registerSuperPropertiesMap(mapOf(
                PROP_RESTAURANT_PRODUCT to PROP_GUEST_CENTER_RESTAURANT_VALUE,
                PROP_RESTAURANT_CLIENT to PROP_ANDROID_RESTAURANT_CLIENT,
                PROP_PRODUCT to PROP_ANDROID_RESTAURANT_CLIENT,
                PROP_RESTAURANT_CLIENT_ID to deviceTracker.uniqueId(),
                PROP_DEVICE_CLASS to if (deviceTracker.isTablet) PROP_TABLE_TYPE else PROP_PHONE_TYPE,
                PROP_LOCALE to deviceTracker.locale,
                PROP_ANDROID_API to Build.VERSION.SDK_INT
        ) + buildMapWithDeviceDisplayMetrics() + buildMapWithAppContentDisplayMetrics())
    }

    @SuppressLint("CheckResult")
    private fun registerApplicationLifecycleManager(applicationLifecycleManager: ActivityLifecycleManager) {
        // Only APP_PAUSE triggers a flush, so events are sent when the app leaves the foreground
        // rather than waiting for the library's own schedule.
        applicationLifecycleManager.observable().subscribe { event ->
            if (event == AppLifecycleEvent.APP_PAUSE) {
                mixpanelAPI.flush()
            }
        }
    }

    private fun registerMixpanelIdentity() {
        val authenticationManager = authenticationManagerFactory.authenticationManager

        val userUrn = when {
            // A logged-in user with no auth state or no URN still falls back to clientID, so
            // identify always receives a non-null id.
            authenticationManager.isLoggedIn() -> authenticationManager.authState?.userUrn ?: clientID
            else -> clientID
        }

        this.identifyUser(userUrn)
    }

    override fun addSuperProp(key: String, value: Any) = addSuperProps(mapOf(key to value))

    override fun addSuperProps(superProperties: Map<String, Any>) = mixpanelAPI.registerSuperPropertiesMap(superProperties)

    /**
     * Uses the same clientID that a logged-out start uses, so events after this call are not tied
     * to the user URN.
     */
    override fun hideUserIdentify() = mixpanelAPI.identify(clientID)

    override fun identifyUser(userUrn: String) = mixpanelAPI.identify(userUrn)

    override fun track(event: String, ignoreSignedIn: Boolean) = doTrack(event, null, ignoreSignedIn)

    override fun track(event: String, properties: Map<String, Any>, ignoreSignedIn: Boolean) = doTrack(event, properties, ignoreSignedIn)

    /**
     * Fire-and-forget: the caller returns before tracking runs, and the tracking check is
     * evaluated on the background thread at that later moment. Super properties are read only for
     * the log line. A null map selects the property-less track call.
     */
    private fun doTrack(event: String, properties: Map<String, Any>?, ignoreSignedIn: Boolean) {
        Completable.fromAction {
            val superProperties = mixpanelAPI.superProperties

            when {
                shouldTrackEvents(ignoreSignedIn) -> when {
                    properties != null -> {
                        mixpanelAPI.trackMap(event, properties)
                        Timber.i("$MIXPANEL_EVENT_VALUE $event $PROPERTIES_VALUE $properties $superProperties")
                    }
                    else -> {
                        mixpanelAPI.track(event)
                        Timber.i("$MIXPANEL_EVENT_VALUE $event $PROPERTIES_VALUE $superProperties")
                    }
                }
            }
        }
                .subscribeOn(rxSchedulers.computationScheduler)
                .subscribe()
    }

    override fun trackTimeEvent(event: String) {
        Completable.fromAction {
            // Uses the default ignoreSignedIn=false, so timing always requires a logged-in user,
            // whatever the build or preference.
            if (shouldTrackEvents()) {
                mixpanelAPI.timeEvent(event)
            }
        }
                .subscribeOn(rxSchedulers.computationScheduler)
                .subscribe()
    }

    // Debug builds with test-restaurant tracking enabled skip the test restaurant check.
    private fun shouldTrackEvents(ignoreSignedIn: Boolean = false): Boolean = when {
        (buildHelper.isDebug() && sharedPreferences.getBooleanByKey("EnableEventTrackingTestRestaurantsPreference", true)) -> when {
            // Debug with the preference on (it counts as on when unset): the test flag is ignored,
            // so a logged-out call with ignoreSignedIn=true is still tracked, while
            // ignoreSignedIn=false needs a login.
            !ignoreSignedIn -> getLogInState()
            else -> true
        }
        else -> when {
            // Release builds, or debug with the preference off: test restaurants are never
            // tracked, and ignoreSignedIn only drops the login requirement.
            ignoreSignedIn -> !isTestRestaurant()
            else -> getLogInState() && !isTestRestaurant()
        }
    }

    private fun getLogInState(): Boolean = authenticationManagerFactory.authenticationManager.isLoggedIn()

    /**
     * No stored restaurant counts as a non-test restaurant, so tracking is not blocked on a
     * missing value.
     */
    private fun isTestRestaurant(): Boolean = restaurantPrefsDataStore.getValue()?.isTest ?: false

    private fun buildMapWithDeviceDisplayMetrics(): MutableMap<String, String> {
        val width = deviceDisplayMetrics.widthPixels
        val height = deviceDisplayMetrics.heightPixels
        val orientation = deviceDisplayMetrics.orientation

        // Landscape swaps the axes so values are always reported in the portrait frame. For
        // example, landscape 1920×1200 at density 2.0 gives widthPixels 1200, heightPixels 1920,
        // "600.0" and "960.0" dp, and "1200 x 1920" px.
        val widthPixels = if (orientation == LANDSCAPE_ORIENTATION) height else width
        val heightPixels = if (orientation == LANDSCAPE_ORIENTATION) width else height

        val widthPoints = (widthPixels / deviceDisplayMetrics.density).toString()
        val heightPoints = (heightPixels / deviceDisplayMetrics.density).toString()

        return mutableMapOf(
                "screen orientation" to orientation,
                "screen density" to deviceDisplayMetrics.density.toString(),
                "screen density name" to deviceDisplayMetrics.density.mapDensityToName(),
                "screen width dp" to widthPoints,
                "screen height dp" to heightPoints,
                "screen res px" to "$widthPixels x $heightPixels",
                "screen res dp" to "$widthPoints x $heightPoints"
        )
    }

    /**
     * Does the same portrait-frame swap and dp conversion as the device map, but for the app
     * content area; every key is prefixed "content" to keep it apart from the "screen" keys.
     */
    private fun buildMapWithAppContentDisplayMetrics(): MutableMap<String, String> {
        val width = appContentDisplayMetricsProvider.widthPixels
        val height = appContentDisplayMetricsProvider.heightPixels
        val orientation = appContentDisplayMetricsProvider.orientation

        val widthPixels = if (orientation == LANDSCAPE_ORIENTATION) height else width
        val heightPixels = if (orientation == LANDSCAPE_ORIENTATION) width else height

        val widthPoints = (widthPixels / appContentDisplayMetricsProvider.density).toString()
        val heightPoints = (heightPixels / appContentDisplayMetricsProvider.density).toString()

        return mutableMapOf(
                "content width dp" to widthPoints,
                "content height dp" to heightPoints,
                "content width px" to widthPixels.toString(),
                "content height px" to heightPixels.toString(),
                "content res dp" to "$widthPoints x $heightPoints",
                "content res px" to "$widthPixels x $heightPixels"
        )
    }

    /**
     * Buckets are checked in ascending order and the first upper bound that fits wins: 1.33 gives
     * "tvdpi", 2.625 gives "xxhdpi", and anything above 5.0 falls through to its numeric string,
     * such as "6.0".
     */
    private fun Float.mapDensityToName(): String = when {
        toDouble() <= 0.75 -> "ldpi"
        toDouble() <= 1.0 -> "mdpi"
        toDouble() <= 1.34 -> "tvdpi"
        toDouble() <= 1.5 -> "hdpi"
        toDouble() <= 2.0 -> "xhdpi"
        toDouble() <= 3.0 -> "xxhdpi"
        toDouble() <= 4.0 -> "xxxhdpi"
        toDouble() <= 5.0 -> "xxxxhdpi"
        else -> toString()
    }
}
