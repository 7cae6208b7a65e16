/*
 * Holds an access rule's numeric id and name, read by Gson from the capitalized JSON keys Id and
 * Name.
 */
package com.opentable.rallanix.lib.dto.access_rule

import com.google.gson.annotations.SerializedName

data class AccessRuleDTO(
    @SerializedName("Id")
    var id: Long,
    @SerializedName("Name")
    var name: String,
)
