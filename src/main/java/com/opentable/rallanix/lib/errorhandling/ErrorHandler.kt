/*
 * Declares one callback that receives a Throwable to handle.
 */
package com.opentable.rallanix.lib.errorhandling

interface ErrorHandler {
    fun onError(t: Throwable)
}
