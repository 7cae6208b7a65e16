/*
 * Converts the experience and add-on DTOs returned by the API into the app's data-model objects.
 * mapExperience descends from an experience through its price per cover and price breakdown down
 * to taxes, service charges and gratuity, while mapExperienceAddOn walks add-on items and their
 * taxes the same way. Nested objects that are missing stay null, missing lists become empty lists,
 * and missing scalar fields are filled with "", 0 or false. The mapping functions keep no state
 * and live in the companion object, so other classes pass them as function references.
 */
package com.opentable.rallanix.data.experiences

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceAddOn
import com.opentable.rallanix.data.model.experiences.Gratuity
import com.opentable.rallanix.data.model.experiences.PriceBreakdown
import com.opentable.rallanix.data.model.experiences.PricePerCover
import com.opentable.rallanix.data.model.experiences.ServiceCharge
import com.opentable.rallanix.data.model.experiences.Tax
import com.opentable.rallanix.lib.dto.experiences.ExperienceAddOnDTO
import com.opentable.rallanix.lib.dto.experiences.ExperienceAddOnResponseDTO
import com.opentable.rallanix.lib.dto.experiences.ExperienceDTO

import timber.log.Timber

/**
 * Never needs an instance, because every function sits in the companion object.
 */
class ExperiencesMapper {
    companion object {
        fun mapExperiencesList(dto: List<ExperienceDTO>?): List<Experience> {
            try {
                // A null or empty list returns an empty list. If mapping any single element
                // throws, the whole list is dropped: the error is logged and an empty list comes
                // back, not a partial one. For example, with three DTOs where the second one
                // throws, the result is emptyList().
                if (dto?.isNotEmpty() == true) return dto.map { mapExperience(it) }
            } catch (e: Exception) {
                Timber.e(e)
            }
            return emptyList()
        }

        /**
         * Java callers get an extra overload that takes only the DTO. The network data store uses
         * this function as a map reference, so there partySizeRanges stays null.
         */
        @JvmOverloads
        fun mapExperience(
            dto: ExperienceDTO,
            partySizeRanges: List<Experience.PartySizeRange>? = null
        ): Experience {
            // partySizeRanges is never read from the DTO. It comes only from the caller.
            return Experience(
                rid = dto.rid,
                experienceId = dto.experienceId,
                version = dto.version,
                name = dto.name,
                description = dto.description,
                pricePerCover = mapPriceCover(dto.pricePerCover),
                partySizeRanges = partySizeRanges
            )
        }

        /**
         * Unlike mapExperiencesList, nothing is caught here. Inside an RxJava map, an exception
         * becomes an error of the Single.
         */
        fun mapExperienceAddOn(dto: ExperienceAddOnResponseDTO): List<ExperienceAddOn> {
            return dto.items.map {
                ExperienceAddOn(
                    id = it.id,
                    name = it.name,
                    description = it.description,
                    pricePerItem = mapPricePerAddOnItem(it.pricePerItem)
                )
            }
        }

        private fun mapPricePerAddOnItem(dto: ExperienceAddOnDTO.PricePerItemDTO): ExperienceAddOn.PricePerItem {
            return ExperienceAddOn.PricePerItem(
                minUnitAmount = dto.minUnitAmount,
                multiplier = dto.multiplier,
                currencyCode = dto.currencyCode,
                taxes = mapAddOnTaxes(dto.taxes)
            )
        }

        /**
         * Uses the same defaulting as mapTaxes, but reads the add-on TaxDTO type.
         */
        private fun mapAddOnTaxes(taxDtoList: List<ExperienceAddOnDTO.TaxDTO>?): List<Tax> {
            if (taxDtoList == null) return emptyList()
            return taxDtoList.map {
                Tax(
                    label = it.label ?: "",
                    numerator = it.numerator ?: 0,
                    denominator = it.denominator ?: 0
                )
            }
        }

        /**
         * A null DTO gives null. A missing priceAllInclusive becomes false, and the other scalar
         * fields are copied unchanged.
         */
        private fun mapPriceCover(dto: ExperienceDTO.PricePerCoverDTO?): PricePerCover? {
            if (dto == null) return null
            return PricePerCover(
                minUnitAmount = dto.minUnitAmount,
                multiplier = dto.multiplier,
                currencyCode = dto.currencyCode,
                prePaymentRequired = dto.prePaymentRequired,
                priceAllInclusive = dto.priceAllInclusive ?: false,
                priceBreakdown = mapPriceBreakdown(dto.priceBreakdown)
            )
        }

        /**
         * A missing breakdown stays null instead of becoming an empty breakdown. This keeps "no
         * breakdown" distinct from a breakdown with no entries.
         */
        private fun mapPriceBreakdown(dto: ExperienceDTO.PriceBreakdownDTO?): PriceBreakdown? {
            if (dto == null) return null
            return PriceBreakdown(
                taxes = mapTaxes(dto.taxes),
                serviceCharges = mapServiceCharges(dto.serviceCharges),
                gratuity = mapGratuity(dto.gratuity)
            )
        }

        /**
         * For example, TaxDTO(label = null, numerator = 8, denominator = null) becomes Tax("", 8,
         * 0).
         */
        private fun mapTaxes(taxDtoList: List<ExperienceDTO.TaxDTO>?): List<Tax> {
            if (taxDtoList == null) return emptyList()
            return taxDtoList.map {
                Tax(
                    label = it.label ?: "",
                    numerator = it.numerator ?: 0,
                    denominator = it.denominator ?: 0
                )
            }
        }

        /**
         * A null list gives an empty list. A missing mandatory or taxable flag becomes false.
         */
        private fun mapServiceCharges(serviceChargeDtoList: List<ExperienceDTO.ServiceChargeDTO>?): List<ServiceCharge> {
            if (serviceChargeDtoList == null) return emptyList()
            return serviceChargeDtoList.map {
                ServiceCharge(
                    label = it.label ?: "",
                    numerator = it.numerator ?: 0,
                    denominator = it.denominator ?: 0,
                    mandatory = it.mandatory ?: false,
                    taxable = it.taxable ?: false
                )
            }
        }

        /**
         * Gratuity is a single optional object, so null is kept as null rather than defaulted.
         */
        private fun mapGratuity(dto: ExperienceDTO.GratuityDTO?): Gratuity? {
            if (dto == null) return null
            return Gratuity(
                label = dto.label ?: "",
                numerator = dto.numerator ?: 0,
                denominator = dto.denominator ?: 0,
                mandatory = dto.mandatory ?: false,
                taxable = dto.taxable ?: false
            )
        }
    }
}
