package com.opentable.rallanix.data.http

import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory.DynamicHostConfig
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory.EnvironmentHostUrlConfig
import com.opentable.rallanix.lib.storage.env.OTEnvironment
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class DynamicHostInterceptorTest {

    private val environments = object : OTEnvironmentProvider {
        override var environment = OTEnvironment.PRODUCTION
        override fun isProduction() = environment == OTEnvironment.PRODUCTION
    }

    private val client = OkHttpClient.Builder()
        .addInterceptor(
            DynamicHostInterceptor(
                EnvironmentHostUrlFactory(
                    environments,
                    setOf(
                        DynamicHostConfig(listOf(
                            EnvironmentHostUrlConfig(OTEnvironment.PRODUCTION, "https://oauth.service.example/"),
                            EnvironmentHostUrlConfig(OTEnvironment.PRE_PRODUCTION, "https://oauth-preprod.service.example/")
                        )),
                        DynamicHostConfig(listOf(
                            EnvironmentHostUrlConfig(OTEnvironment.PRODUCTION, "https://cards.service.example"),
                            EnvironmentHostUrlConfig(OTEnvironment.PRE_PRODUCTION, "https://cards-preprod.service.example")
                        ))
                    )
                )
            )
        )
        // Answers in place of the network, so the test sees the URL that would be sent.
        .addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        .build()

    private fun sentUrl(url: String) =
        client.newCall(Request.Builder().url(url).build()).execute().request.url.toString()

    @Test
    fun hostFollowsTheSelectedEnvironmentWithinItsGroupOnly() {
        // Production keeps the hosts as written.
        assertEquals("https://oauth.service.example/api/v2/users?email=a", sentUrl("https://oauth.service.example/api/v2/users?email=a"))

        environments.environment = OTEnvironment.PRE_PRODUCTION
        // Each group maps to its own pre-production host; scheme, port, path and query stay.
        assertEquals("https://oauth-preprod.service.example/api/v2/users?email=a", sentUrl("https://oauth.service.example/api/v2/users?email=a"))
        assertEquals("https://cards-preprod.service.example:8443/api/v1/cards/", sentUrl("https://cards.service.example:8443/api/v1/cards/"))
        // A host of no group is left alone.
        assertEquals("https://other.example/x", sentUrl("https://other.example/x"))

        // An environment that a group gives no host keeps the host (LOCAL's base URL is chosen whole).
        environments.environment = OTEnvironment.LOCAL
        assertEquals("https://127.0.0.1:9999/oauth2/v1/keys", sentUrl("https://127.0.0.1:9999/oauth2/v1/keys"))
        assertEquals("https://oauth.service.example/t", sentUrl("https://oauth.service.example/t"))
    }
}
