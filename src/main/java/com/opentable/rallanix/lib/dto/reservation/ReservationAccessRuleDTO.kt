package com.opentable.rallanix.lib.dto.reservation

import g7.b_2

/**
 * Both id and version default to zero when not supplied.
 */
data class ReservationAccessRuleDTO(

    @b_2("Id")
    var id: Long = 0,

    @b_2("VersionId")
    var versionId: Int = 0
)
