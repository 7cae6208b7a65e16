/*
 * Describes an experience order for Gson: experience details with their add-ons, plus optional
 * payment details.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class ExperienceOrderDTO(val ExperienceDetails: ExperienceDetailsDTO, val PaymentDetails: PaymentDetailsDTO?) {
    /**
     * All payment fields are nullable, so missing keys stay null.
     */
    data class PaymentDetailsDTO(val TotalPrice: Int?,
                                 val TotalPaid: Int?,
                                 val Currency: String?,
                                 val Status: String?,
                                 val CreditCard: CreditCardDTO?,
                                 val TotalQuantity: Int?,
                                 val Errors: List<String>?)

    data class ExperienceDetailsDTO(val Id: Long?,
                                    val VersionId: Int?,
                                    @SerializedName("AddOns")
                                    val addOns: List<ExperienceAddOnOrderDTO>?)
}
