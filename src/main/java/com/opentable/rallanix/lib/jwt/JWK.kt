/*
 * Holds one JSON Web Key entry as deserialized by Gson, with each field bound to its JWK member
 * name.
 */
package com.opentable.rallanix.lib.jwt

import com.google.gson.annotations.SerializedName

data class JWK(
    @SerializedName("alg") val alg: String,
    @SerializedName("e") val e: String,
    @SerializedName("kid") val kid: String,
    @SerializedName("kty") val kty: String,
    @SerializedName("n") val n: String,
    @SerializedName("use") val use: String
)
