/*
 * Supplies one Mixpanel client, the MixpanelService that wraps it, and one Stripe client, each a
 * singleton in the component. The Mixpanel token follows the build type, while the Stripe key
 * follows the environment reported when Stripe is first requested.
 */
package com.opentable.rallanix.di

import android.content.SharedPreferences
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.opentable.rallanix.BuildConfig
import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.DeviceTracker
import com.opentable.rallanix.analytics.mixpanel.MIXPANEL_TOKEN_DEBUG
import com.opentable.rallanix.analytics.mixpanel.MIXPANEL_TOKEN_PRODUCTION
import com.opentable.rallanix.analytics.mixpanel.MixpanelServiceImpl
import com.opentable.rallanix.helpers.BuildHelper
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager
import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider
import com.stripe.android.Stripe
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/** Placeholders: no publishable key ships with the source. */
private const val STRIPE_KEY_PRODUCTION = "YOUR_STRIPE_PRODUCTION_KEY"
private const val STRIPE_KEY_TEST = "YOUR_STRIPE_TEST_KEY"

/**
 * Builds the clients of the analytics and payment libraries. Needs the application, so the
 * component builder has no default for it.
 */
@Module
class ThirdPartyLibsModule(private val app: OpenTableApplication) {

    @Provides
    @Singleton
    fun provideMixpanelApi(app: OpenTableApplication): MixpanelAPI =
        MixpanelAPI.getInstance(app, if (BuildConfig.DEBUG) MIXPANEL_TOKEN_DEBUG else MIXPANEL_TOKEN_PRODUCTION, false)

    @Provides
    @Singleton
    fun providesMixpanelService(
        @Named("appContentDisplayMetrics") appContentDisplayMetrics: DisplayMetricsProvider,
        applicationLifecycleManager: ActivityLifecycleManager,
        authenticationManagerFactory: AuthenticationManagerFactory,
        buildHelper: BuildHelper,
        clientID: String,
        deviceDisplayMetrics: DisplayMetricsProvider,
        deviceTracker: DeviceTracker,
        mixpanelAPI: MixpanelAPI,
        restaurantPrefsDataStore: RestaurantPrefsDataStore,
        rxSchedulers: RxSchedulers,
        sharedPreferences: SharedPreferences
    ): MixpanelService = MixpanelServiceImpl(
        appContentDisplayMetrics,
        applicationLifecycleManager,
        authenticationManagerFactory,
        buildHelper,
        clientID,
        deviceDisplayMetrics,
        deviceTracker,
        mixpanelAPI,
        restaurantPrefsDataStore,
        rxSchedulers,
        sharedPreferences
    )

    @Provides
    @Singleton
    fun provideStripe(otEnvironmentProvider: OTEnvironmentProvider): Stripe =
        Stripe(app, if (otEnvironmentProvider.isProduction()) STRIPE_KEY_PRODUCTION else STRIPE_KEY_TEST)
}
