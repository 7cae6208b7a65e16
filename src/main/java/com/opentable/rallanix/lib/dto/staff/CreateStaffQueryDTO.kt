/*
 * Staff-creation query whose mutable fields Gson serializes under keys RID, Name and Role.
 */
package com.opentable.rallanix.lib.dto.staff

import com.google.gson.annotations.SerializedName

data class CreateStaffQueryDTO(
    @SerializedName("RID") var rid: Long,
    @SerializedName("Name") var name: String,
    @SerializedName("Role") var role: String
)
