/*
 * Groups three RxJava Scheduler values, io, main and debounce, so they can be passed around
 * together.
 */
package com.opentable.rallanix.lib.mvvm

import io.reactivex.Scheduler

data class RxSchedulers(
    val io: Scheduler,
    val main: Scheduler,
    val debounce: Scheduler
)
