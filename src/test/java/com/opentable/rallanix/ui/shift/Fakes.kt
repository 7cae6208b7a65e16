package com.opentable.rallanix.ui.shift

import com.opentable.rallanix.RxSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** Schedulers that run everything on the calling thread. */
val immediate = Schedulers.trampoline().let { RxSchedulers(it, it, it) }

/** An interface fake: answer gets each call, and what it returns is the result (null for the rest). */
inline fun <reified T> fake(crossinline answer: (Method, Array<Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        answer(m, args ?: emptyArray())
    } as T

/** A view fake that records the names of the methods called on it. */
inline fun <reified T> recordingView(calls: MutableList<String>): T = fake { m, _ -> calls.add(m.name); null }
