/*
 * Chooses a request host in one of two ways. In production it comes from a remote config string,
 * unless the restaurant carries the exclusion toggle. Otherwise a single configured host is used,
 * but only when its environment matches the active one.
 */
package com.opentable.rallanix.data.http

import com.opentable.rallanix.data.http.DynamicHostInterceptor.HostUrlFactory
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.lib.remote_config.RemoteConfig
import com.opentable.rallanix.lib.storage.env.OTEnvironment
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber

class EnvironmentRemoteConfigHostUrlFactory(
    private val remoteConfig: RemoteConfig,
    private val environmentProvider: OTEnvironmentProvider,
    private val configs: EnvironmentHostUrlConfig,
    private val restaurantConfigurationStore: RestaurantConfigurationStore,
    private val remoteConfigKey: String
) : HostUrlFactory {


    data class EnvironmentHostUrlConfig(
        val hostEnvironment: OTEnvironment,
        val hostUrl: String
    )

    override fun getHostUrl(currentHost: String): String {
        // In production the host comes from remote config unless the restaurant is excluded
        if (environmentProvider.isProduction() &&
            !restaurantConfigurationStore.hasToggle(RestaurantToggleNames.DynamicGatewayUrlExclusion)
        ) {
            // A missing remote value, or one that cannot be parsed as a URL, keeps the current
            // host. A parse failure is also logged with the key name.
            return remoteConfig.getString(remoteConfigKey)?.let { dynamicUrl ->
                try {
                    dynamicUrl.toHttpUrl().host
                } catch (iae: IllegalArgumentException) {
                    Timber.e(iae, "RemoteConfigInvalidValue=[$remoteConfigKey]")
                    currentHost
                }
            } ?: currentHost
        }
        /**
         * This is reached outside production or for an excluded restaurant. For example, a config
         * tagged STAGING rewrites the host only while STAGING is active, and any other environment
         * leaves it unchanged.
         */
        return if(configs.hostEnvironment == environmentProvider.environment) {
            configs.hostUrl.toHttpUrl().host
        } else {
            currentHost
        }
    }

}
