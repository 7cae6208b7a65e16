/*
 * Maps each feature to its string key, with companion helpers that test, list or filter by key.
 */
package com.opentable.rallanix.data.model.restaurant.config

enum class FeatureNames(val key: String) {

    /* Undefined feature */
    Undefined("undefined"),

    VengaNotesRead("venga.notes.read"),

    // Direct diner payment related features
    DirectDinerPayment("directDinerPayment"),

    GlobalOnlineAvailability("GlobalOnlineAvailability.Disabled"),
    GlobalOnlineWaitlistAvailability("GlobalOnlineWaitlistAvailability.Disabled");

    companion object {
        /**
         * Exact, case-sensitive comparison, so "undefined" also counts as a feature.
         */
        fun isFeature(key: String): Boolean =
                values().any { it.key == key }


        fun getFeatureKeys() = values().map { it.key }


        /**
         * Output follows declaration order rather than list order, and unknown strings are
         * dropped.
         */
        fun getFromList(list: List<String>): List<FeatureNames> = values().filter { list.contains(it.key) }
    }
}
