/*
 * Rewrites only the host of each outgoing request to whatever the factory returns, keeping scheme,
 * port, path and query, then passes it down the chain.
 */
package com.opentable.rallanix.data.http

import okhttp3.Interceptor
import okhttp3.Response

class DynamicHostInterceptor(
    private val hostUrlFactory: HostUrlFactory
) : Interceptor {

    /**
     * Returning currentHost leaves the request's URL as it was.
     */
    interface HostUrlFactory {
        fun getHostUrl(currentHost: String): String
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .host(host = hostUrlFactory.getHostUrl(currentHost = request.url.host))
            .build()
        val newRequest = request.newBuilder().url(url).build()
        return chain.proceed(newRequest)
    }
}
