/*
 * Gson-mapped add-on record: identity, display text, a nested unit price with optional taxes, and
 * an optional per-reservation cap.
 */
package com.opentable.rallanix.lib.dto.experiences

import com.google.gson.annotations.SerializedName

data class ExperienceAddOnDTO(
  @SerializedName("id") val id: String,
  @SerializedName("name") val name: String,
  @SerializedName("description") val description: String?,
  @SerializedName("pricePerItem") val pricePerItem: PricePerItemDTO,
  @SerializedName("maxPerReservation") val maxPerReservation: Int?
) {
  /**
   * Holds raw integers; combining minUnitAmount and multiplier is left to callers.
   */
  data class PricePerItemDTO(
    @SerializedName("minUnitAmount") val minUnitAmount: Int,
    @SerializedName("multiplier") val multiplier: Int,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("taxes") val taxes: List<TaxDTO>?
  )

  /**
   * All three fields may be null, so callers must check before dividing.
   */
  data class TaxDTO(
    @SerializedName("label") val label: String?,
    @SerializedName("numerator") val numerator: Long?,
    @SerializedName("denominator") val denominator: Long?
  )
}
