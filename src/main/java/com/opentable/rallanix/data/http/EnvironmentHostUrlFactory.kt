/*
 * Maps a request host to the host for the active environment, where each config groups host URLs
 * tagged by environment and the environment picks one of them.
 */
package com.opentable.rallanix.data.http

import com.opentable.rallanix.data.http.DynamicHostInterceptor.HostUrlFactory
import com.opentable.rallanix.lib.storage.env.OTEnvironment
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider
import okhttp3.HttpUrl.Companion.toHttpUrl

class EnvironmentHostUrlFactory(
    private val environmentProvider: OTEnvironmentProvider,
    private val configs: Set<DynamicHostConfig>
) : HostUrlFactory {

    data class DynamicHostConfig(
        val urls: List<EnvironmentHostUrlConfig>
    )

    data class EnvironmentHostUrlConfig(
        val hostEnvironment: OTEnvironment,
        val hostUrl: String
    )

    /**
     * For example, with a group holding host A for DEV and host B for PROD, a request to A while
     * PROD is active goes to B, and a host in no group passes through.
     */
    override fun getHostUrl(currentHost: String): String {
        val currentEnvironment = environmentProvider.environment
        // Find the config group that contains the current host, then pick its entry for the active environment
        val dynamicConfig = configs.firstOrNull { dynamicConfig ->
            dynamicConfig.urls.any { currentHost == it.hostUrl.toHttpUrl().host }
        }
            ?: return currentHost

        /**
         * The first entry for an environment wins if it appears twice, and a group with no entry
         * for the current environment keeps the original host.
         */
        return dynamicConfig.urls.firstOrNull { it.hostEnvironment == currentEnvironment }
            ?.let { it.hostUrl.toHttpUrl().host }
            ?: currentHost

    }
}
