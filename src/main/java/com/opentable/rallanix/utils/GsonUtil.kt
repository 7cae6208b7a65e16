/*
 * Lets Gson parse to a reified generic type, keeping its type arguments through an anonymous
 * TypeToken.
 */
package com.opentable.rallanix.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object: TypeToken<T>() {}.type)
