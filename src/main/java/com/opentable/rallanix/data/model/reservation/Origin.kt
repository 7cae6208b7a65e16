/*
 * Turns a free-text origin string into an Origin constant, falling back to OTHER.
 */
package com.opentable.rallanix.data.model.reservation

import java.util.Locale

enum class Origin {
    WEB, PHONE, WALKIN, OTHER;

    companion object {
        fun mapOrigin(origin: String?): Origin {
            return try {
                // Matching ignores case, so "web" maps to WEB; null or unrecognised text falls
                // through to OTHER.
                valueOf((origin ?: "").uppercase(Locale.ROOT))
            } catch (e: Exception) {
                OTHER
            }
        }
    }
}
