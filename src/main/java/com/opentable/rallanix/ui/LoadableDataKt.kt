@file:JvmName("LoadableDataKt")

package com.opentable.rallanix.ui

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Extension method for wrapping any incoming data in a LoadableData object,
 * and send a LOADING object initially
 */
fun <T> Observable<T>.wrapWithLoadableData(): Observable<LoadableData<T>> =
    compose { upstream ->
        upstream
            .map {
                // Widening to LoadableData<T> lets onErrorReturn and startWith emit ERROR and
                // LOADING into the same stream.
                LoadableData.SUCCESS(it) as LoadableData<T>
            }.onErrorReturn {
                // An error becomes one final ERROR item and the stream completes instead of
                // failing.
                LoadableData.ERROR(it)
            }.startWith(LoadableData.LOADING())
    }

/**
 * Variant on the method above for a Single<T>.
 */
fun <T> Single<T>.wrapWithLoadableData(): Single<LoadableData<T>> =
    compose { upstream ->
        upstream
            .map{
                LoadableData.SUCCESS(it) as LoadableData<T>
            }.onErrorReturn{
                LoadableData.ERROR(it)
            }
    }
