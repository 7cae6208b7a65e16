/*
 * Supplies the application-wide objects for dependency injection: the application itself, platform
 * system services, Rx schedulers, error handling, display metrics, remote config and formatting
 * helpers. Most providers build from the app instance given to the constructor. Others take
 * parameters that are resolved from providers here or in CoreModule; for example,
 * activityCallbackListener needs ActivityPauseCallbacks, which comes from the
 * ActivityLifecycleManager provider. Several providers are open, so a subclass of the module can
 * replace them.
 */
package com.opentable.rallanix.di

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.GET_ACTIVITIES
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.WindowManager

import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.DeviceTracker
import com.opentable.rallanix.helpers.BuildHelper
import com.opentable.rallanix.lib.core.CoreNavigation
import com.opentable.rallanix.lib.currency.CurrencyFormatter
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.errorhandling.ErrorHandler
import com.opentable.rallanix.lib.errorhandling.RxErrorHandler
import com.opentable.rallanix.lib.errorhandling.RxGlobalErrorHandling
import com.opentable.rallanix.lib.remote_config.RemoteConfig
import com.opentable.rallanix.lib.remote_config.RemoteConfigImpl
import com.opentable.rallanix.lifecycle.ActivityCallbackListener
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager
import com.opentable.rallanix.lifecycle.ActivityPauseCallbacks
import com.opentable.rallanix.logging.KtCrashlyticsLogger
import com.opentable.rallanix.navigation.CoreNavigationImpl
import com.opentable.rallanix.utils.AndroidResourceHelper
import com.opentable.rallanix.utils.LocaleTimeHelper
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider
import com.opentable.rallanix.utils.displayProvider.impl.AppContentDisplayMetricsProviderImpl
import com.opentable.rallanix.utils.displayProvider.impl.DisplayMetricsProviderImpl
import com.opentable.rallanix.utils.exceptions.NetworkErrorProvider
import com.opentable.rallanix.utils.exceptions.NetworkErrorProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

import net.openid.appauth.AuthorizationService

import timber.log.Timber

/*
    This class is responsible for creating all objects that are common across the full application lifecycle
 */
@Module(includes = [
    CoreModule::class
])
/**
 * The constructor's app is the application object; providers that need a Context use it, or the
 * injected OpenTableApplication, which the provider below binds to this same object.
 */
open class AppModule(private val app: OpenTableApplication) {

    /**
     * Binds the same app under the platform Application type, so consumers that only need
     * Application do not depend on the custom subclass.
     */
    @Provides
    fun providesApplication(): Application {
        return app
    }

    @Provides
    fun providesCustomApplication(): OpenTableApplication {
        return app
    }

    @Provides
    open fun providesSharedPrefs(app: OpenTableApplication): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(app)
    }

    @Provides
    fun provideCacheRootDirectory(): File = app.cacheDir

    @Provides
    fun crashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Arguments are positional: io, main thread, then computation; the mvvm RxSchedulers below is
     * a separate type built from the same three schedulers, with computation used as debounce.
     */
    @Provides
    open fun providesRxSchedulers(): RxSchedulers {
        return RxSchedulers(
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            Schedulers.computation()
        )
    }

    @Provides
    open fun rxSchedulers(): com.opentable.rallanix.lib.mvvm.RxSchedulers {
        return com.opentable.rallanix.lib.mvvm.RxSchedulers(
            io = Schedulers.io(),
            main = AndroidSchedulers.mainThread(),
            debounce = Schedulers.computation()
        )
    }

    @Provides
    fun provideResourceHelper(app: OpenTableApplication): ResourceHelper {
        return AndroidResourceHelper(app)
    }

    @Provides
    fun provideAppLifecycle(rxSchedulers: RxSchedulers): ActivityLifecycleManager {
        return ActivityLifecycleManager(rxSchedulers)
    }

    @Provides
    fun activityCallbackListener(activityPauseCallbacks: ActivityPauseCallbacks): ActivityCallbackListener {
        return ActivityCallbackListener(activityPauseCallbacks)
    }

    @Provides
    fun provideConnectivityManager(app: OpenTableApplication): ConnectivityManager {
        // CONNECTIVITY_SERVICE is the Context constant reached through Activity; the cast matches
        // the type that service returns.
        return app.getSystemService(Activity.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    open fun providesDeviceTracker(
        prefs: SharedPreferences,
        resourceHelper: ResourceHelper,
        application: OpenTableApplication,
        rxSchedulers: RxSchedulers
    ): DeviceTracker {
        return DeviceTracker(prefs, resourceHelper, application, rxSchedulers)
    }

    @Provides
    fun providePackageInfo(): PackageInfo {
        // GET_ACTIVITIES makes the returned PackageInfo include the app's activities; the lookup
        // uses the app's own package name.
        return app.packageManager.getPackageInfo(app.packageName, GET_ACTIVITIES)
    }

    @Provides
    fun provideTelephonyManager(): TelephonyManager {
        return app.getSystemService(Activity.TELEPHONY_SERVICE) as TelephonyManager
    }

    @Provides
    fun provideLocaleTimeHelper(): LocaleTimeHelper {
        return LocaleTimeHelper(app)
    }

    @Provides
    fun provideAuthorizationService(): AuthorizationService {
        // Built from applicationContext rather than an activity, so the service is not tied to any
        // one screen.
        return AuthorizationService(app.applicationContext)
    }

    @Provides
    fun errorHandler(): ErrorHandler {
        return RxErrorHandler()
    }

    /**
     * Wraps whichever ErrorHandler is bound, here RxErrorHandler from the provider above.
     */
    @Provides
    fun rxGlobalErrorHandling(errorHandler: ErrorHandler): RxGlobalErrorHandling {
        return RxGlobalErrorHandling(errorHandler)
    }

    @Provides
    fun provideWindowManager(app: OpenTableApplication): WindowManager {
        return app.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
    }

    @Provides
    fun provideDisplayMetrics(windowManager: WindowManager): DisplayMetricsProvider {return DisplayMetricsProviderImpl(windowManager)}

    @Provides
    @Named("appContentDisplayMetrics")
    fun provideContentDisplayMetrics(app: OpenTableApplication): DisplayMetricsProvider {
        return AppContentDisplayMetricsProviderImpl(app)
    }

    @Provides
    fun provideNetworkErrorWithStringResource(): NetworkErrorProvider {
        return NetworkErrorProviderImpl()
    }

    @Provides
    fun remoteConfig(
        buildHelper: BuildHelper
    ): RemoteConfig {
        // The fetch interval is passed in seconds: a debug build gives 5 minutes, or 300, and any
        // other build gives 1 hour, or 3600.
        val minimumFetch = if (buildHelper.isDebug()) {
            5.minutes.inWholeSeconds
        } else {
            1.hours.inWholeSeconds
        }

        // Firebase.remoteConfig is the default Firebase Remote Config instance for the app.
        return RemoteConfigImpl(
            firebase = Firebase.remoteConfig,
            interval = minimumFetch
        )
    }

    @Provides
    fun provideCoreNavigation(): CoreNavigation = CoreNavigationImpl()

    @Provides
    fun provideCurrencyFormatter() = CurrencyFormatter()

    @Provides
    fun provideDateFormatter() = DateFormatter()

    @Provides
    fun activityPauseCallbacks(activityLifecycleManager: ActivityLifecycleManager) =
        activityLifecycleManager as ActivityPauseCallbacks

    @Provides
    fun providesTimberTree(crashlyticsLogger: KtCrashlyticsLogger): Timber.Tree = crashlyticsLogger
}
