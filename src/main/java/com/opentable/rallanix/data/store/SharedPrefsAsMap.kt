/*
 * Backs a MutableMap with SharedPreferences, storing each value as a JSON string that Gson
 * produces for valueType. Only get, put, remove and containsKey touch storage. clear,
 * containsValue, putAll and the entries, keys and values views throw NotImplementedError.
 */
package com.opentable.rallanix.data.store

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

class SharedPrefsAsMap<K, V>(private val prefs: SharedPreferences,
                             private val gson: Gson,
                             private val valueType: Type,
                             private val prefsKeyName: String) : MutableMap<K, V> {
    private var currentSize = 0

    override val size = currentSize

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = throw NotImplementedError()

    override val keys: MutableSet<K>
        get() = throw NotImplementedError()

    override val values: MutableCollection<V>
        get() = throw NotImplementedError()

    override fun clear() = throw NotImplementedError()

    override fun containsValue(value: V) = throw NotImplementedError()

    override fun isEmpty() = false

    override fun putAll(from: Map<out K, V>) = throw NotImplementedError()

    override fun get(key: K): V? {
        // A missing preference yields null before Gson is called.
        val jsonValue = prefs.getString(keyAsString(key), null) ?: return null

        return gson.fromJson<V>(jsonValue, valueType)
    }

    /**
     * apply writes asynchronously, and null is returned instead of the previous value.
     */
    override fun put(key: K, value: V): V? {
        val valueString = gson.toJson(value, valueType)

        prefs.edit().putString(keyAsString(key), valueString).apply()

        return null
    }

    override fun remove(key: K): V? {
        val keyString = keyAsString(key)

        prefs.edit().remove(keyString).apply()

        return null
    }

    /**
     * The preference name is prefsKeyName followed by the key's hashCode, so "res" and a key
     * hashing to 42 give "res42". A null key throws.
     */
    private fun keyAsString(key: K) = prefsKeyName + key!!.hashCode()

    override fun containsKey(key: K): Boolean = prefs.contains(keyAsString(key))
}
