package com.opentable.rallanix.lib.storage.env

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Values that the app carries for no environment of its own: the base URL that serves every host
 * group of LOCAL, and each environment's OAuth client ("id:secret"). Read from system properties,
 * which the start and the tests set.
 */
object EnvironmentSettings {
    const val LOCAL_BASE_URL = "rallanix.local.baseUrl"
    const val OAUTH_CLIENT_PREFIX = "rallanix.oauthClient."

    /** e.g. https://127.0.0.1:8443/ (Retrofit needs the trailing slash). */
    @JvmStatic
    fun localBaseUrl(): HttpUrl {
        val url = System.getProperty(LOCAL_BASE_URL)
            ?: throw IllegalStateException("The LOCAL environment needs the system property $LOCAL_BASE_URL")
        return (if (url.endsWith("/")) url else "$url/").toHttpUrl()
    }

    @JvmStatic
    fun oauthClient(environment: OTEnvironment): String? =
        System.getProperty(OAUTH_CLIENT_PREFIX + environment.name)
}
