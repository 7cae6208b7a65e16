/*
 * Maps a JSON experience record onto nested immutable data classes, using the Gson key names given
 * in the annotations. ExperienceDTO may hold a PricePerCoverDTO, which may hold a
 * PriceBreakdownDTO that groups tax and service-charge lists with one gratuity. No logic runs
 * here; values only carry parsed JSON.
 */
package com.opentable.rallanix.lib.dto.experiences

import com.google.gson.annotations.SerializedName

/**
 * pricePerCover is null when the JSON omits it or sets it to null, so callers must handle
 * experiences without a price.
 */
data class ExperienceDTO(
        @SerializedName("rid")
        val rid: Long,
        @SerializedName("experienceId")
        val experienceId: Long,
        @SerializedName("version")
        val version: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("pricePerCover")
        val pricePerCover: PricePerCoverDTO?
) {
    /**
     * The property priceBreakdown reads the JSON key "priceBreakDown", so changing that annotation
     * value changes which key is parsed.
     */
    data class PricePerCoverDTO(
            @SerializedName("minUnitAmount")
            val minUnitAmount: Int,
            @SerializedName("multiplier")
            val multiplier: Int,
            @SerializedName("currencyCode")
            val currencyCode: String,
            @SerializedName("prePaymentRequired")
            val prePaymentRequired: Boolean,
            @SerializedName("priceAllInclusive")
            val priceAllInclusive: Boolean?,
            @SerializedName("priceBreakDown")
            val priceBreakdown: PriceBreakdownDTO?
    )

    /**
     * Both lists and gratuity are nullable, so an absent key gives null rather than an empty list.
     */
    data class PriceBreakdownDTO(
            @SerializedName("taxes")
            val taxes: List<TaxDTO>?,
            @SerializedName("serviceCharges")
            val serviceCharges: List<ServiceChargeDTO>?,
            @SerializedName("gratuity")
            val gratuity: GratuityDTO?
    )

    /**
     * The amount is a nullable numerator and denominator pair, so any division must guard against
     * a null or zero denominator.
     */
    data class TaxDTO(
            @SerializedName("label")
            val label: String?,
            @SerializedName("numerator")
            val numerator: Long?,
            @SerializedName("denominator")
            val denominator: Long?
    )

    /**
     * Besides the label and fraction, the mandatory and taxable flags may each be null.
     */
    data class ServiceChargeDTO(
            @SerializedName("label")
            val label: String?,
            @SerializedName("numerator")
            val numerator: Long?,
            @SerializedName("denominator")
            val denominator: Long?,
            @SerializedName("mandatory")
            val mandatory: Boolean?,
            @SerializedName("taxable")
            val taxable: Boolean?
    )

    /**
     * Holds one gratuity rather than a list, with the same nullable fields as ServiceChargeDTO.
     */
    data class GratuityDTO(
        @SerializedName("label")
        val label: String?,
        @SerializedName("numerator")
        val numerator: Long?,
        @SerializedName("denominator")
        val denominator: Long?,
        @SerializedName("mandatory")
        val mandatory: Boolean?,
        @SerializedName("taxable")
        val taxable: Boolean?
    )
}
