/*
 * Builds the network stack for the bootstrap API: an OkHttp client with host-rewriting, header,
 * logging and call-history interceptors, a host table per environment, and a Retrofit instance
 * whose base URL depends on the current environment. The pieces chain by parameter. The host
 * config feeds the URL factory, which feeds the host interceptor, which goes into the client,
 * which Retrofit wraps to create OIDCBootstrapApi.
 */
package com.opentable.rallanix.data

import com.google.gson.Gson
import com.opentable.rallanix.data.http.DynamicHostInterceptor
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory.DynamicHostConfig
import com.opentable.rallanix.data.http.EnvironmentHostUrlFactory.EnvironmentHostUrlConfig
import com.opentable.rallanix.data.network.NetworkCallHistoryLoggingInterceptor
import com.opentable.rallanix.data.network.NetworkTimeouts
import com.opentable.rallanix.data.network.StandardHeadersInterceptor
import com.opentable.rallanix.lib.api.OIDCBootstrapApi
import com.opentable.rallanix.lib.storage.env.EnvironmentSettings
import com.opentable.rallanix.lib.storage.env.OTEnvironment
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider

import java.util.concurrent.TimeUnit.MILLISECONDS

import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BootstrapApiModule {

    /**
     * Application interceptors run in the order added, so the host is rewritten before standard
     * headers and logging see the request. The call-history logger is a network interceptor, so it
     * sees each request as actually sent, including redirects. All three timeouts are read as
     * milliseconds.
     */
    fun okHttpClient(
        timeouts: NetworkTimeouts,
        hostInterceptor: DynamicHostInterceptor,
        headersInterceptor: StandardHeadersInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        networkCallHistoryLogger: NetworkCallHistoryLoggingInterceptor,
        cookieJar: CookieJar
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(hostInterceptor)
        .addInterceptor(headersInterceptor)
        .addInterceptor(loggingInterceptor)
        .addNetworkInterceptor(networkCallHistoryLogger)
        .cookieJar(cookieJar)
        .connectTimeout(timeouts.connectTimeoutMilliseconds, MILLISECONDS)
        .readTimeout(timeouts.readTimeoutMilliseconds, MILLISECONDS)
        .writeTimeout(timeouts.writeTimeoutMilliseconds, MILLISECONDS)
        .build()

    /**
     * Registers only the PRODUCTION and PRE_PRODUCTION hosts; LOCAL gets no entry in this table.
     */
    fun dynamicHostConfig(): DynamicHostConfig {
        val hosts = arrayListOf<EnvironmentHostUrlConfig>().apply {
            add(
                EnvironmentHostUrlConfig(
                    OTEnvironment.PRODUCTION,
                    PRODUCTION_URL
                )
            )
            add(
                EnvironmentHostUrlConfig(
                    OTEnvironment.PRE_PRODUCTION,
                    PREPROD_URL
                )
            )
        }
        return DynamicHostConfig(hosts)
    }

    /**
     * Accepts a set of configs, so more than one DynamicHostConfig may feed the factory.
     */
    fun environmentHostUrlFactory(
        envProvider: OTEnvironmentProvider,
        hostConfig: Set<@JvmSuppressWildcards DynamicHostConfig>
    ): DynamicHostInterceptor.HostUrlFactory = EnvironmentHostUrlFactory(envProvider, hostConfig)

    fun dynamicHostInterceptor(
        interceptor: DynamicHostInterceptor.HostUrlFactory
    ): DynamicHostInterceptor = DynamicHostInterceptor(interceptor)

    fun retrofit(
        okHttpClient: OkHttpClient,
        envProvider: OTEnvironmentProvider,
        gson: Gson
    ): Retrofit {
        // Read only once, when Retrofit is built. LOCAL's base URL comes from the settings; any other
        // environment than PRE_PRODUCTION falls back to production.
        val defaultBasePath = when (envProvider.environment) {
            OTEnvironment.PRE_PRODUCTION -> PREPROD_URL
            OTEnvironment.LOCAL -> EnvironmentSettings.localBaseUrl().toString()
            else -> PRODUCTION_URL
        }

        // Gson converts request and response bodies, and the RxJava 2 adapter lets API methods
        // return RxJava types such as Single or Observable.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(defaultBasePath)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Retrofit builds the API proxy from the interface's annotations, and its calls go through the
     * client above.
     */
    fun oidcBootstrapApi(
        retrofit: Retrofit
    ): OIDCBootstrapApi = retrofit.create(OIDCBootstrapApi::class.java)

    companion object {
        const val SCOPE_NAME_BOOTSTRAP = "SCOPE_NAME_BOOTSTRAP"
        // These base URLs are shared by the host table and by Retrofit's fallback, so both point
        // to the same hosts.
        const val PRODUCTION_URL = "https://production.example/"
        const val PREPROD_URL = "https://preprod.example/"
    }
}
