package com.opentable.rallanix.ui

/**
 * A convenience class to wrap the three states of loading data:
 * - LOADING: awaiting new data
 * - ERROR: an error occurred
 * - SUCCESS: data received successfully
 */
sealed class LoadableData<T> {
    data class SUCCESS<T> (val data: T) : LoadableData<T>()
    data class ERROR<T> (val throwable: Throwable? = null, var message: String? = null, val data: T? = null) :
        LoadableData<T>()

    /**
     * Not a data class, so two LOADING instances never compare equal.
     */
    class LOADING<T> : LoadableData<T>()
}
