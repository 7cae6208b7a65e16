/*
 * Holds the clock CachedData reads and turns Rx errors into Result values.
 */
package com.opentable.rallanix.data

import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.Clock

var cacheDataClock = Clock.systemDefaultZone()

/**
 * A failure becomes a successful Result.ERROR, so subscribers never see onError.
 */
fun <T : Any> Single<T>.wrapWithResult(): Single<Result<T>> {
    return compose {
        it.map<Result<T>> { data ->
            Result.SUCCESS(data)
        }.onErrorReturn { error ->
            Result.ERROR(error)
        }
    }
}

/**
 * Items before a failure arrive as SUCCESS, then one ERROR completes the stream.
 */
fun <T : Any> Observable<T>.wrapWithResult(): Observable<Result<T>> {
    return compose {
        it.map<Result<T>> { data ->
            Result.SUCCESS(data)
        }.onErrorReturn { error ->
            Result.ERROR(error)
        }
    }
}

/**
 * The same wrapping, called as a plain function on the source.
 */
@JvmName("wrapSingleWithResult")
fun <T : Any> wrapWithResult(single: Single<T>): Single<Result<T>> = single.wrapWithResult()
