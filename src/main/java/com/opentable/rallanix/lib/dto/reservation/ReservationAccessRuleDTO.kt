/*
 * Identifies one access rule by its Id and VersionId, both of which are zero by default.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class ReservationAccessRuleDTO(

    @SerializedName("Id")
    var id: Long = 0,

    @SerializedName("VersionId")
    var versionId: Int = 0
)
