/*
 * Generic store for one nullable value; isSet defaults to a null check.
 */
package com.opentable.rallanix.lib.storage

interface DataStore<T> {
    fun save(value: T)
    fun getValue(): T?
    fun isSet(): Boolean
        = getValue() != null

    fun clear()
}
