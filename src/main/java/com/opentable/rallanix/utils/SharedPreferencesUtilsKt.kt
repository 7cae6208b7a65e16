/*
 * Shorthand getters and setters on SharedPreferences, with defaults of false and an empty string;
 * a null stored string also yields the default. The setters write through apply, which commits
 * asynchronously.
 */
package com.opentable.rallanix.utils

import android.content.SharedPreferences

fun SharedPreferences.getBooleanByKey(key: String, defValue: Boolean = false) = getBoolean(key, defValue)

fun SharedPreferences.getStringByKey(key: String, defValue: String = "") = getString(key, defValue)
        ?: defValue

fun SharedPreferences.setStringByKey(key: String, value: String) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.setBooleanByKey(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
