/*
 * Pairs a template Id with an AccessRuleId, read from PascalCase JSON keys.
 */
package com.opentable.rallanix.lib.dto.shift

import com.google.gson.annotations.SerializedName

data class AccessGroupTemplate(@SerializedName("Id") val id: String, @SerializedName("AccessRuleId") val accessRuleId: String)
