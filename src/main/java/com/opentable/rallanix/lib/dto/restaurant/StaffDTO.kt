/*
 * Immutable value holder for one staff member's record, with equality over all ten properties;
 * every property is nullable, so any may be absent.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class StaffDTO(val Id: String?,
                    val RID: String?,
                    val Name: String?,
                    val Role: String?,
                    val Initials: String?,
                    val DisplayColor: String?,
                    val Hidden: Boolean?,
                    val Deleted: Boolean?,
                    val TimeStamp: Long?,
                    val SequenceId: Int?)
