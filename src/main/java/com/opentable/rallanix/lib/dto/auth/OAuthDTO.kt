/*
 * Gson maps a token JSON body onto these fields, and the field target puts each SerializedName on
 * the backing field that Gson reads.
 */
package com.opentable.rallanix.lib.dto.auth

import com.google.gson.annotations.SerializedName

data class OAuthDTO(
    @field:SerializedName("access_token")
    val accessToken: String,

    @field:SerializedName("public_id")
    val publicId: String,

    @field:SerializedName("expires_in")
    val expiresIn: Int,

    @field:SerializedName("token_type")
    val tokenType: String,

    @field:SerializedName("refresh_token")
    val refreshToken: String,

    @field:SerializedName("scope")
    val scope: String
)
