/*
 * Gson-mapped payment breakdown: a currency code, a Long multiplier and a list of typed Long
 * amounts, each optionally labelled.
 */
package com.opentable.rallanix.lib.dto.experiences

import com.google.gson.annotations.SerializedName

data class ExperiencePaymentBreakdownDTO(
        @SerializedName("currencyCode") val currencyCode: String,
        @SerializedName("multiplier") val multiplier: Long,
        @SerializedName("breakdown") val breakdown: List<BreakdownDTO>
) {
    /**
     * Only label is nullable, so an entry may carry no label text.
     */
    data class BreakdownDTO(
            @SerializedName("type") val type: String,
            @SerializedName("amount") val amount: Long,
            @SerializedName("label") val label: String?
    )
}
