package com.opentable.rallanix

import com.google.gson.Gson
import com.opentable.rallanix.data.model.Restaurant
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * A fake of interface [T]: the named methods answer through [answers], default methods run their
 * own body, and any other call is recorded in [calls] (or fails when no list is given).
 */
inline fun <reified T : Any> fake(
    calls: MutableList<String>? = null,
    vararg answers: Pair<String, (Array<out Any?>) -> Any?>
): T {
    val map = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), InvocationHandler { proxy, method, args ->
        val a = args ?: emptyArray()
        when {
            method.name in map -> map.getValue(method.name)(a)
            method.name == "equals" -> proxy === a[0]
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> "fake " + T::class.java.simpleName
            method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *a)
            calls != null -> { calls.add(method.name); null }
            else -> throw UnsupportedOperationException(method.name)
        }
    }) as T
}

val trampolineSchedulers = RxSchedulers(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())

/** A restaurant with only the fields the tests read (Gson skips the constructor). */
fun restaurant(rid: Long, passcode: String? = null, lockout: Boolean = false): Restaurant = Gson().fromJson(
    """{"rid":$rid,"name":"R$rid","passcodeSettings":{"passcode":${passcode?.let { "\"$it\"" }}},"policies":{"lockoutEnabled":$lockout}}""",
    Restaurant::class.java
)

/** HMAC-SHA256 of "1234" keyed by "1001", Base64: passcode 1234 as rid 1001 stores it. */
const val PASSCODE_1234_AT_1001 = "VSzC+bJmxQrB50ruXmKwQzqbENvte4Y1ccdnt0Ylo/k="
