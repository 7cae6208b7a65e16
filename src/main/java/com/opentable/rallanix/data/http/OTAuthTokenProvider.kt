package com.opentable.rallanix.data.http

import com.opentable.rallanix.lib.storage.env.EnvironmentSettings
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider
import okhttp3.Credentials

/**
 * The Authorization header of the OAuth host's token calls: the app's client credentials for the
 * selected environment as Basic auth, or an empty value (refused by the host) where none is set.
 */
class OTAuthTokenProvider(private val environmentProvider: OTEnvironmentProvider) {

    fun authToken(): String {
        val client = EnvironmentSettings.oauthClient(environmentProvider.environment) ?: return ""
        return Credentials.basic(client.substringBefore(':'), client.substringAfter(':', ""))
    }
}
