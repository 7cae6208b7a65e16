/*
 * Represents an outcome: SUCCESS holds data, while ERROR holds a throwable, an optional message
 * and optional data.
 */
package com.opentable.rallanix.data

sealed class Result<out T> {
    data class SUCCESS<out R>(val data: R) : Result<R>()
    data class ERROR<out R>(val throwable: Throwable, var message: String? = null, val data: R? = null) : Result<R>()
}
