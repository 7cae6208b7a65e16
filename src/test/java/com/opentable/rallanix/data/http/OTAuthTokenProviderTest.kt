package com.opentable.rallanix.data.http

import com.google.gson.Gson
import com.opentable.rallanix.data.AuthApiModule
import com.opentable.rallanix.lib.api.OAuthApi
import com.opentable.rallanix.lib.storage.env.EnvironmentSettings
import com.opentable.rallanix.lib.storage.env.OTEnvironment
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import standin.StandInServer

class OTAuthTokenProviderTest {

    private val environments = object : OTEnvironmentProvider {
        // LOCAL makes the token provider read the property whose key ends in LOCAL.
        override var environment = OTEnvironment.LOCAL
        override fun isProduction() = false
    }

    @Test
    fun localClientCredentialsFromTheSettingsGetATokenFromTheLocalOAuthHost() {
        StandInServer.start().use { server ->
            System.setProperty(EnvironmentSettings.LOCAL_BASE_URL, server.baseUrl())
            // The key is the prefix followed by the environment name, so this entry serves only
            // the LOCAL environment.
            System.setProperty(EnvironmentSettings.OAUTH_CLIENT_PREFIX + "LOCAL", "rallanix-payments-local:local-only-secret")
            try {
                val module = AuthApiModule()
                val client = OkHttpClient.Builder().sslSocketFactory(server.sslContext().socketFactory, server.trustManager()).build()
                val api = module.provideOAuthApi(client, Gson(), module.provideBaseOAUTHUrl(OTEnvironment.LOCAL))
                val tokens = OTAuthTokenProvider(environments)

                // authToken is read at each call, which is why clearing the property below changes
                // what the second call sends.
                val token = api.oauthClientCredentials(tokens.authToken(), OAuthApi.GRANT_TYPE_CLIENT_CREDENTIALS).blockingFirst()
                assertTrue(token.accessToken.isNotEmpty())

                // Without credentials for the environment the host refuses the call.
                System.clearProperty(EnvironmentSettings.OAUTH_CLIENT_PREFIX + "LOCAL")
                val refused = runCatching {
                    api.oauthClientCredentials(tokens.authToken(), OAuthApi.GRANT_TYPE_CLIENT_CREDENTIALS).blockingFirst()
                }.exceptionOrNull()
                // The cast expects the refusal to surface as an HttpException carrying the HTTP
                // status.
                assertEquals(401, (refused as HttpException).code())
            } finally {
                // The properties are process-wide, so they are cleared here even when an assertion
                // fails, keeping other tests unaffected.
                System.clearProperty(EnvironmentSettings.LOCAL_BASE_URL)
                System.clearProperty(EnvironmentSettings.OAUTH_CLIENT_PREFIX + "LOCAL")
            }
        }
    }
}
