/*
 * Carries the error_description text that Gson maps from a JSON error body.
 */
package com.opentable.rallanix.lib.dto.auth

import com.google.gson.annotations.SerializedName

data class LoginExceptionDTO(
        @field:SerializedName("error_description")
        val description: String
)
