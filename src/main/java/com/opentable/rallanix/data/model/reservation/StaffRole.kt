/*
 * Pairs each staff role with its lowercase string form, kept in type.
 */
package com.opentable.rallanix.data.model.reservation

enum class StaffRole(val type: String) {
    SERVER("server"),
    HOST("host")
}
