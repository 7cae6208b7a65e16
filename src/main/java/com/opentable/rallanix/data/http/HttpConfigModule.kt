/*
 * Dagger bindings that read the chosen environment from SharedPreferences and turn it into OAuth
 * credentials and per-request gateway hosts. The singleton environment provider feeds the token
 * provider and both host factories. DynamicHostConfig entries are collected into a set for the
 * static factory. The combined HostUrlFactory picks between that factory and the remote-config
 * one, then backs the DynamicHostInterceptor.
 */
package com.opentable.rallanix.data.http

import android.content.SharedPreferences
import com.opentable.rallanix.data.DataApiModule
import com.opentable.rallanix.data.http.DynamicHostInterceptor.HostUrlFactory
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory.DynamicHostConfig
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.lib.remote_config.RemoteConfig
import com.opentable.rallanix.lib.storage.DataStore
import com.opentable.rallanix.lib.storage.env.OTEnvironment
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProviderImpl
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/**
 * The selected environment, the OAuth client credentials and the gateway client's host rewriting.
 */
@Module
class HttpConfigModule {

    @Provides
    @Singleton
    fun environment(sharedPreferences: SharedPreferences): OTEnvironmentProvider =
        OTEnvironmentProviderImpl(sharedPreferences)

    /**
     * Unscoped, so each injection builds its own OTEnvironmentProviderImpl over the same
     * SharedPreferences rather than reusing the singleton above.
     */
    @Provides
    fun environmentDataStore(sharedPreferences: SharedPreferences): DataStore<OTEnvironment> =
        OTEnvironmentProviderImpl(sharedPreferences)

    /**
     * Singleton, so all token calls share one provider that reads the current environment.
     */
    @Provides
    @Singleton
    fun authTokenProvider(otEnvironmentProvider: OTEnvironmentProvider): OTAuthTokenProvider =
        OTAuthTokenProvider(otEnvironmentProvider)

    /** The gateway's host in each environment. */
    @Provides
    @IntoSet
    fun gatewayHostUrlFactory(): DynamicHostConfig = DynamicHostConfig(
        listOf(
            EnvironmentHostUrlFactory.EnvironmentHostUrlConfig(OTEnvironment.PRODUCTION, DataApiModule.PRODUCTION_GATEWAY_URL),
            EnvironmentHostUrlFactory.EnvironmentHostUrlConfig(OTEnvironment.PRE_PRODUCTION, DataApiModule.PREPROD_GATEWAY_URL)
        )
    )

    /** The fixed gateway host that the remote-config factory keeps outside production. */
    @Provides
    fun gatewayHostUrlConfig(): EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig =
        EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig(OTEnvironment.PRE_PRODUCTION, DataApiModule.PREPROD_GATEWAY_URL)

    @Provides
    fun environmentHostUrlFactory(
        otEnvironmentProvider: OTEnvironmentProvider,
        dynamicHostConfigs: Set<@JvmSuppressWildcards DynamicHostConfig>
    ): EnvironmentHostUrlFactory = EnvironmentHostUrlFactory(otEnvironmentProvider, dynamicHostConfigs)

    /**
     * The fixed preprod host config and KEY_GATEWAY_URL are handed to the remote-config factory
     * along with the restaurant configuration store.
     */
    @Provides
    fun environmentRemoteConfigHostUrlFactory(
        remoteConfig: RemoteConfig,
        otEnvironmentProvider: OTEnvironmentProvider,
        hostUrlConfig: EnvironmentRemoteConfigHostUrlFactory.EnvironmentHostUrlConfig,
        restaurantConfigurationStore: RestaurantConfigurationStore
    ): EnvironmentRemoteConfigHostUrlFactory = EnvironmentRemoteConfigHostUrlFactory(
        remoteConfig, otEnvironmentProvider, hostUrlConfig, restaurantConfigurationStore, KEY_GATEWAY_URL
    )

    /** Each request takes the remote-config host while the dynamic gateway experiment is on. */
    @Provides
    fun hostUrlFactory(
        environmentHostUrlFactory: EnvironmentHostUrlFactory,
        environmentRemoteConfigHostUrlFactory: EnvironmentRemoteConfigHostUrlFactory,
        experimentConfig: ExperimentConfig
    ): HostUrlFactory = object : HostUrlFactory {
        // The experiment is read on every call, so switching it changes the host from the next
        // request on without rebuilding the client.
        override fun getHostUrl(currentHost: String): String =
            if (experimentConfig.isExperimentEnabled(ExperimentNames.DYNAMIC_GATEWAY_URL)) {
                environmentRemoteConfigHostUrlFactory.getHostUrl(currentHost)
            } else {
                environmentHostUrlFactory.getHostUrl(currentHost)
            }
    }

    /**
     * Takes the experiment-switching HostUrlFactory above, the only HostUrlFactory this module
     * binds.
     */
    @Provides
    fun dynamicHostInterceptor(interceptorProvider: HostUrlFactory): DynamicHostInterceptor =
        DynamicHostInterceptor(interceptorProvider)

    companion object {
        // Passed as the last constructor argument of EnvironmentRemoteConfigHostUrlFactory.
        const val KEY_GATEWAY_URL = "gateway_url"
    }
}
