/*
 * Maps status strings to constants, with Unknown as fallback.
 */
package com.opentable.rallanix.data.model.reservation

enum class NotificationStatus {
    Waiting,
    TableReady,
    TableReady2,
    TableReady3,
    Reminded,
    DinerConfirmed,
    DinerCancelled,
    Cancelled,
    Unknown;

    companion object {
        private val statusesMap by lazy {
            mutableMapOf<String, NotificationStatus>().also {
                // Built once on first lookup and keyed by exact constant name, so "tableready"
                // gives Unknown.
                values().forEach { status -> it[status.name] = status }
            }
        }

        fun from(status: String) = statusesMap[status] ?: Unknown
    }
}
