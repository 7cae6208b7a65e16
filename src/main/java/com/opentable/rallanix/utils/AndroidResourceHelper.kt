/*
 * Implements ResourceHelper by passing each lookup to the given Application, so callers can read
 * strings, booleans, plurals and colors without holding a Context themselves.
 */
package com.opentable.rallanix.utils

import android.app.Application

import androidx.core.content.ContextCompat

class AndroidResourceHelper(val context: Application): ResourceHelper {

    override fun getString(resId: Int, vararg formatArgs: Any): String {
        // With no format arguments the single-argument getString overload is used, so the resource
        // text comes back without any formatting pass.
        return if (formatArgs.isNotEmpty()) {
            context.getString(resId, *formatArgs)
        } else {
            context.getString(resId)
        }
    }

    override fun getBoolean(resId: Int): Boolean {
        return context.resources.getBoolean(resId)
    }

    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs)
    }

    override fun getColor(id: Int): Int {
        // ContextCompat resolves the color the same way on every supported API level.
        return ContextCompat.getColor(context, id)
    }
}
