/*
 * Wraps the keys array of a JSON Web Key Set document.
 */
package com.opentable.rallanix.lib.jwt

import com.google.gson.annotations.SerializedName

data class JWKS(
    @SerializedName("keys") val keys: List<JWK>
)
