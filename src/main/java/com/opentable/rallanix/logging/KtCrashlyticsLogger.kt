/*
 * A Timber tree that passes only ERROR-level and higher logs on to Crashlytics. For each such log
 * it writes the message first, then every entry in the network call history queue as breadcrumbs.
 * It sets the user id to the client id and records the throwable, unless the throwable is an HTTP
 * 401 or 5xx.
 */
package com.opentable.rallanix.logging

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.opentable.rallanix.data.network.NetworkCallHistoryLogs

import retrofit2.HttpException

import timber.log.Timber

class KtCrashlyticsLogger(
    private val crashlytics: FirebaseCrashlytics,
    private val logs: NetworkCallHistoryLogs,
    private val clientId: String
) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Don't bother reporting priorities less than ERROR
        if (priority < Log.ERROR) return

        crashlytics.log(message)
        val iter = logs.queueIterator
        while (iter.hasNext()) {
            crashlytics.log(iter.next())
        }
        crashlytics.setUserId(clientId)

        if (t != null && shouldRecordThrowable(t)) {
            crashlytics.recordException(t)
        }
    }

    /**
     * For example, codes 503 and 401 return false, while 404 or any non-HTTP throwable returns
     * true.
     */
    private fun shouldRecordThrowable(t: Throwable): Boolean {
        val isHttpException = t is HttpException
        // Don't log 5xx and 401 server errors
        return !isHttpException || (t as HttpException).code() !in 500..599 && t.code() != 401
    }
}
