/*
 * Gson maps a user JSON object onto these six fields by the exact camelCase keys named in each
 * SerializedName.
 */
package com.opentable.rallanix.lib.dto.auth

import com.google.gson.annotations.SerializedName

data class UserDTO(
    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("firstName")
    val firstName: String,

    @field:SerializedName("lastName")
    val lastName: String,

    @field:SerializedName("role")
    val role: String,

    @field:SerializedName("urn")
    val urn: String
)
