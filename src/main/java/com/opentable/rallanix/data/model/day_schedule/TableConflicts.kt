/*
 * Groups reservation conflicts under a table name, with one shared constant name.
 */
package com.opentable.rallanix.data.model.day_schedule

data class TableConflicts(
    val tableName: String,
    val conflicts: List<ResoConflict>
) {
    companion object {
        const val UNASSIGNED_TABLE_NAME = "unassigned table name"
    }
}
