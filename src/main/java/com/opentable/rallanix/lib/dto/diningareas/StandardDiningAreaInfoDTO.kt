/*
 * Holds one non-null flag, mapped by Gson from the JSON key "IsOffered".
 */
package com.opentable.rallanix.lib.dto.diningareas

import com.google.gson.annotations.SerializedName

data class StandardDiningAreaInfoDTO(
        @SerializedName("IsOffered")
        val isOffered: Boolean
)
