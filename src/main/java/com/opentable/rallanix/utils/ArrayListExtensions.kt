package com.opentable.rallanix.utils

/**
 * See: [MutableList.addIfNotNull]
 */
fun <T> java.util.ArrayList<T>.addIfNotNull(element: T?) {
    // A null element is skipped and the list is left unchanged.
    element?.let { add(it) }
}

/** Extension method for Kotlin, see [MutableList.add] */
fun <T> MutableList<T>.addIfNotNull(element: T?) {
    element?.let { add(it) }
}
