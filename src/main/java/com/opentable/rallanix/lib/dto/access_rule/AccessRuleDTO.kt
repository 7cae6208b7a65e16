package com.opentable.rallanix.lib.dto.access_rule

import g7.b_2

/**
 * Mutable properties; equals and hashCode use both id and name, so changing either changes them.
 */
data class AccessRuleDTO(
    @b_2("Id")
    var id: Long,
    @b_2("Name")
    var name: String,
)
