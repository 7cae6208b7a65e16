package com.opentable.rallanix.ui.makereservation

import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** An interface instance whose calls go to [answer] (method, arguments). */
inline fun <reified T> fake(noinline answer: (Method, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> T::class.java.simpleName
            else -> answer(method, args ?: emptyArray())
        }
    } as T

/** A collaborator the tested path never calls, made without its constructor. */
inline fun <reified T> unused(): T {
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
}

/** Builds a class from the [given] values by type, and one shared new instance of each other type (the streams). */
class Graph(vararg given: Any) {
    private val given = given.toList()
    private val made = mutableMapOf<Class<*>, Any>()

    fun of(type: Class<*>): Any = given.firstOrNull { type.isInstance(it) }
        ?: made.getOrPut(type) { type.getConstructor().newInstance() }

    inline fun <reified S : Any> get(): S = of(S::class.java) as S

    inline fun <reified T : Any> build(): T = T::class.java.constructors.single().let { c ->
        c.newInstance(*c.parameterTypes.map { of(it) }.toTypedArray()) as T
    }
}
