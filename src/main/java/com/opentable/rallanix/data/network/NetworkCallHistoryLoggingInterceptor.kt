/*
 * OkHttp interceptor that writes one line per completed call into a shared history: the method,
 * the URL, the request body length when a body exists, and the response status. It returns the
 * response unchanged.
 */
package com.opentable.rallanix.data.network

import okhttp3.Interceptor
import okhttp3.Response

class NetworkCallHistoryLoggingInterceptor(
    private val logs: NetworkCallHistoryLogs
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The entry is written only after proceed returns, so a call that throws leaves no line.
        val response = chain.proceed(request)

        val body = request.body
        val requestInfo =
            "--> ${request.method} ${request.url}${
                body?.contentLength()?.let { " ($it-byte body)" }
            ?: ""
            }"

        val responseInfo = "<-- ${response.code}"
        logs.addLog("$requestInfo $responseInfo")

        return response
    }
}
