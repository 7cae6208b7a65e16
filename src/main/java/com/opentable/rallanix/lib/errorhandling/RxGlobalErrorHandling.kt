/*
 * Installs a process-wide RxJava error handler that logs each throwable. It unwraps
 * UndeliverableException and AuthorizationException to their cause, repeating while the cause is
 * again one of those, and passes the result to the injected ErrorHandler. Nothing applies until
 * registerErrorHandling runs, and a later call replaces the plugin handler.
 */
package com.opentable.rallanix.lib.errorhandling

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import net.openid.appauth.AuthorizationException

import timber.log.Timber

class RxGlobalErrorHandling(private val errorHandler: ErrorHandler) {
    fun registerErrorHandling() {
        RxJavaPlugins.setErrorHandler {
            Timber.e(it, "Throwable caught by global error handler.")
            handler(it)
        }
    }

    private fun handler(throwable: Throwable) {
        when (throwable) {
            is UndeliverableException -> handleCause(throwable)
            is AuthorizationException -> handleCause(throwable)
            else -> errorHandler.onError(throwable)
        }
    }

    /**
     * For example, an UndeliverableException wrapping an IOException reaches onError as the
     * IOException, while a wrapper with no cause is passed as itself.
     */
    private fun handleCause(throwable: Throwable) {
        val cause = throwable.cause
        if (cause != null) {
            handler(cause)
        } else {
            errorHandler.onError(throwable)
        }
    }
}
