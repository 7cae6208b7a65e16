/*
 * Models a titled, typed integration summary section grouping detail entries.
 */
package com.opentable.rallanix.lib.dto.crm

import com.google.gson.annotations.SerializedName

data class IntegrationSummarySectionDTO(
    val title: String?,
    val type: Type?,
    val items: List<IntegrationSummarySectionDetailDTO>?
) {
    /**
     * Gson serializes each constant as its digit code string.
     */
    enum class Type {
        @SerializedName("0") OTHER,
        @SerializedName("1") LOYALTY,
        @SerializedName("2") PROPERTY,
        @SerializedName("3") ORDERS;
    }
}
