/*
 * Logs IO and HTTP failures and absorbs them. Any other Throwable is logged and then rethrown, so
 * it propagates out of onError.
 */
package com.opentable.rallanix.lib.errorhandling

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

class RxErrorHandler : ErrorHandler {
    override fun onError(t: Throwable) {
        if (t is IOException || t is HttpException) {
            Timber.e(
                t,
                "An exception was caught preventing an application crash." +
                    "  There may ben an issue in an RxJava chain that would prevent this exception."
            )
        } else {
            Timber.e(t, "There was an unhandled exception in an RxJava chain.")
            // Rethrowing makes onError itself fail for non-network errors instead of returning
            // normally.
            throw t
        }
    }
}
